package com.zenvatra.newsreader.stirileprotv.ro.ui

import android.app.Application
import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvatra.newsreader.stirileprotv.ro.data.DataGraph
import com.zenvatra.newsreader.stirileprotv.ro.data.drive
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.newsapi.NewsApiServer

/**
 * The news API replacement on this machine, the data layer joined as AppComponent joins it, the
 * general sources fetched as the splash fetches them, and Firebase started from the app's
 * resources (screens log their views) with collection off.
 */
class ScreenData : ExternalResource() {
    val context: Application = ApplicationProvider.getApplicationContext()
    private val server = NewsApiServer()
    lateinit var origin: String
    lateinit var g: DataGraph

    override fun before() {
        origin = server.start(0)
        System.setProperty("newsapi.baseUrl", "$origin/api/v3/")
        // No sessions service answers here: unbindable, Firebase queues its messages instead of failing.
        shadowOf(context).declareComponentUnbindable(ComponentName(context, "com.google.firebase.sessions.SessionLifecycleService"))
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false)
        g = DataGraph(context)
        drive { g.sources.refreshSources() }
    }

    override fun after() {
        g.close()
        server.stop()
        System.clearProperty("newsapi.baseUrl")
    }
}
