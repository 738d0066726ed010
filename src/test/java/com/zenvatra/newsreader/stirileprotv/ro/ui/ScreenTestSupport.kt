package com.zenvatra.newsreader.stirileprotv.ro.ui

import android.app.Application
import android.os.Looper
import android.os.UserManager
import androidx.compose.ui.test.junit4.ComposeTestRule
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
 * general sources fetched as the splash fetches them, and the default Firebase app from the app's
 * resources (screens log their views) with analytics collection off.
 */
class ScreenData : ExternalResource() {
    val context: Application = ApplicationProvider.getApplicationContext()
    private val server = NewsApiServer()
    lateinit var origin: String
    lateinit var g: DataGraph

    override fun before() {
        origin = server.start(0)
        System.setProperty("newsapi.baseUrl", "$origin/api/v3/")
        startFirebaseWithoutEagerParts(context)
        g = DataGraph(context)
        drive { g.sources.refreshSources() }
    }

    /** Waits (10 s at most) while the paused main looper serves what the IO threads post to it. */
    fun until(compose: ComposeTestRule, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(10)
        }
    }

    override fun after() {
        g.close()
        server.stop()
        System.clearProperty("newsapi.baseUrl")
    }
}

/**
 * Firebase starts its eager parts (Crashlytics, sessions) only for an unlocked user; kept off, they call no outside
 * server and install no handler that ends the JVM on a background error. Analytics collection is off.
 */
fun startFirebaseWithoutEagerParts(context: Application) {
    val users = shadowOf(context.getSystemService(UserManager::class.java))
    users.setUserUnlocked(false)
    if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
    users.setUserUnlocked(true)
    FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false)
}
