package com.zenvatra.newsreader.stirileprotv.ro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import stubs.newsapi.NewsApiServer

/**
 * Starts the app as the host does: the news API replacement from stubs/, then the real App and
 * MainActivity. Waits for the splash screen to hand over to the homepage and writes a screenshot
 * to target/screenshots/launch.png. Run with `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(ProvidersRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val server = NewsApiServer()
        System.setProperty("newsapi.baseUrl", server.start(0) + "/api/v3/")
        // One frame every 16 ms of the paused clock, as on a 60 Hz screen (the default is 1 ms).
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            repeat(80) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            ShadowLooper.idleMainLooper()
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screenshots/launch.png").apply { parentFile?.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
