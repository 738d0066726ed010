/*
 * Gson model holding two nullable ad source strings, one read from the key source_no_targeting.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

data class AdResponse(
    val source: String?,
    @SerializedName("source_no_targeting") val sourceNoTargeting: String?,
)
