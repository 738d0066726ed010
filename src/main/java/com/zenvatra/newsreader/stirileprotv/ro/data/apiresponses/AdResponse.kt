package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, so either may be absent.
 */
data class AdResponse(
    val source: String?,
    @c_2("source_no_targeting") val sourceNoTargeting: String?,
)
