/*
 * Gson adapter that reads any JSON value as a String: null stays null, booleans become "true" or
 * "false", and other tokens are read with nextString. If that throws, the value is parsed as an
 * element and re-serialized to JSON text. Writing emits a plain JSON string.
 */
package com.zenvatra.newsreader.stirileprotv.ro.utils

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class RawJsonAdapter : TypeAdapter<String?>() {
    override fun write(out: JsonWriter, value: String?) = writeString(out, value)

    override fun read(reader: JsonReader): String? = try {
        when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            else -> reader.nextString()
        }
    } catch (e: Exception) {
        JsonParser().parse(reader).toString()
    }

    fun writeString(out: JsonWriter, value: String?) {
        out.value(value)
    }
}
