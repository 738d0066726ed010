/*
 * Holds a segment id and type, and construction fails on an empty id.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CandidateSegment(val id: String, val type: SegmentType) {
    init {
        require(id.isNotEmpty()) { "Segment id can't be empty" }
    }
}
