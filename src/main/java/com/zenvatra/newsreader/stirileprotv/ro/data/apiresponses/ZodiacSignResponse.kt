/*
 * Pairs a zodiac sign with a URL, read from JSON.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ZodiacIcon

/**
 * The JSON key "zodie" is read directly into the ZodiacIcon type.
 */
data class ZodiacSignResponse(
    @SerializedName("zodie")
    val zodiacSign: ZodiacIcon?,
    val url: String?,
)
