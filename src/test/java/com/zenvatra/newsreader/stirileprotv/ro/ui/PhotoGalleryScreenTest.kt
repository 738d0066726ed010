/*
 * Runs the photo gallery through real navigation against the local news API started by ScreenData.
 * A NavHost has an empty "article" start destination and the gallery route pattern. AppNavigator
 * opens the gallery on the second image, and the test checks the page views that
 * AltetraTrackerImpl queues in the SDK. trackedLocations drains that queue, so each check sees
 * only the views logged since the previous one. Swiping, a zoomed swipe and the close button are
 * then checked against the queue and against the current destination.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui

import android.app.Application
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.AppNavigator
import app.di.AppRoute.ContentRoute.PhotoGalleryRoute
import com.zenvatra.newsreader.stirileprotv.ro.data.services.AltetraTrackerImpl
import com.zenvatra.newsreader.stirileprotv.ro.ui.photogallery.PhotoGalleryPagerScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.photogallery.PhotoGalleryPagerViewModel
import io.piano.android.altetra.DependenciesProvider
import io.piano.android.altetra.model.PageViewEvent
import java.util.concurrent.Callable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Tracked image views, oldest first (the tracker queues them in the SDK's repository). */
fun trackedLocations(): List<String?> = DependenciesProvider.getInstance().let { sdk ->
    sdk.executor.submit(Callable { sdk.eventRepository.takeAll() }).get().map { (it as PageViewEvent).location }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoGalleryScreenTest {
    /**
     * Ordered first so the server, Firebase and the data layer exist before any content is set.
     */
    @get:Rule(order = 0) val data = ScreenData()
    @get:Rule(order = 1) val compose = createComposeRule()

    @Test
    fun opensOnThePickedImageSwipesTracksEachImageOnceAndCloses() {
        val images = listOf("blue", "red", "green").map { "${data.origin}/images/original/$it.png" }
        val article = "${data.origin}/stiri/ninsori?id=1001"
        // The route string serves as the destination pattern, and it is compared later with the
        // current destination.
        val pattern = PhotoGalleryRoute(images[1], images, article).route
        lateinit var nav: NavHostController
        // Drains anything queued earlier, so the next check sees only this screen's views.
        trackedLocations()
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "article", Modifier.fillMaxSize()) {
                composable("article") {}
                composable(pattern) {
                    // Built from the entry's arguments, as hiltViewModel() builds it
                    val model: PhotoGalleryPagerViewModel = viewModel(factory = viewModelFactory {
                        // createSavedStateHandle reads the navigation entry's arguments; the real
                        // tracker sends its events into the SDK queue that trackedLocations reads.
                        initializer { PhotoGalleryPagerViewModel(createSavedStateHandle(), AltetraTrackerImpl()) }
                    })
                    PhotoGalleryPagerScreen(model, onDismiss = { nav.popBackStack() })
                }
            }
        }
        // Navigation runs on the UI thread and opens the gallery on images[1], "red".
        compose.runOnUiThread { AppNavigator(nav).navigateFromArticle(PhotoGalleryRoute(images[1], images, article)) }
        compose.waitForIdle()
        // The image is logged under the article's address: "$article/red.png".
        assertEquals(listOf("$article/red.png"), trackedLocations())

        compose.onRoot().performTouchInput { swipeLeft() }
        compose.waitForIdle()
        compose.onRoot().performTouchInput { swipeRight() }
        compose.waitForIdle()
        // Left to green, then back to red; only green is new, because red was already logged when
        // the gallery opened.
        assertEquals(listOf("$article/green.png"), trackedLocations())

        // Zoomed in, a swipe pans the image instead of turning the page.
        compose.onRoot().performTouchInput { doubleClick() }
        // Lets 500 ms of compose clock time pass after the double tap before the swipe.
        compose.mainClock.advanceTimeBy(500)
        compose.onRoot().performTouchInput { swipeRight() }
        compose.waitForIdle()
        assertEquals(emptyList<String>(), trackedLocations())
        assertEquals(pattern, nav.currentDestination?.route)

        // The last clickable node closes the gallery, which pops back to "article".
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        compose.waitForIdle()
        assertEquals("article", nav.currentDestination?.route)
    }
}
