/*
 * Declares the analytics calls the app makes: one page-view report for each kind of screen, plus
 * login to set the user identity.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

interface AltetraTracker {
    fun trackArticleView(articleUrl: String, computedArticleIdFromPage: String, articleTitle: String)
    fun trackCategoryView(categoryId: Long)
    fun trackHomeView()
    fun trackVideoView(videoUrl: String, videoId: String, videoTitle: String)
    fun trackImageView(imageUrl: String)
    fun login(username: String, apiKey: String)
}
