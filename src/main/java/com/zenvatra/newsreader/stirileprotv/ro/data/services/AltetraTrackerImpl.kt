/*
 * Reports page views to the Altetra SDK singleton, one PageViewEvent per call. Every tracking
 * method follows the same steps: build an event for the web-content site id, set the viewed
 * location, attach the ip value, add any parameters specific to that screen, tag the app id and
 * version, then report it. login replaces the SDK's config provider with an identity built from
 * the given username and key. The class keeps no state of its own; everything goes through the
 * shared SDK instance.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import io.piano.android.altetra.AltetraSdk
import io.piano.android.altetra.model.CustomParameter
import io.piano.android.altetra.model.PageViewEvent
import tracking.ConfigProvider
import app.ui.util.ValueHolder
import app.ui.util.emptyUrl

/**
 * Each of the five track methods repeats the event-building steps inline, so a parameter meant for
 * every event must be added in all five places.
 */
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
     * Identity that login hands to the SDK. It returns the stored username and key unchanged and
     * reports emptyUrl() as its persistent id, whatever the user.
     */
    private class AltetraUserIdentity(private val userName: String, private val key: String) : ConfigProvider {
        override fun getPersistentId(): String = emptyUrl()
        override fun getUsername(): String = userName
        override fun getApiKey(): String = key
    }

    /**
     * Only article views carry article-id and Title. The id is passed through as given, with no
     * checks.
     */
    override fun trackArticleView(
        articleUrl: String,
        computedArticleIdFromPage: String,
        articleTitle: String
    ) {
        // Only IllegalStateException is swallowed; any other exception from building or reporting
        // the event reaches the caller. The same holds for each track method below.
        try {
            // ValueHolder is read on every call, so the ip parameter reflects its value at the
            // moment of the view; when it is null, emptyUrl() is sent instead.
            AltetraSdk.instance.reportEvents(
                PageViewEvent.Builder(ALTETRA_WEBCONTENT_SITE_ID)
                    .location(articleUrl)
                    .addCustomParameters(CustomParameter("ip", ValueHolder.getValue() ?: emptyUrl()))
                    .addCustomParameters(CustomParameter("article-id", computedArticleIdFromPage))
                    .addCustomParameters(CustomParameter("Title", articleTitle))
                    .addCustomParameters(CustomParameter("app", APP_BUNDLE_ID))
                    .addCustomParameters(CustomParameter("appv", APP_VERSION))
                    .eventId(ALTETRA_SITE_ID)
                    .build()
            )
        } catch (e: IllegalStateException) {
            // tracking failures are ignored
        }
    }

    /**
     * The location is the site root, a slash, then the raw id. For example, categoryId 42 gives
     * the root followed by "/42", and a negative id keeps its minus sign.
     */
    override fun trackCategoryView(categoryId: Long) {
        try {
            AltetraSdk.instance.reportEvents(
                PageViewEvent.Builder(ALTETRA_WEBCONTENT_SITE_ID)
                    .location("https://news.example/$categoryId")
                    .addCustomParameters(CustomParameter("ip", ValueHolder.getValue() ?: emptyUrl()))
                    .addCustomParameters(CustomParameter("app", APP_BUNDLE_ID))
                    .addCustomParameters(CustomParameter("appv", APP_VERSION))
                    .eventId(ALTETRA_SITE_ID)
                    .build()
            )
        } catch (e: IllegalStateException) {
            // tracking failures are ignored
        }
    }

    /**
     * Same event as a category view, but the location is the bare site root and there are no extra
     * parameters.
     */
    override fun trackHomeView() {
        try {
            AltetraSdk.instance.reportEvents(
                PageViewEvent.Builder(ALTETRA_WEBCONTENT_SITE_ID)
                    .location("https://news.example")
                    .addCustomParameters(CustomParameter("ip", ValueHolder.getValue() ?: emptyUrl()))
                    .addCustomParameters(CustomParameter("app", APP_BUNDLE_ID))
                    .addCustomParameters(CustomParameter("appv", APP_VERSION))
                    .eventId(ALTETRA_SITE_ID)
                    .build()
            )
        } catch (e: IllegalStateException) {
            // tracking failures are ignored
        }
    }

    /**
     * Mirrors trackArticleView, with video-id in place of article-id.
     */
    override fun trackVideoView(videoUrl: String, videoId: String, videoTitle: String) {
        try {
            AltetraSdk.instance.reportEvents(
                PageViewEvent.Builder(ALTETRA_WEBCONTENT_SITE_ID)
                    .location(videoUrl)
                    .addCustomParameters(CustomParameter("ip", ValueHolder.getValue() ?: emptyUrl()))
                    .addCustomParameters(CustomParameter("video-id", videoId))
                    .addCustomParameters(CustomParameter("Title", videoTitle))
                    .addCustomParameters(CustomParameter("app", APP_BUNDLE_ID))
                    .addCustomParameters(CustomParameter("appv", APP_VERSION))
                    .eventId(ALTETRA_SITE_ID)
                    .build()
            )
        } catch (e: IllegalStateException) {
            // tracking failures are ignored
        }
    }

    /**
     * The image URL is sent twice, as the location and as the image-url parameter. No title is
     * attached.
     */
    override fun trackImageView(imageUrl: String) {
        try {
            AltetraSdk.instance.reportEvents(
                PageViewEvent.Builder(ALTETRA_WEBCONTENT_SITE_ID)
                    .location(imageUrl)
                    .addCustomParameters(CustomParameter("ip", ValueHolder.getValue() ?: emptyUrl()))
                    .addCustomParameters(CustomParameter("image-url", imageUrl))
                    .addCustomParameters(CustomParameter("app", APP_BUNDLE_ID))
                    .addCustomParameters(CustomParameter("appv", APP_VERSION))
                    .eventId(ALTETRA_SITE_ID)
                    .build()
            )
        } catch (e: IllegalStateException) {
            // tracking failures are ignored
        }
    }

    /**
     * Unlike the track methods, this has no try/catch, so any exception from the SDK configuration
     * reaches the caller. It overwrites the previous provider, so a second login replaces the
     * first identity.
     */
    override fun login(username: String, apiKey: String) {
        AltetraSdk.instance.configuration.configProvider = AltetraUserIdentity(username, apiKey)
    }
}
