package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as c_2
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ZodiacIcon

/**
 * The "zodie" key maps directly onto ZodiacIcon, and callers must handle a null sign.
 */
data class ZodiacSignResponse(
    @c_2("zodie")
    val zodiacSign: ZodiacIcon?,
    val url: String?,
)
