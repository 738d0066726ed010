/*
 * Converts an ArticleVideoResponse into an ArticleVideo and fills each null field with a fallback:
 * emptyUrl() for text, 0 for numbers and false for mainVideo. The title is not part of the
 * response, so the caller passes it in.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleVideoResponse

data class ArticleVideo(
    val mediaId: Long,
    val name: String,
    val description: String,
    val file: String,
    val thumbnail: String,
    val videoOrder: Int,
    val mainVideo: Boolean,
    val publishedFrom: Long,
    val title: String?,
) {
    companion object {
        /**
         * Although title is typed String?, a null argument is stored as emptyUrl(), so objects
         * built here never hold a null title.
         */
        fun fromResponse(response: ArticleVideoResponse, title: String?): ArticleVideo =
            ArticleVideo(
                mediaId = response.mediaId ?: 0L,
                name = response.name ?: emptyUrl(),
                description = response.description ?: emptyUrl(),
                file = response.file ?: emptyUrl(),
                thumbnail = response.thumbnail ?: emptyUrl(),
                videoOrder = response.videoOrder ?: 0,
                mainVideo = response.mainVideo ?: false,
                publishedFrom = response.publishedFrom ?: 0,
                title = title ?: emptyUrl()
            )
    }
}
