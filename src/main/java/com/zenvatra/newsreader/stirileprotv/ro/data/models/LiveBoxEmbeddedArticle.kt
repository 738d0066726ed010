/*
 * Builds a LiveBoxEmbeddedArticle, one LiveBoxItem variant, from a raw LiveBoxResponse. The
 * companion factory decodes the type code through LiveBoxType.fromCode and converts each author
 * with Author.fromResponse. It replaces every missing string with the emptyUrl() fallback, a
 * missing sectionId with 0 and a missing external flag with false.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.LiveBoxType

data class LiveBoxEmbeddedArticle(
    override val type: LiveBoxType,
    val articleId: String,
    val title: String,
    val authors: List<Author>,
    val style: String,
    val sectionName: String,
    val sectionId: Long,
    val image: String,
    val timestamp: Long?,
    val external: Boolean,
    val url: String,
    val summary: String,
    override val blockId: Long?,
) : LiveBoxItem {
    companion object {
        fun fromResponse(response: LiveBoxResponse): LiveBoxEmbeddedArticle {
            return LiveBoxEmbeddedArticle(
                type = LiveBoxType.fromCode(response.type),
                articleId = response.articleId ?: emptyUrl(),
                title = response.title ?: emptyUrl(),
                authors = response.authors.map { Author.fromResponse(it) },
                style = response.style ?: emptyUrl(),
                sectionName = response.sectionName ?: emptyUrl(),
                sectionId = response.sectionId ?: 0,
                image = response.image ?: emptyUrl(),
                timestamp = response.timestamp,
                external = response.external ?: false,
                url = response.url ?: emptyUrl(),
                summary = response.summary ?: emptyUrl(),
                blockId = null
            )
        }
    }
}
