/*
 * Converts a LiveBoxResponse into a LiveBoxPhoto, a LiveBoxItem that carries a photo's filename,
 * its source and a title.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType

data class LiveBoxPhoto(
    override val type: LiveBoxType,
    override val blockId: Long,
    val timestamp: Long,
    val title: String?,
    val source: String,
    val filename: String,
) : LiveBoxItem {
    companion object {
        fun fromResponse(response: LiveBoxResponse): LiveBoxPhoto {
            return LiveBoxPhoto(
                type = LiveBoxType.fromCode(response.type),
                timestamp = response.timestamp ?: 0,
                blockId = response.blockId ?: 0,
                title = response.title ?: emptyUrl(),
                source = response.source ?: emptyUrl(),
                filename = response.filename ?: emptyUrl()
            )
        }
    }
}
