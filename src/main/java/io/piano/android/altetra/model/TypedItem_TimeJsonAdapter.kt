/*
 * Reads and writes TypedItem.Time as a JSON object with one required "value" date. The date's text
 * form is set by the Date adapter obtained from the given Moshi instance. fromJson skips unknown
 * keys, gathers a message for a null or absent "value", and throws them together before building
 * the item. toJson writes the single field and throws on a null item.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class TypedItem_TimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TypedItem.Time>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(
        Date::class.java, emptySet(), "value"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.Time)"

    override fun fromJson(reader: JsonReader): TypedItem.Time {
        var value: Date? = null
        var exceptions: Set<String?> = emptySet()
        var isNullValue: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val newValue: Date? = dateAdapter.fromJson(reader)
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
        // Only an absent key reaches this check, since an explicit null set the flag; {} therefore
        // yields a missing-property message.
        if (!isNullValue && value == null) {
            exceptions += Util.missingProperty("value_", "value", reader).message
        }
        if (exceptions.isNotEmpty()) {
            throw JsonDataException(exceptions.joinToString("\n"))
        }
        // The assertion is reached only with a non-null date, since every other path threw above.
        return TypedItem.Time(value!!)
    }

    override fun toJson(writer: JsonWriter, value: TypedItem.Time?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("value")
        dateAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
