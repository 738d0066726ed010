/*
 * Converts Segment to and from a JSON object with the keys "id", "shortId" and "type". Both string
 * fields share a single String adapter, and the type goes through Moshi's SegmentType adapter.
 * fromJson reads the keys in any order and ignores unknown ones. It tracks an explicit null
 * separately from an absent key, then reports every problem at once in one JsonDataException.
 * toJson always writes the three keys in declaration order.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

/**
 * JsonAdapter for [Segment].
 */
internal class SegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Segment>() {
    /**
     * The branches below depend on this order: 0 is id, 1 is shortId, 2 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "shortId", "type")
    /**
     * Only this one String adapter is used for both id and shortId.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    private val segmentTypeAdapter: JsonAdapter<SegmentType> =
            moshi.adapter(SegmentType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Segment {
        // All problems are collected and reported together at the end
        var errors: Set<String?> = emptySet()
        var id: String? = null
        var shortId: String? = null
        var type: SegmentType? = null
        // Each WasNull flag marks a key that was present but null, which keeps that key out of the
        // missing-property checks below.
        var idWasNull = false
        var shortIdWasNull = false
        var typeWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is consumed together with its value and adds no error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    // This reuses the id string adapter; a null shortId gets its own error under
                    // the name "shortId".
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("shortId", "shortId", reader).message
                        shortIdWasNull = true
                    } else {
                        shortId = value
                    }
                }
                2 -> {
                    // What a non-null type value can be depends entirely on the SegmentType
                    // adapter from Moshi.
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
        // For {"id":"a","type":null}, the errors are unexpected null for type and missing for
        // shortId, and then the method throws.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!shortIdWasNull && shortId == null) {
            errors = errors + Util.missingProperty("shortId", "shortId", reader).message
        }
        if (type == null && !typeWasNull) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        // errors is a Set, so identical messages appear only once in the joined text.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This is reached only with no errors recorded, so all three values were read non-null.
        return Segment(
                id = id!!,
                shortId = shortId!!,
                type = type!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Segment?) {
        // A null value has to be handled by a nullSafe() wrapper; this method throws on it
        // instead.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("shortId")
        stringAdapter.toJson(writer, value.shortId)
        writer.name("type")
        segmentTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Segment").append(')')
    }
}
