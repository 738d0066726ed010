/*
 * Gson model of a partner label with nullable text and link strings.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

data class LabelPartnersResponse(
    @field:SerializedName("text") val text: String?,
    @field:SerializedName("link") val link: String?
)
