/*
 * Holds a segment lookup result: segments and composition-tree strings, each defaulting to an
 * empty list.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SegmentLookupResponse(
    @Json(name = "segments")
    val segments: List<Segment> = emptyList(),
    @Json(name = "segmentCompositionTrees")
    val segmentCompositionTrees: List<String> = emptyList()
)
