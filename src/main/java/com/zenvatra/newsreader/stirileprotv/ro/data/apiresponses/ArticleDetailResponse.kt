/*
 * Gson model for one article's detail. Scalar fields are nullable, while sources, media, authors
 * and the three related lists are typed as non-null lists.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zenvatra.newsreader.stirileprotv.ro.utils.RawJsonAdapter

/**
 * Snake_case JSON keys map through SerializedName; body is read through RawJsonAdapter instead of
 * Gson's default string handling.
 */
data class ArticleDetailResponse(
    val style: String?,
    val title: String?,
    @SerializedName("section_name") val sectionName: String?,
    @SerializedName("section_id") val sectionId: Long?,
    val modified: Long?,
    @SerializedName("published_from") val publishedFrom: Long?,
    val source: List<String>,
    val url: String?,
    val summary: String?,
    val videos: List<ArticleVideoResponse>,
    val images: List<ArticleImageResponse>,
    val authors: List<AuthorResponse>,
    @JsonAdapter(RawJsonAdapter::class) val body: String?,
    @SerializedName("related_articles") val relatedArticles: List<ArticleSummaryResponse>,
    val recommendations: List<ArticleSummaryResponse>,
    @SerializedName("related_videos") val relatedVideos: List<ArticleVideoResponse>,
)
