/*
 * Maps a live-box API response to a quote entry that holds an author and its text, with absent
 * values defaulted so that neither is null.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType
import app.ui.util.emptyUrl

data class LiveBoxQuote(
    override val type: LiveBoxType,
    override val blockId: Long,
    val timestamp: Long,
    val author: String,
    val text: String,
) : LiveBoxItem {
    companion object {
        /**
         * A missing timestamp or blockId falls back to 0L, and a missing author or text falls back
         * to emptyUrl().
         */
        fun fromResponse(response: LiveBoxResponse): LiveBoxQuote = with(response) {
            LiveBoxQuote(
                type = LiveBoxType.fromCode(type),
                timestamp = timestamp ?: 0L,
                blockId = blockId ?: 0L,
                author = author ?: emptyUrl(),
                text = text ?: emptyUrl()
            )
        }
    }
}
