/*
 * Converts a SegmentLookupResponse to and from JSON, passing list parsing to Moshi adapters for
 * List<Segment> and List<String>. fromJson records in a bit mask which keys appeared and collects
 * messages for explicit nulls, throwing them together. It then builds the result: values are
 * passed as read when both keys were seen, and absent ones fall back to empty lists, as the class
 * defaults do. toJson always writes both keys.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SegmentLookupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentLookupResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("segments",
            "segmentCompositionTrees")

    private val listOfSegmentAdapter: JsonAdapter<List<Segment>> = moshi.adapter<List<Segment>>(
        Types.newParameterizedType(List::class.java, Segment::class.java), emptySet(), "segments"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "segmentCompositionTrees"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SegmentLookupResponse)"

    override fun fromJson(reader: JsonReader): SegmentLookupResponse {
        var segments: List<Segment>? = null
        var segmentCompositionTrees: List<String>? = null
        var exceptions: Set<String?> = emptySet()
        // Starts with all bits set; bit 0 is cleared once segments is seen, and bit 1 once
        // segmentCompositionTrees is seen.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val newValue: List<Segment>? = listOfSegmentAdapter.fromJson(reader)
                    if (newValue == null) {
                        exceptions += Util.unexpectedNull("segments", "segments", reader).message
                    } else {
                        segments = newValue
                    }
                    // The bit is cleared even when the value was null, because that case already
                    // adds a message and fails the read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val newValue: List<String>? = listOfStringAdapter.fromJson(reader)
                    if (newValue == null) {
                        exceptions += Util.unexpectedNull(
                            "segmentCompositionTrees", "segmentCompositionTrees", reader
                        ).message
                    } else {
                        segmentCompositionTrees = newValue
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, name and value both, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property check follows, because both fields are optional and fall back to
        // empty lists below.
        if (exceptions.isNotEmpty()) {
            throw JsonDataException(exceptions.joinToString("\n"))
        }
        // 0xfffffffc means both bits are cleared. Example: with only "segments" present, mask0 is
        // 0xfffffffe, so the else branch runs and segmentCompositionTrees becomes emptyList(). The
        // assertions in this branch hold because any null read would have thrown above.
        return if (mask0 == 0xfffffffc.toInt()) {
            SegmentLookupResponse(
                segments = segments!!,
                segmentCompositionTrees = segmentCompositionTrees!!
            )
        } else {
            SegmentLookupResponse(
                segments = segments ?: emptyList(),
                segmentCompositionTrees = segmentCompositionTrees ?: emptyList()
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SegmentLookupResponse?) {
        // Null input throws instead of writing JSON null.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("segments")
        listOfSegmentAdapter.toJson(writer, value.segments)
        writer.name("segmentCompositionTrees")
        listOfStringAdapter.toJson(writer, value.segmentCompositionTrees)
        writer.endObject()
    }
}
