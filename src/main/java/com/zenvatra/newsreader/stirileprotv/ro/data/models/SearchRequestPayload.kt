/*
 * Groups the keywords, result count and offset of a search request.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

data class SearchRequestPayload(
    val keywords: String,
    val count: Int,
    val offset: Int
)
