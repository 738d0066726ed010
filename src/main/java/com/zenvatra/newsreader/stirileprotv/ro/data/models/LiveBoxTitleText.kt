/*
 * Maps a live-box response to an entry with an optional title and required text.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType
import app.ui.util.emptyUrl

data class LiveBoxTitleText(
    override val type: LiveBoxType,
    override val blockId: Long,
    val timestamp: Long,
    val title: String?,
    val text: String,
) : LiveBoxItem {
    companion object {
        /**
         * Unlike the text, the title is passed through unchanged, so a missing title stays null.
         * Missing text becomes emptyUrl(), and a missing timestamp or blockId becomes 0L.
         */
        fun fromResponse(response: LiveBoxResponse): LiveBoxTitleText = with(response) {
            LiveBoxTitleText(
                type = LiveBoxType.fromCode(type),
                timestamp = timestamp ?: 0L,
                blockId = blockId ?: 0L,
                title = title,
                text = text ?: emptyUrl()
            )
        }
    }
}
