/*
 * Keeps the box type decoded from a response together with an article list. The list starts empty
 * and can be replaced only through copySummaries, which returns a new instance.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType

data class NewsBoxNotImplemented(
    override val type: NewsBoxType,
    override val summaries: List<ArticleSummary> = emptyList()
) : NewsBox {

    override fun copySummaries(summaries: List<ArticleSummary>) = copy(summaries = summaries)

    /**
     * The box stores no source or paging fields, so url is always null.
     */
    override val url : String?
        get() = null

    companion object {
        fun fromResponse(response: NewsBoxResponse) =
            NewsBoxNotImplemented(
                type = NewsBoxType.fromCode(response.type)
            )
    }
}
