// Stand-in for the tracking SDK's segment lookup request: only its context, which the copied adapter reads.
package io.piano.android.altetra.model

class SegmentLookupRequest {
    class SegmentContext(val siteId: String, val url: String)
}
