package com.zenvatra.newsreader.stirileprotv.ro

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.zenvatra.newsreader.stirileprotv.ro.ui.until
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun launch() {
        val server = NewsApiServer()
        System.setProperty("newsapi.baseUrl", server.start(0) + "/api/v3/")
        try {
            ActivityScenario.launch(MainActivity::class.java).also {
                compose.until { compose.onAllNodesWithText("Cod galben de ninsori în zece județe").fetchSemanticsNodes().isNotEmpty() }
            }.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File("target/screenshots/launch.png").apply { parentFile?.mkdirs() }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: ${file.absolutePath}")
            }
        } finally {
            server.stop()
        }
    }
}
