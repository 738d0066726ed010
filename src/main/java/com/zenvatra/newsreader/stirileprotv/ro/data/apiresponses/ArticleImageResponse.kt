/*
 * Holds one article image as parsed by Gson, mapping snake_case JSON keys onto camelCase
 * properties; every field may be null.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ArticleImageResponse(
    val name: String?,
    val description: String?,
    @JsonFieldName("main_image") val mainImage: Boolean?,
    val filename: String?,
    @JsonFieldName("published_from") val publishedFrom: Long?
)
