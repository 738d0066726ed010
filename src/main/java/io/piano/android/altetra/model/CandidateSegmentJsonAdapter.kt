/*
 * Converts CandidateSegment to and from a JSON object with keys "id" and "type", and hands each
 * value to an adapter obtained from the Moshi instance. fromJson reads the object in one pass and
 * records either the value or a problem for each key. Every problem is then thrown together in one
 * JsonDataException before the constructor runs. toJson writes both keys in a fixed order.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class CandidateSegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CandidateSegment>() {
    /**
     * The index order here decides the when branches below: 0 is "id" and 1 is "type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "type")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    private val segmentTypeAdapter: JsonAdapter<SegmentType> =
            moshi.adapter(SegmentType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): CandidateSegment {
        // All problems are collected and reported together at the end
        var errors: Set<String?> = emptySet()
        var id: String? = null
        // This flags an explicit JSON null, so the missing-key check after the loop does not
        // report the same key a second time.
        var idWasNull = false
        var type: SegmentType? = null
        var typeWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        // If "id" appears more than once, the last non-null value wins, but an
                        // earlier null still leaves its error in the set.
                        id = value
                    }
                }
                1 -> {
                    val value = segmentTypeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                        typeWasNull = true
                    } else {
                        type = value
                    }
                }
            }
        }
        reader.endObject()
        // For {"id": null}, the errors are the unexpected-null message for id and the missing
        // message for type, with no missing message for id.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (type == null && !typeWasNull) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both values are non-null here, but an empty id still fails in the CandidateSegment
        // constructor with IllegalArgumentException, not JsonDataException.
        return CandidateSegment(
                id = id!!,
                type = type!!
        )
    }

    override fun toJson(writer: JsonWriter, value: CandidateSegment?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        segmentTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CandidateSegment").append(')')
    }
}
