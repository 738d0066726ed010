/*
 * Turns a live-box response into a summary entry whose rows are converted one by one, in order,
 * from the response's items.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType

data class LiveBoxSummary(
    override val type: LiveBoxType,
    val items: List<LiveBoxSummaryItem>,
    override val blockId: Long?
) : LiveBoxItem {
    companion object {
        /**
         * blockId is always null here, unlike the other live-box entries, which take it from the
         * response; each LiveBoxSummaryItem carries its own block id instead.
         */
        fun fromResponse(response: LiveBoxResponse): LiveBoxSummary = with(response) {
            LiveBoxSummary(
                type = LiveBoxType.fromCode(type),
                items = items.map { LiveBoxSummaryItem.fromResponse(it) },
                blockId = null
            )
        }
    }
}
