/*
 * Builds the SDK username and API key settings from a possibly null response, filling any missing
 * value from the built-in defaults.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.GeneralSourcesBratResponse

data class GeneralSourcesBrat(val sdkUsername: String, val apiKey: String) {
    companion object {
        fun default(): GeneralSourcesBrat = GeneralSourcesBrat(
            sdkUsername = "sdkuser@newsapp.example",
            apiKey = "YOUR_API_KEY"
        )

        fun fromResponse(response: GeneralSourcesBratResponse?): GeneralSourcesBrat {
            // Computed once so that both a null response and each null field reuse the same
            // defaults.
            val default = default()
            return response?.let {
                GeneralSourcesBrat(
                    sdkUsername = it.sdkUsername ?: default.sdkUsername,
                    apiKey = it.apiKey ?: default.apiKey
                )
            } ?: default
        }
    }
}
