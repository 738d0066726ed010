/*
 * Converts a LiveBoxResponse into a LiveBoxLiveFeed, a LiveBoxItem that carries a feed URL.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType

data class LiveBoxLiveFeed(
    override val type: LiveBoxType,
    override val blockId: Long,
    val timestamp: Long,
    val feedUrl: String,
) : LiveBoxItem {
    companion object {
        /**
         * A missing timestamp or blockId falls back to 0 and a missing feedUrl to emptyUrl(). Two
         * feeds that both lack a block id therefore share blockId 0.
         */
        fun fromResponse(response: LiveBoxResponse): LiveBoxLiveFeed {
            return LiveBoxLiveFeed(
                type = LiveBoxType.fromCode(response.type),
                timestamp = response.timestamp ?: 0,
                blockId = response.blockId ?: 0,
                feedUrl = response.feedUrl ?: emptyUrl()
            )
        }
    }
}
