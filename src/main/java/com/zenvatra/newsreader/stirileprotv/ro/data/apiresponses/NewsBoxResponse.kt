package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as c_2

/**
 * position is the only mutable, non-null property, so it can be reassigned after construction.
 */
data class NewsBoxResponse(
    val type: String?,
    val title: String?,
    val number: Int?,
    val offset: Int?,
    val source: String?,
    @c_2("show_offline")
    val showOffline: Boolean?,
    @c_2("dfp_source")
    val dfpSource: String?,
    @c_2("dfp_source_no_targeting")
    val dfpSourceNoTargeting: String?,
    @c_2("stream_url")
    val streamUrl: String?,
    @c_2("image")
    val backgroundImage: String?,
    var position: Int
)
