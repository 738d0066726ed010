/*
 * Builds a plain-text live-box entry from an API response, keeping only the type, block id,
 * timestamp and body.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType
import app.ui.util.emptyUrl

data class LiveBoxText(
    override val type: LiveBoxType,
    override val blockId: Long,
    val timestamp: Long,
    val body: String,
) : LiveBoxItem {
    companion object {
        /**
         * A missing timestamp or blockId defaults to 0L and a missing body defaults to emptyUrl(),
         * so none of these fields is ever null.
         */
        fun fromResponse(response: LiveBoxResponse): LiveBoxText = with(response) {
            LiveBoxText(
                type = LiveBoxType.fromCode(type),
                timestamp = timestamp ?: 0L,
                blockId = blockId ?: 0L,
                body = body ?: emptyUrl()
            )
        }
    }
}
