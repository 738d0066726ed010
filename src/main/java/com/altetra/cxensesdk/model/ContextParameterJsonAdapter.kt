/*
 * Converts between JSON objects and ContextParameter, which needs both "key" and "value" as
 * non-null strings. Parsing stores each field in a local variable and skips unknown names. It then
 * calls the primary constructor directly, since neither parameter has a default and no bitmask is
 * needed. An explicit JSON null fails as soon as it is read, while a missing key fails only after
 * the whole object has been consumed.
 */
package com.altetra.cxensesdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContextParameterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContextParameter>() {
    /**
     * Index 0 matches "key" and index 1 matches "value"; both share one non-null string adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "key")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ContextParameter").append(')') }

    override fun fromJson(reader: JsonReader): ContextParameter {
        var key: String? = null
        var `value`: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws unexpectedNull at once, naming the JSON key and the
                // property.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> `value` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws missingProperty here.
        return ContextParameter(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = `value` ?: throw Util.missingProperty("value_", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContextParameter?) {
        // A null value throws; wrap the adapter in nullSafe() to write a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
