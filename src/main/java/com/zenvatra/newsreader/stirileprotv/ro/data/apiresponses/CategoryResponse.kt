package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle a missing id, name, description or feedUrl.
 */
data class CategoryResponse(val id: Long?, val name: String?, val description: String?, @c_2("feed_url") val feedUrl: String?)
