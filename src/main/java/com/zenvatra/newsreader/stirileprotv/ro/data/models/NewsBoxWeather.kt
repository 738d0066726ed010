/*
 * Models a weather news box, built either from an API response or as an empty placeholder, and
 * exposes the NewsBox members type, summaries and url. Summaries and weather start empty or
 * default, and are changed only by copying, as copySummaries does.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.utils.normalizeUri

data class NewsBoxWeather(
    override val type: NewsBoxType,
    override val summaries: List<ArticleSummary> = emptyList(),
    val weather: Weather = Weather.default(),
    val title: String?,
    val source: String
) : NewsBox {

    /**
     * Computed on every read by passing source through normalizeUri; nothing is cached.
     */
    override val url: String
        get() = normalizeUri(source)

    /**
     * Returns a new instance with only the summaries replaced; this one is left unchanged.
     */
    override fun copySummaries(summaries: List<ArticleSummary>): NewsBox {
        return this.copy(summaries = summaries)
    }

    companion object {

        fun empty(): NewsBoxWeather {
            return NewsBoxWeather(
                type = NewsBoxType.BOX_WEATHER,
                summaries = emptyList(),
                weather = Weather.default(),
                title = null,
                source = emptyUrl()
            )
        }

        /**
         * Only type, title and source come from the response, so summaries stay empty and weather
         * stays at Weather.default(). A null title or source falls back to emptyUrl(), so title is
         * never null here, unlike in empty(), which sets it to null.
         */
        fun fromResponse(response: NewsBoxResponse): NewsBoxWeather {
            return NewsBoxWeather(
                type = NewsBoxType.fromCode(response.type),
                title = response.title ?: emptyUrl(),
                source = response.source ?: emptyUrl()
            )
        }
    }
}
