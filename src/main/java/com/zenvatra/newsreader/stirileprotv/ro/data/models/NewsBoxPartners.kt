/*
 * Models a partner box that comes from one of two places. It is either parsed from a
 * NewsBoxResponse, with the same null defaults as the other paged boxes, or built locally from
 * ready articles and a title. A parsed title stays nullable because response.title passes through
 * unchanged.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.utils.addPagingParams

data class NewsBoxPartners(
    override val type: NewsBoxType,
    override val summaries: List<ArticleSummary> = emptyList(),
    val count: Int,
    val offset: Int,
    val source: String,
    val title: String?,
    val showOffline: Boolean
) : NewsBox {

    override fun copySummaries(summaries: List<ArticleSummary>) = copy(summaries = summaries)

    override val url : String
        get() = addPagingParams(source, count, offset)

    companion object {

        // A box built locally has its type fixed to BOX_NEWS_PARTNERS instead of decoded from a
        // code. It also gets count 0, offset 0, an emptyUrl() source and showOffline set to true.
        fun createFromArticlesAndTitle(summaries: List<ArticleSummary>, title: String)
                = NewsBoxPartners(type = NewsBoxType.BOX_NEWS_PARTNERS, summaries = summaries, 0, 0, source = emptyUrl(), title, true)

        fun fromResponse(response: NewsBoxResponse): NewsBoxPartners {
            return NewsBoxPartners(
                type = NewsBoxType.fromCode(response.type),
                count = response.number ?: 0,
                offset = response.offset ?: 0,
                source = response.source ?: emptyUrl(),
                title = response.title,
                showOffline = response.showOffline ?: false )
        }
    }
}
