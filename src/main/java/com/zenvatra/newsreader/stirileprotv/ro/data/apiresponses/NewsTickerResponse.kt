package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle each key being absent.
 */
data class NewsTickerResponse(
    @c_2("title")
    val title: String?,
    @c_2("link")
    val link: String?,
    @c_2("isLive")
    val isLive: Boolean?,
    @c_2("article_id")
    val articleId: String?
)
