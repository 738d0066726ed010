/*
 * Holds a list of segments, which defaults to empty when not supplied.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TypedSegmentsResponse(
    @Json(name = "segments")
    val segments: List<Segment> = emptyList()
)
