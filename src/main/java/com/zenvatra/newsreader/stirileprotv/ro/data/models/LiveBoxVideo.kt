/*
 * Builds a live-box video entry from a LiveBoxResponse, with fallbacks for a missing timestamp,
 * id, file or thumbnail so that every stored field is non-null.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxItem as Block
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType

data class LiveBoxVideo(
    override val type: LiveBoxType,
    override val blockId: Long,
    val timestamp: Long,
    val file: String,
    val thumbnail: String
) : Block {
    companion object {
        /**
         * A missing timestamp or blockId becomes 0L, so an absent id cannot be told apart from a
         * real zero; a missing file or thumbnail becomes emptyUrl().
         */
        fun fromResponse(response: LiveBoxResponse): LiveBoxVideo {
            return LiveBoxVideo(
                type = LiveBoxType.fromCode(response.type),
                timestamp = response.timestamp ?: 0L,
                blockId = response.blockId ?: 0L,
                file = response.file ?: emptyUrl(),
                thumbnail = response.thumbnail ?: emptyUrl()
            )
        }
    }
}
