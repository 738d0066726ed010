/*
 * Builds a ZodiacSign from a nullable API response, so callers never get a null sign or a null
 * url.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ZodiacSignResponse

data class ZodiacSign(
    val zodiacSign: ZodiacIcon,
    val url: String,
) {
    companion object {
        fun default(): ZodiacSign {
            return ZodiacSign(zodiacSign = ZodiacIcon.UNDEFINED, url = emptyUrl())
        }

        /**
         * There are two levels of fallback. A null response gives default(). A present response
         * with null fields gets UNDEFINED or emptyUrl() for each missing field on its own.
         */
        fun fromResponse(zodiacSignResponse: ZodiacSignResponse?): ZodiacSign {
            return zodiacSignResponse?.let {
                ZodiacSign(
                    zodiacSign = it.zodiacSign ?: ZodiacIcon.UNDEFINED,
                    url = it.url ?: emptyUrl()
                )
            } ?: default()
        }
    }
}
