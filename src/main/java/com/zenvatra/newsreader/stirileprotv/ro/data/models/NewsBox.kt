package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType

interface NewsBox {
    val type: NewsBoxType
    val summaries: List<ArticleSummary>
    val url: String?
    fun copySummaries(summaries: List<ArticleSummary>): NewsBox

    companion object {
        /**
         * The article ids of a box, in order; the article routes carry them as boxArticleIds.
         */
        fun boxArticleIds(box: NewsBox?): List<String> = box?.summaries?.map { it.articleId }.orEmpty()
    }
}
