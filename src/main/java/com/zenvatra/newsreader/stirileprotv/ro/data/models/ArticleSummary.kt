/*
 * Builds the non-null ArticleSummary model from an ArticleSummaryResponse whose fields may be
 * null. Missing text falls back to emptyUrl(), missing numbers fall back to 0 and missing flags
 * fall back to false, while partner data goes through LabelPartners.fromResponse.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleSummaryResponse

data class ArticleSummary(
    val style: String,
    val articleId: String,
    val title: String,
    val summary: String,
    val sectionName: String,
    val sectionId: Long,
    val publishedFrom: Long,
    val modified: Long,
    val hasVideo: Boolean,
    val image: String,
    val external: Boolean,
    val url: String,
    val label: String,
    @Transient val isCached: Boolean = false,
    val labelPartners: LabelPartners
) {
    companion object {
        /**
         * A response with only title set, for example, maps to zero sectionId, publishedFrom and
         * modified, and to false hasVideo and external.
         */
        fun fromResponse(
            response: ArticleSummaryResponse,
            isCached: Boolean = false
        ): ArticleSummary = ArticleSummary(
            style = response.style ?: emptyUrl(),
            articleId = response.articleId ?: emptyUrl(),
            title = response.title ?: emptyUrl(),
            summary = response.summary ?: emptyUrl(),
            sectionName = response.sectionName ?: emptyUrl(),
            sectionId = response.sectionId ?: 0L,
            publishedFrom = response.publishedFrom ?: 0L,
            modified = response.modified ?: 0L,
            hasVideo = response.hasVideo ?: false,
            image = response.image ?: emptyUrl(),
            external = response.external ?: false,
            url = response.url ?: emptyUrl(),
            label = response.label ?: emptyUrl(),
            isCached = isCached,
            labelPartners = LabelPartners.fromResponse(response.labelPartners)
        )
    }
}
