/*
 * Reads and writes TypedItem.String as a JSON object with one required "value" string. fromJson
 * scans the object, ignoring other keys, and collects a message for an explicit null or an absent
 * "value", throwing them as one JsonDataException. Otherwise it builds the item. toJson writes
 * {"value": ...} through the Moshi String adapter and throws on a null item.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TypedItem_StringJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TypedItem.String>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "value"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.String)"

    override fun fromJson(reader: JsonReader): TypedItem.String {
        var value: String? = null
        var exceptions: Set<String?> = emptySet()
        var isNullValue: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val newValue: String? = stringAdapter.fromJson(reader)
                    if (newValue == null) {
                        isNullValue = true
                        // The message names the property as value_ and the JSON key as value.
                        exceptions += Util.unexpectedNull("value_", "value", reader).message
                    } else {
                        value = newValue
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The flag stops an explicit null from also counting as missing, so {"value":null} yields
        // one message and {} yields the missing one.
        if (!isNullValue && value == null) {
            exceptions += Util.missingProperty("value_", "value", reader).message
        }
        if (exceptions.isNotEmpty()) {
            throw JsonDataException(exceptions.joinToString("\n"))
        }
        // The assertion cannot fail, because a null value has already caused a throw above.
        return TypedItem.String(value!!)
    }

    override fun toJson(writer: JsonWriter, value: TypedItem.String?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
