/*
 * Models a 300x250 banner ad box that acts both as a NewsBox and as an AdUnit; its AdUnit sources
 * forward the nullable DFP fields from the response.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType

data class NewsBoxBanner300X250(
    override val type: NewsBoxType,
    override val summaries: List<ArticleSummary> = emptyList(),
    val dfpSource: String?,
    val dfpSourceNoTargeting: String?
) : NewsBox, AdUnit {
    override val source: String?
        get() = dfpSource

    override val sourceNoTargeting: String?
        get() = dfpSourceNoTargeting

    /**
     * A banner box has no link target, so url is always null.
     */
    override val url: String?
        get() = null

    override fun copySummaries(summaries: List<ArticleSummary>): NewsBox {
        return this.copy(summaries = summaries)
    }

    companion object {
        /**
         * Summaries keep their empty default here; copySummaries can attach them later by
         * returning a new copy.
         */
        fun fromResponse(response: NewsBoxResponse): NewsBoxBanner300X250 {
            return NewsBoxBanner300X250(
                type = NewsBoxType.fromCode(response.type),
                dfpSource = response.dfpSource,
                dfpSourceNoTargeting = response.dfpSourceNoTargeting
            )
        }
    }
}
