/*
 * Turns a NewsBoxResponse into a slider box and builds the address its articles are paged from.
 * fromResponse swaps each missing field for a default, so no field is null. Summaries start empty
 * and are filled later through copySummaries, which returns a new box.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.utils.addPagingParams

data class NewsBoxSlider(
    override val type: NewsBoxType,
    override val summaries: List<ArticleSummary> = emptyList(),
    val title: String,
    val count: Int,
    val offset: Int,
    val source: String,
    val showOffline: Boolean,
    val backgroundImage: String,
) : NewsBox {
    override fun copySummaries(summaries: List<ArticleSummary>): NewsBox {
        return copy(summaries = summaries)
    }

    /**
     * Recomputed on each read from source, count and offset, so a copy with other paging values
     * gets a matching address.
     */
    override val url: String
        get() = source.addPagingParams(count = count, offset = offset)

    companion object {
        fun fromResponse(response: NewsBoxResponse): NewsBoxSlider {
            return NewsBoxSlider(
                type = NewsBoxType.fromCode(response.type),
                title = response.title ?: emptyUrl(),
                count = response.number ?: 0,
                offset = response.offset ?: 0,
                source = response.source ?: emptyUrl(),
                showOffline = response.showOffline ?: false,
                backgroundImage = response.backgroundImage ?: emptyUrl()
            )
        }
    }
}
