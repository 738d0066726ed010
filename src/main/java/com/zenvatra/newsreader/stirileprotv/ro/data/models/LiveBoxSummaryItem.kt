/*
 * Converts one summary row from the API into a model with a time, text and block id, none of which
 * is null.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxSummaryItemResponse
import app.ui.util.emptyUrl

data class LiveBoxSummaryItem(val time: Long, val text: String, val blockId: Long) {
    companion object {
        /**
         * An absent time or blockId becomes 0L, and an absent text becomes emptyUrl().
         */
        fun fromResponse(response: LiveBoxSummaryItemResponse): LiveBoxSummaryItem =
            with(response) {
                LiveBoxSummaryItem(
                    time = time ?: 0L,
                    text = text ?: emptyUrl(),
                    blockId = blockId ?: 0L
                )
            }
    }
}
