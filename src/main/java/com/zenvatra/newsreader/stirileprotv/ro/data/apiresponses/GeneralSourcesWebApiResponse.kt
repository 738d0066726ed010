/*
 * Gson model holding source strings; each is nullable, so absent keys become null.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

data class GeneralSourcesWebApiResponse(
    val categoryLayout: String?,
    val ads: String?,
    val checkDeviceVersion: String?,
    val homepage: String?,
    val homepageTablet: String?,
    val videos: String?,
    val images: String?,
    @field:SerializedName("topCitite") val topRead: String?
)
