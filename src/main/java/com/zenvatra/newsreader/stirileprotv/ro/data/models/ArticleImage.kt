/*
 * Maps an ArticleImageResponse onto an ArticleImage with no null fields, using the emptyUrl()
 * value for missing text and 0 for a missing publishedFrom.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleImageResponse

data class ArticleImage(
    val name: String,
    val description: String,
    val mainImage: Boolean,
    val filename: String,
    val publishedFrom: Long
) {
    companion object {
        fun fromResponse(response: ArticleImageResponse): ArticleImage {
            val name = response.name ?: emptyUrl()
            val description = response.description ?: emptyUrl()
            val filename = response.filename ?: emptyUrl()
            // A missing flag reads as not the main image.
            val mainImage = response.mainImage ?: false
            val publishedFrom = response.publishedFrom ?: 0
            // Arguments are positional, so they must follow the constructor's order, not the order
            // computed above.
            val data = ArticleImage(name, description, mainImage, filename, publishedFrom)
            return data
        }
    }
}
