package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType

interface NewsBox {
    val type: NewsBoxType
    val summaries: List<ArticleSummary>
    val url: String?
    fun copySummaries(summaries: List<ArticleSummary>): NewsBox
}
