/*
 * Groups the three blocks of a sources response, each of which may be null.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotation maps the JSON key web_api onto webApi.
 */
data class GeneralSourcesResponse(
    val general: GeneralSourcesGeneralResponse?,
    val brat: GeneralSourcesBratResponse?,
    @field:SerializedName("web_api") val webApi: GeneralSourcesWebApiResponse?
)
