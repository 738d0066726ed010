/*
 * Models a box of article entries shown with a time and a title, built either from a
 * NewsBoxResponse or locally from loaded summaries. Each copy made through copySummaries keeps the
 * paging fields, so url, derived from source, count and offset, stays the same.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.utils.addPagingParams

data class NewsBoxTimeTitle(
    override val type: NewsBoxType,
    override val summaries: List<ArticleSummary> = emptyList(),
    val count: Int,
    val offset: Int,
    val source: String,
    val title: String?,
    val showOffline: Boolean,
) : NewsBox {
    override fun copySummaries(summaries: List<ArticleSummary>): NewsBox {
        return copy(summaries = summaries)
    }

    override val url: String
        get() = source.addPagingParams(count = count, offset = offset)

    companion object {
        // The caller supplies source, but count and offset are 0 and showOffline is true, the
        // opposite of the false that fromResponse uses when the field is missing.
        fun createFromSummariesAndTitle(
            summaries: List<ArticleSummary>,
            title: String,
            source: String
        ): NewsBoxTimeTitle {
            return NewsBoxTimeTitle(
                type = NewsBoxType.BOX_NEWS_TIME_TITLE,
                summaries = summaries,
                count = 0,
                offset = 0,
                source = source,
                title = title,
                showOffline = true
            )
        }

        // The type comes from the response code through fromCode and is not fixed to
        // BOX_NEWS_TIME_TITLE. A missing title stays null.
        fun fromResponse(response: NewsBoxResponse): NewsBoxTimeTitle {
            return NewsBoxTimeTitle(
                type = NewsBoxType.fromCode(response.type),
                count = response.number ?: 0,
                offset = response.offset ?: 0,
                source = response.source ?: emptyUrl(),
                title = response.title,
                showOffline = response.showOffline ?: false
            )
        }
    }
}
