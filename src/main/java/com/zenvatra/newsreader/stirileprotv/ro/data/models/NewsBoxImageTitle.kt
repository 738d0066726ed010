/*
 * Builds a paged news box from a NewsBoxResponse, turning a missing number or offset into 0, a
 * missing flag into false and a missing source into emptyUrl(). Summaries start empty and are
 * filled later through copySummaries, while url is rebuilt from source, count and offset on every
 * read.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.utils.addPagingParams

data class NewsBoxImageTitle(
    override val type: NewsBoxType,
    override val summaries: List<ArticleSummary> = emptyList(),
    val count: Int,
    val offset: Int,
    val source: String,
    val showOffline: Boolean
) : NewsBox {

    /**
     * The data-class copy keeps type, paging fields, source and showOffline, and changes only the
     * article list.
     */
    override fun copySummaries(summaries: List<ArticleSummary>) = copy(summaries = summaries)

    override val url : String
        get() = addPagingParams(source, count, offset)

    companion object {
        fun fromResponse(response: NewsBoxResponse): NewsBoxImageTitle {
            return NewsBoxImageTitle(
                type = NewsBoxType.fromCode(response.type),
                count = response.number ?: 0,
                offset = response.offset ?: 0,
                source = response.source ?: emptyUrl(),
                showOffline = response.showOffline ?: false
            )
        }
    }
}
