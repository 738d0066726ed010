/*
 * Holds a segment's id, short id and type, with JSON names matching the properties.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Segment(
    @Json(name = "id") val id: String,
    @Json(name = "shortId") val shortId: String,
    @Json(name = "type") val type: SegmentType
)
