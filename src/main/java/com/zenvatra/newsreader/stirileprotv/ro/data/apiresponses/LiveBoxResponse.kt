/*
 * Holds one live box as Gson reads it from JSON. Scalar fields are nullable, so a missing key
 * gives null. The items, authors and images lists nest LiveBoxSummaryItemResponse, AuthorResponse
 * and ArticleImageResponse entries.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

data class LiveBoxResponse(
    val type: String?,
    val timestamp: Long?,
    val blockId: Long?,
    val title: String?,
    val items: List<LiveBoxSummaryItemResponse>,
    @SerializedName("article_id")
    val articleId: String?,
    val authors: List<AuthorResponse>,
    val style: String?,
    @SerializedName("section_name")
    val sectionName: String?,
    @SerializedName("section_id")
    val sectionId: Long?,
    val image: String?,
    val external: Boolean?,
    val url: String?,
    val summary: String?,
    val file: String?,
    val thumbnail: String?,
    val text: String?,
    val source: String?,
    val filename: String?,
    val images: List<ArticleImageResponse>,
    @SerializedName("autor")
    val author: String?,
    val body: String?,
    @SerializedName("feed_url")
    val feedUrl: String?,
    @SerializedName("dfp_source_no_targeting")
    val dfpSourceNoTargeting: String?,
    @SerializedName("dfp_source")
    val dfpSource: String?
)
