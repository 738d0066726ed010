/*
 * Tests for the connectivity, content-reload and image-resize services, built by hand on a plain
 * Application so the real App's startup does not run. The connectivity probe follows the
 * newsapi.baseUrl property, so offlineConnectivity points it at a free, closed port and waits for
 * the first offline report; starting the server on that port later brings it online. Suspend calls
 * and waits run through drive so Main-dispatched work inside the services is served. stop clears
 * the property after each test.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di2.DatabaseModule
import clock.SystemClock
import com.zenvatra.newsreader.stirileprotv.ro.data.services.connectivity.ConnectivityServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.connectivity.ConnectivityState
import com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload.ContentReloadServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize.ImageResizeResult
import com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize.ImageResizeServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceServiceImpl
import java.net.ServerSocket
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.newsapi.NewsApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppServicesTest {
    /**
     * Config sets application to the plain Application class, so this is not the real App.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One preferences store for the whole class, shared by every service built in these tests.
     */
    private val store = DatabaseModule.provideUserPrefsDataStore(context)
    private val server = NewsApiServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("newsapi.baseUrl")
    }

    /** A connectivity service whose probe asks a port where nothing listens yet; returns it once it reported offline. */
    private fun offlineConnectivity(reload: ContentReloadServiceImpl): Pair<ConnectivityServiceImpl, Int> {
        // Asks for a free port and closes the socket at once, so nothing listens there until
        // server.start(port) below.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("newsapi.baseUrl", "http://127.0.0.1:$port/api/v3/")
        val connectivity = ConnectivityServiceImpl(context, reload)
        // Waits up to 10 s for the first non-null state, that is, the first probe result.
        drive { withTimeout(10_000) { connectivity.observeConnectivity().first { it != null } } }
        return connectivity to port
    }

    @Test
    fun connectivityFollowsTheProbeAndComingBackOnlineReloads() {
        val reload = ContentReloadServiceImpl(Dispatchers.IO, UserPreferenceServiceImpl(Dispatchers.IO, store), SystemClock())
        val subscriber = Any()
        reload.register(subscriber)
        // The reload service is passed in so a change in connectivity can trigger a reload.
        val (connectivity, port) = offlineConnectivity(reload)
        val state = drive { connectivity.observeConnectivity() }
        assertEquals(ConnectivityState(false), state.value)
        assertFalse(drive { connectivity.isInternetConnected() })

        // Same port the probe already targets, so the next probe succeeds without any new setting.
        server.start(port)
        // Coming back online must emit a reload event that this registered subscriber should act
        // on.
        val event = drive { withTimeout(10_000) { reload.getReloadFlow().first { it.shouldReload(subscriber) } } }
        assertEquals(ConnectivityState(true), state.value)
        assertTrue(drive { connectivity.isInternetConnected() })

        // An error from the probe turns the state offline at once.
        connectivity.onError(UnknownHostException())
        assertEquals(ConnectivityState(false), state.value)
        connectivity.onDestroy(owner())
        // After onDestroy the reload flow still holds the same event object, so no further reload
        // was emitted.
        assertSame(event, reload.getReloadFlow().value)
    }

    @Test
    fun contentReloadsOnlyAfterTenMinutesAway() {
        // Cleared so a background timestamp left by earlier runs cannot trigger a reload.
        drive { store.edit { it.clear() } }
        val prefs = UserPreferenceServiceImpl(Dispatchers.IO, store)
        val reload = ContentReloadServiceImpl(Dispatchers.IO, prefs, SystemClock())
        val subscriber = Any()
        reload.register(subscriber)
        val owner = owner()
        val start = reload.getReloadFlow().value
        reload.onCreate(owner)
        reload.onResume(owner)
        reload.onPause(owner)
        // onPause writes the background timestamp asynchronously; this waits until the stored
        // value is within 60 s of now.
        drive { withTimeout(5_000) { while (System.currentTimeMillis() - prefs.getBackgroundEnterTimestamp() > 60_000) delay(10) } }
        reload.onResume(owner)
        // Gives any reload 300 ms to appear before checking that none did.
        drive { Thread.sleep(300) }
        assertSame(start, reload.getReloadFlow().value)

        // Backdates the timestamp by 10 minutes (600,000 ms), so the next onResume counts as a
        // long absence.
        drive { prefs.saveBackgroundEnterTimestamp(System.currentTimeMillis() - 10 * 60_000L) }
        reload.onResume(owner)
        drive { withTimeout(5_000) { reload.getReloadFlow().first { it.shouldReload(subscriber) } } }
        reload.unregister(subscriber)
        reload.reloadContent()
        // Once unregistered, a reload event is not meant for this subscriber.
        assertFalse(reload.getReloadFlow().value.shouldReload(subscriber))
    }

    @Test
    fun imageResizeUrls() {
        // Only the service is kept; it starts offline, which the first two resizes rely on.
        val connectivity = offlineConnectivity(ContentReloadServiceImpl(Dispatchers.IO, UserPreferenceServiceImpl(Dispatchers.IO, store), SystemClock())).first
        val resize = ImageResizeServiceImpl(connectivity)
        val url = "http://127.0.0.1/images/original/blue.png"
        // Width 1000 with ratio 2 gives height 1000 / 2 = 500, and the original path segment
        // becomes 1000x500.
        val sized = drive { resize.getResizedUrl(url, 1000, 2f, true) } as ImageResizeResult.SizedResult
        assertEquals("http://127.0.0.1/images/1000x500/blue.png?android_cache=android_cache", sized.url)
        assertEquals(500, sized.height)
        // With no ratio, offline, the URL is kept and given the fixed android_cache value.
        val offline = drive { resize.getResizedUrl(url, 1000, null, false) }
        assertEquals("$url?android_cache=android_cache", (offline as ImageResizeResult.PlainResult).url)
        connectivity.markOnline()
        val hourly = drive { resize.getResizedUrl(url, 1000, null, false) }.url
        // Once online, the cache value becomes a numeric stamp in the shape NN-NN-NNNN%20NN
        // instead of the fixed word.
        assertTrue(hourly, Regex(".*\\?android_cache=\\d\\d-\\d\\d-\\d{4}%20\\d\\d").matches(hourly))
        // Stops the probe this test started.
        connectivity.onDestroy(owner())
    }
}
