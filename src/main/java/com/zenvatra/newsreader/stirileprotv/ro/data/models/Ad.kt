/*
 * Builds an ad unit from an optional API response.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.AdResponse

data class Ad(
    override val source: String,
    override val sourceNoTargeting: String?
) : AdUnit {
    companion object {
        fun fromResponse(response: AdResponse?): Ad? =
            response?.let{
                Ad(
                   source = it.source ?: emptyUrl(),
                   sourceNoTargeting = it.sourceNoTargeting
                )
            }
    }
}
