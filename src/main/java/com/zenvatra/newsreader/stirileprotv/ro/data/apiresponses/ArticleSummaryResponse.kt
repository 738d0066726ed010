/*
 * Describes one article teaser as Gson reads it; every field is nullable, so a missing JSON key
 * yields null rather than an error.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Keys without an annotation, such as hasVideo or image, must match the property name exactly.
 */
data class ArticleSummaryResponse(
    val style: String?,
    @JsonFieldName("article_id") val articleId: String?,
    val title: String?,
    val summary: String?,
    @JsonFieldName("section_name") val sectionName: String?,
    @JsonFieldName("section_id") val sectionId: Long?,
    @JsonFieldName("published_from") val publishedFrom: Long?,
    val modified: Long?,
    val hasVideo: Boolean?,
    val image: String?,
    val external: Boolean?,
    val url: String?,
    val label: String?,
    @JsonFieldName("eticheta") val labelPartners: LabelPartnersResponse?
)
