/*
 * Bundles eight display strings into one immutable value whose equality, hashing and copy come
 * from the data class.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

data class UIResources(
    val latestNewsTitle: String,
    val relatedArticlesTitle: String,
    val partnersNewsTitle: String,
    val topRead: String,
    val recommendationsTitle: String,
    val otherNewsTitle: String,
    val videoRecommendationsTitle: String,
    val searchBoxNewsTitle: String
)
