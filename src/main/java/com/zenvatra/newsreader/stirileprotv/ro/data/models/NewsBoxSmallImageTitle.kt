/*
 * Models a box of small-image article entries, built either from a NewsBoxResponse or locally from
 * summaries already loaded. Its paging address is derived from source, count and offset each time
 * url is read.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.utils.addPagingParams

data class NewsBoxSmallImageTitle(
    override val type: NewsBoxType,
    override val summaries: List<ArticleSummary> = emptyList(),
    val count: Int,
    val offset: Int,
    val source: String,
    val title: String?,
    val showOffline: Boolean,
    val adUnits: List<AdUnit>,
) : NewsBox {
    override fun copySummaries(summaries: List<ArticleSummary>): NewsBox {
        return copy(summaries = summaries)
    }

    override val url: String
        get() = source.addPagingParams(count = count, offset = offset)

    companion object {
        // Local boxes have no server paging. count and offset are 0, source is emptyUrl() and
        // showOffline is false, and the type is fixed rather than read from a code.
        fun createFromSummariesAndTitle(
            summaries: List<ArticleSummary>,
            title: String?,
            adUnits: List<AdUnit>
        ): NewsBoxSmallImageTitle {
            return NewsBoxSmallImageTitle(
                type = NewsBoxType.BOX_NEWS_SMALL_IMAGE_TITLE,
                summaries = summaries,
                count = 0,
                offset = 0,
                source = emptyUrl(),
                title = title,
                showOffline = false,
                adUnits = adUnits
            )
        }

        // A missing title stays null here. Ad units are supplied only by the local factory, so
        // boxes built from a response start with none.
        fun fromResponse(response: NewsBoxResponse): NewsBoxSmallImageTitle {
            return NewsBoxSmallImageTitle(
                type = NewsBoxType.fromCode(response.type),
                count = response.number ?: 0,
                offset = response.offset ?: 0,
                source = response.source ?: emptyUrl(),
                title = response.title,
                showOffline = response.showOffline ?: false,
                adUnits = emptyList()
            )
        }
    }
}
