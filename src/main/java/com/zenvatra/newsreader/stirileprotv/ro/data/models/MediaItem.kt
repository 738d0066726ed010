package com.zenvatra.newsreader.stirileprotv.ro.data.models

/**
 * The base class for the types of media item.
 *
 * @property[filename] The one provided by the [ArticleImage] or the one provided by the [ArticleVideo].
 */
sealed class MediaItem(
    val filename: String
) {
    /**
     * The [ArticleImage] wrapper.
     */
    data class Image(
        val articleImage: ArticleImage
    ) : MediaItem(articleImage.filename)

    /**
     * The [ArticleVideo] wrapper.
     */
    data class Video(
        val articleVideo: ArticleVideo
    ) : MediaItem(articleVideo.file)
}
