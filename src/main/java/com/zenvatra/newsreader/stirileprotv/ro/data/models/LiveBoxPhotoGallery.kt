/*
 * Builds a photo-gallery live-box entry from an API response and fills each absent field with a
 * default, so the model's non-null fields are never null.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType
import app.ui.util.emptyUrl

data class LiveBoxPhotoGallery(
    override val type: LiveBoxType,
    override val blockId: Long,
    val timestamp: Long,
    val title: String,
    val images: List<ArticleImage>,
) : LiveBoxItem {
    companion object {
        /**
         * An absent timestamp or blockId becomes 0L and an absent title becomes emptyUrl(). Each
         * image is converted in order by ArticleImage.fromResponse, and an empty list gives an
         * empty gallery.
         */
        fun fromResponse(response: LiveBoxResponse): LiveBoxPhotoGallery = with(response) {
            LiveBoxPhotoGallery(
                type = LiveBoxType.fromCode(type),
                timestamp = timestamp ?: 0L,
                blockId = blockId ?: 0L,
                title = title ?: emptyUrl(),
                images = images.map { ArticleImage.fromResponse(it) }
            )
        }
    }
}
