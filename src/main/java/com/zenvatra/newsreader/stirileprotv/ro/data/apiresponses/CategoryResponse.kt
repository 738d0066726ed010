/*
 * Carries a parsed category, where JSON key feed_url maps to feedUrl and every field is nullable.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

data class CategoryResponse(val id: Long?, val name: String?, val description: String?, @SerializedName("feed_url") val feedUrl: String?)
