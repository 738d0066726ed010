package com.zenvatra.newsreader.stirileprotv.ro.data.services

import io.piano.android.altetra.AltetraSdk
import io.piano.android.altetra.model.CustomParameter
import io.piano.android.altetra.model.PageViewEvent
import r8.f_2
import app.ui.util.ValueHolder
import util.emptyUrl

class AltetraTrackerImpl : AltetraTracker {

    /**
     * Each event is built with ALTETRA_WEBCONTENT_SITE_ID and also gets ALTETRA_SITE_ID. The app and
     * appv parameters tag every event with APP_BUNDLE_ID and APP_VERSION.
     */
    companion object {
        private const val ALTETRA_SITE_ID = "news.example"
        private const val ALTETRA_WEBCONTENT_SITE_ID = "YOUR_ALTETRA_SITE_ID"
        private const val APP_BUNDLE_ID = "com.example.newsapp"
        private const val APP_VERSION = "44000"
    }

    /**
     * The identity passed on by login. It carries the given username and API key, and its
     * remaining value is always emptyUrl().
     */
    private class AltetraUserIdentity(private val userName: String, private val key: String) : f_2 {
        override fun a(): String = emptyUrl()
        override fun b(): String = userName
        override fun getApiKey(): String = key
    }

    override fun trackArticleView(
        articleUrl: String,
        computedArticleIdFromPage: String,
        articleTitle: String
    ) {
        // Only IllegalStateException is swallowed, so a failed send never reaches the caller, but
        // other exceptions still propagate. The ip parameter falls back to emptyUrl() when
        // ValueHolder has no value.
        try {
            AltetraSdk.b().g(
                PageViewEvent.Builder(ALTETRA_WEBCONTENT_SITE_ID)
                    .d(articleUrl)
                    .a(CustomParameter("ip", ValueHolder.value ?: emptyUrl()))
                    .a(CustomParameter("article-id", computedArticleIdFromPage))
                    .a(CustomParameter("Title", articleTitle))
                    .a(CustomParameter("app", APP_BUNDLE_ID))
                    .a(CustomParameter("appv", APP_VERSION))
                    .c(ALTETRA_SITE_ID)
                    .b()
            )
        } catch (e: IllegalStateException) {
            // tracking failures are ignored
        }
    }

    override fun trackCategoryView(categoryId: Long) {
        try {
            AltetraSdk.b().g(
                PageViewEvent.Builder(ALTETRA_WEBCONTENT_SITE_ID)
                    .d("https://news.example/$categoryId")
                    .a(CustomParameter("ip", ValueHolder.value ?: emptyUrl()))
                    .a(CustomParameter("app", APP_BUNDLE_ID))
                    .a(CustomParameter("appv", APP_VERSION))
                    .c(ALTETRA_SITE_ID)
                    .b()
            )
        } catch (e: IllegalStateException) {
            // tracking failures are ignored
        }
    }

    override fun trackHomeView() {
        try {
            AltetraSdk.b().g(
                PageViewEvent.Builder(ALTETRA_WEBCONTENT_SITE_ID)
                    .d("https://news.example")
                    .a(CustomParameter("ip", ValueHolder.value ?: emptyUrl()))
                    .a(CustomParameter("app", APP_BUNDLE_ID))
                    .a(CustomParameter("appv", APP_VERSION))
                    .c(ALTETRA_SITE_ID)
                    .b()
            )
        } catch (e: IllegalStateException) {
            // tracking failures are ignored
        }
    }

    override fun trackVideoView(videoUrl: String, videoId: String, videoTitle: String) {
        try {
            // Same event shape as an article view, but tagged with video-id instead of article-id.
            AltetraSdk.b().g(
                PageViewEvent.Builder(ALTETRA_WEBCONTENT_SITE_ID)
                    .d(videoUrl)
                    .a(CustomParameter("ip", ValueHolder.value ?: emptyUrl()))
                    .a(CustomParameter("video-id", videoId))
                    .a(CustomParameter("Title", videoTitle))
                    .a(CustomParameter("app", APP_BUNDLE_ID))
                    .a(CustomParameter("appv", APP_VERSION))
                    .c(ALTETRA_SITE_ID)
                    .b()
            )
        } catch (e: IllegalStateException) {
            // tracking failures are ignored
        }
    }

    override fun trackImageView(imageUrl: String) {
        try {
            // The image URL serves both as the page location and as the image-url parameter.
            AltetraSdk.b().g(
                PageViewEvent.Builder(ALTETRA_WEBCONTENT_SITE_ID)
                    .d(imageUrl)
                    .a(CustomParameter("ip", ValueHolder.value ?: emptyUrl()))
                    .a(CustomParameter("image-url", imageUrl))
                    .a(CustomParameter("app", APP_BUNDLE_ID))
                    .a(CustomParameter("appv", APP_VERSION))
                    .c(ALTETRA_SITE_ID)
                    .b()
            )
        } catch (e: IllegalStateException) {
            // tracking failures are ignored
        }
    }

    override fun login(username: String, apiKey: String) {
        // This call has no try, unlike the track methods, so an IllegalStateException from the SDK
        // reaches the caller.
        AltetraSdk.b().e().j(AltetraUserIdentity(username, apiKey))
    }
}
