/*
 * Reads and writes a SegmentContext as a JSON object with two required string fields, siteId and
 * url, using one Moshi String adapter for both. fromJson walks the object once and matches keys by
 * their index in options. It collects every null-value and missing-field message instead of
 * stopping at the first one, then throws them together as a single JsonDataException. toJson
 * writes both fields in a fixed order and throws on a null value.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SegmentLookupRequest_SegmentContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentLookupRequest.SegmentContext>() {

    /**
     * Index order here must match the when branches in fromJson, where 0 is siteId and 1 is url,
     * so reordering these names would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("siteId", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "siteId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SegmentLookupRequest.SegmentContext)"

    override fun fromJson(reader: JsonReader): SegmentLookupRequest.SegmentContext {
        var siteId: String? = null
        var url: String? = null
        // A Set, so identical messages collapse into one; if a key appears twice, the last
        // non-null value is kept, but an earlier null still fails the read.
        var exceptions: Set<String?> = emptySet()
        // These flags separate an explicit JSON null from an absent key, so a null field reports
        // only unexpectedNull and not also missingProperty.
        var isNullSiteId: Boolean = false
        var isNullUrl: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val newValue: String? = stringAdapter.fromJson(reader)
                    if (newValue == null) {
                        isNullSiteId = true
                        exceptions += Util.unexpectedNull("siteId", "siteId", reader).message
                    } else {
                        siteId = newValue
                    }
                }
                1 -> {
                    val newValue: String? = stringAdapter.fromJson(reader)
                    if (newValue == null) {
                        isNullUrl = true
                        exceptions += Util.unexpectedNull("url", "url", reader).message
                    } else {
                        url = newValue
                    }
                }
                -1 -> {
                    // selectName returns -1 for keys not in options, and both the name and its
                    // value must be consumed before reading the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"a"} leaves siteId null with no flag set, so a missing-siteId message is
        // added; {"siteId":null,"url":"a"} yields only the unexpected-null message.
        if (!isNullSiteId && siteId == null) {
            exceptions += Util.missingProperty("siteId", "siteId", reader).message
        }
        if (!isNullUrl && url == null) {
            exceptions += Util.missingProperty("url", "url", reader).message
        }
        if (exceptions.isNotEmpty()) {
            throw JsonDataException(exceptions.joinToString("\n"))
        }
        // The assertions cannot fail here, because every path that leaves a field null has already
        // added a message and thrown above.
        return SegmentLookupRequest.SegmentContext(siteId!!, url!!)
    }

    override fun toJson(writer: JsonWriter, value: SegmentLookupRequest.SegmentContext?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("siteId")
        stringAdapter.toJson(writer, value.siteId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
