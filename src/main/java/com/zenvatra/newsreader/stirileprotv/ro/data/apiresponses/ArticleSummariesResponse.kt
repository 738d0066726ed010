/*
 * Groups one section's article summaries so they can serve as a NewsBoxSummaryResponse.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

data class ArticleSummariesResponse(
    val sectionName: String?,
    val articles: List<ArticleSummaryResponse>,
    val articlesCount: Int?
) : NewsBoxSummaryResponse
