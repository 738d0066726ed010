/*
 * Holds one news ticker entry. It is created either from a NewsTickerResponse, whose nullable
 * fields each get a fallback, or as a default instance that uses the same fallbacks.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsTickerResponse

data class NewsTicker(
    val title: String,
    val link: String,
    val isLive: Boolean,
    val articleId: String
) {
    companion object {

        fun default(): NewsTicker {
            return NewsTicker(
                title = emptyUrl(),
                link = emptyUrl(),
                isLive = false,
                articleId = emptyUrl()
            )
        }

        /**
         * A missing isLive counts as not live, and missing text fields become emptyUrl(), so
         * callers never get null values from this model.
         */
        fun fromResponse(newsTickerResponse: NewsTickerResponse): NewsTicker {
            return NewsTicker(
                title = newsTickerResponse.title ?: emptyUrl(),
                link = newsTickerResponse.link ?: emptyUrl(),
                isLive = newsTickerResponse.isLive ?: false,
                articleId = newsTickerResponse.articleId ?: emptyUrl()
            )
        }
    }
}
