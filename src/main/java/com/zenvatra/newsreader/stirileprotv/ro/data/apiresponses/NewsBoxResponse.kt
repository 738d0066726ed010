/*
 * Describes one news box as read from JSON. The key image fills backgroundImage, and position, the
 * only var, can be reassigned after parsing.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

data class NewsBoxResponse(
    val type: String?,
    val title: String?,
    val number: Int?,
    val offset: Int?,
    val source: String?,
    @SerializedName("show_offline")
    val showOffline: Boolean?,
    @SerializedName("dfp_source")
    val dfpSource: String?,
    @SerializedName("dfp_source_no_targeting")
    val dfpSourceNoTargeting: String?,
    @SerializedName("stream_url")
    val streamUrl: String?,
    @SerializedName("image")
    val backgroundImage: String?,
    var position: Int
)
