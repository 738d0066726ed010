/*
 * Converts a LiveBoxResponse into a LiveBoxFirstWord, a LiveBoxItem that holds a text body with a
 * non-null block id and timestamp.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType

data class LiveBoxFirstWord(
    override val type: LiveBoxType,
    override val blockId: Long,
    val timestamp: Long,
    val body: String,
) : LiveBoxItem {
    companion object {
        /**
         * A missing timestamp or blockId becomes 0 and a missing body becomes emptyUrl(), so a
         * sparse response still yields an item.
         */
        fun fromResponse(response: LiveBoxResponse): LiveBoxFirstWord {
            return LiveBoxFirstWord(
                type = LiveBoxType.fromCode(response.type),
                timestamp = response.timestamp ?: 0,
                blockId = response.blockId ?: 0,
                body = response.body ?: emptyUrl()
            )
        }
    }
}
