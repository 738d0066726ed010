/*
 * Holds the refresh interval entry nested in the ads setup payload.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

data class RefreshIntervalResponse(
    val source: String?
)
