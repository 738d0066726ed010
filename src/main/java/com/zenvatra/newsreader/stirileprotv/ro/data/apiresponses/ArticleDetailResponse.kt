package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName as c_2
import com.zenvatra.newsreader.stirileprotv.ro.utils.RawJsonAdapter

/**
 * Scalar fields are nullable while list fields are not, so by type only the scalars need null
 * checks. body is read through RawJsonAdapter.
 */
data class ArticleDetailResponse(
    val style: String?,
    val title: String?,
    @c_2("section_name") val sectionName: String?,
    @c_2("section_id") val sectionId: Long?,
    val modified: Long?,
    @c_2("published_from") val publishedFrom: Long?,
    val source: List<String>,
    val url: String?,
    val summary: String?,
    val videos: List<ArticleVideoResponse>,
    val images: List<ArticleImageResponse>,
    val authors: List<AuthorResponse>,
    @b_2(RawJsonAdapter::class) val body: String?,
    @c_2("related_articles") val relatedArticles: List<ArticleSummaryResponse>,
    val recommendations: List<ArticleSummaryResponse>,
    @c_2("related_videos") val relatedVideos: List<ArticleVideoResponse>,
)
