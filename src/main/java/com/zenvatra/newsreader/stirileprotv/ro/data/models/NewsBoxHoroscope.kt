/*
 * Models a horoscope news box, built either from a NewsBoxResponse or as an empty placeholder. Its
 * url comes from normalizing the source string, and copySummaries returns an updated copy.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.utils.normalizeUri

data class NewsBoxHoroscope(
    override val type: NewsBoxType,
    override val summaries: List<ArticleSummary> = emptyList(),
    val horoscope: Horoscope = Horoscope.default(),
    val title: String?,
    val source: String,
    val showOffline: Boolean
) : NewsBox {
    /**
     * This is computed on each access, so it always follows the current source.
     */
    override val url: String?
        get() = source.normalizeUri()

    override fun copySummaries(summaries: List<ArticleSummary>): NewsBox {
        return this.copy(summaries = summaries)
    }

    companion object {
        /**
         * The response gives no horoscope, so the default is used. A missing title or source falls
         * back to emptyUrl() rather than null, and showOffline defaults to false.
         */
        fun fromResponse(response: NewsBoxResponse): NewsBoxHoroscope {
            return NewsBoxHoroscope(
                type = NewsBoxType.fromCode(response.type),
                title = response.title ?: emptyUrl(),
                source = response.source ?: emptyUrl(),
                showOffline = response.showOffline ?: false
            )
        }

        /**
         * Unlike fromResponse, this leaves the title null.
         */
        fun empty(): NewsBoxHoroscope {
            return NewsBoxHoroscope(
                type = NewsBoxType.BOX_HOROSCOPE,
                horoscope = Horoscope.default(),
                title = null,
                source = emptyUrl(),
                showOffline = false
            )
        }
    }
}
