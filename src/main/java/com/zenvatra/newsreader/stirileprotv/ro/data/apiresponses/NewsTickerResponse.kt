/*
 * Gson model for one news ticker entry, with every field nullable.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

data class NewsTickerResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("isLive")
    val isLive: Boolean?,
    @SerializedName("article_id")
    val articleId: String?
)
