/*
 * One timed summary line in a live box's items list, with every field nullable.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

data class LiveBoxSummaryItemResponse(
    val time: Long?,
    val text: String?,
    val blockId: Long?
)
