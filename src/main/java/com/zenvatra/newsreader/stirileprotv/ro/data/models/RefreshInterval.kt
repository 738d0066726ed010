/*
 * Wraps a refresh interval that the API sends as text.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.RefreshIntervalResponse

data class RefreshInterval(
    val source: Int
) {
    companion object {

        fun default(): RefreshInterval {
            return RefreshInterval(0)
        }

        /**
         * A null response, a null field or non-numeric text such as "abc" yields 30, while
         * default() yields 0.
         */
        fun fromResponse(response: RefreshIntervalResponse?): RefreshInterval {
            return RefreshInterval(
                source = response?.source?.toIntOrNull() ?: 30
            )
        }
    }
}
