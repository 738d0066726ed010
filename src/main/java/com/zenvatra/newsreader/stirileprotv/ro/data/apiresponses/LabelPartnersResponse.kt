package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Text and link are independently nullable, so either can appear without the other.
 */
data class LabelPartnersResponse(
    @field:c_2("text") val text: String?,
    @field:c_2("link") val link: String?
)
