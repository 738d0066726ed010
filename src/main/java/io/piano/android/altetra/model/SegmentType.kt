/*
 * Lists segment types, each written and read as the lowercase name in its @Json annotation by
 * Moshi's standard enum handling.
 */
package io.piano.android.altetra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SegmentType {
    @Json(name = "traffic")
    TRAFFIC,
    @Json(name = "external")
    EXTERNAL,
    @Json(name = "lookalike")
    LOOKALIKE,
    @Json(name = "contextual")
    CONTEXTUAL,
    @Json(name = "combined")
    COMBINED,
    @Json(name = "unknown")
    UNKNOWN
}
