/*
 * Holds one video attached to an article, read by Gson with every field nullable.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Annotated properties read snake_case keys such as media_id; the others read identically named
 * keys.
 */
data class ArticleVideoResponse(
    @JsonFieldName("media_id") val mediaId: Long?,
    val name: String?,
    val description: String?,
    val file: String?,
    val thumbnail: String?,
    @JsonFieldName("video_order") val videoOrder: Int?,
    @JsonFieldName("main_video") val mainVideo: Boolean?,
    @JsonFieldName("published_from") val publishedFrom: Long?
)
