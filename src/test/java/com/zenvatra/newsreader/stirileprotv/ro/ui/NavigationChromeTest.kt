/*
 * Tests the app chrome: the modal drawer fed by AppDrawerViewModel, the app bar's search field,
 * and the page indicator. The drawer's repository, tracker and connectivity are in-memory fakes.
 * They write into the routes and tracked lists, which the assertions compare in order. JUnit
 * creates a fresh instance for each test, so both lists start empty in every test.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui

import androidx.activity.ComponentActivity
import androidx.compose.material.DrawerValue
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import app.di.AppRoute
import app.drawer.AppModalDrawer
import appbar.AppBar
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Category
import com.zenvatra.newsreader.stirileprotv.ro.data.models.CategoryType
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SearchBarState
import com.zenvatra.newsreader.stirileprotv.ro.data.services.AltetraTracker
import com.zenvatra.newsreader.stirileprotv.ro.data.services.SearchBarStateHolder
import com.zenvatra.newsreader.stirileprotv.ro.data.services.connectivity.ConnectivityState
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.CategoryRepository
import com.zenvatra.newsreader.stirileprotv.ro.ui.appbar.AppBarViewModel
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appdrawer.AppDrawerViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pageindicator.PageIndicator

@RunWith(RobolectricTestRunner::class)
@Config(application = UiTestApp::class)
class NavigationChromeTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Every route passed to onNavigateTo, in the order it arrived.
     */
    private val routes = mutableListOf<AppRoute>()
    /**
     * Category ids the tracker receives, plus the "offline" marker the connectivity fake adds.
     */
    private val tracked = mutableListOf<Any>()

    /**
     * Shows the drawer already open, so its rows can be tapped without a swipe. The rows are home,
     * a remote "Sport" category with id 12, and settings.
     */
    private fun openDrawer(online: Boolean) {
        val categories = object : CategoryRepository {
            override suspend fun load() = Result2.Success(Unit)
            override suspend fun getCategories() =
                listOf(Category.home(""), Category(12, "Sport", "", "", CategoryType.REMOTE_CATEGORY, 1), Category.settings())
        }
        // A java.lang.reflect.Proxy implements AltetraTracker at run time. It records only the
        // first argument of trackCategoryView and returns null from every method, which would
        // throw a NullPointerException if a method with a primitive return type were called.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AltetraTracker::class.java)) { _, method, args ->
            if (method.name == "trackCategoryView") tracked += args[0]
            null
        } as AltetraTracker
        // Connectivity is fixed at the value passed in. The offline test expects "offline" to be
        // the only record, so a tapped remote category reaches onError there instead of the
        // tracker.
        val connectivity = object : OnlineConnectivity() {
            override suspend fun observeConnectivity(): StateFlow<ConnectivityState?> = MutableStateFlow(ConnectivityState(online))
            override fun onError(exception: Exception) { tracked += "offline" }
        }
        val model = AppDrawerViewModel(categories, tracker, connectivity)
        rule.setContent {
            AppModalDrawer(rememberDrawerState(DrawerValue.Open), model, onNavigateTo = { routes += it }) { Text("screen") }
        }
    }

    @Test
    fun drawerListsCategoriesAndReportsThePickedOne() {
        openDrawer(online = true)
        rule.onNodeWithText("SPORT").performClick()
        rule.onNodeWithText("SETTINGS").performClick()
        // Sport gives a CategoryNavRoute with id 12, and 12 is tracked as a Long. Settings gives
        // SettingsRoute and is not tracked, so tracked holds one entry.
        assertEquals(12L, (routes[0] as AppRoute.NavigationRoute.CategoryNavRoute).id)
        assertEquals(AppRoute.NavigationRoute.SettingsRoute, routes[1])
        assertEquals(listOf<Any>(12L), tracked)
    }

    @Test
    fun offlineDrawerKeepsRemoteCategoriesButOpensHome() {
        openDrawer(online = false)
        rule.onNodeWithText("SPORT").performClick()
        rule.onNodeWithText("HOME").performClick()
        assertEquals(listOf(AppRoute.NavigationRoute.ToHomeRoute(true)), routes)
        assertEquals(listOf<Any>("offline"), tracked)
    }

    @Test
    fun appBarSearchTakesAKeywordButNotASingleCharacter() {
        // Keeps the search state in memory and lets SearchBarState compute every transition.
        val holder = object : SearchBarStateHolder {
            override var state: SearchBarState = SearchBarState.default()
            override fun setOpened(isOpened: Boolean) { state = state.transformWithOpened(isOpened) }
            override fun updateInput(userInput: String) { state = state.transformWithInput(userInput) }
            override fun reset() { state = SearchBarState.default() }
        }
        val model = AppBarViewModel(holder, OnlineConnectivity())
        rule.setContent {
            val context = LocalContext.current
            AppBar(
                rememberDrawerState(DrawerValue.Closed), model = model, contentUnder = {}, onNavigateTo = { routes += it },
                onBackPressed = {}, navController = remember { NavHostController(context) }
            )
        }
        rule.onNodeWithContentDescription("Search").performClick()
        // The opened search field is the only node that accepts text.
        val field = rule.onNode(hasSetTextAction())
        field.performTextInput("a")
        // One character and the IME action produce no route.
        field.performImeAction()
        assertEquals(emptyList<AppRoute>(), routes)
        // performTextInput appends, so the field now holds "ab"; single() also checks that exactly
        // one route was sent.
        field.performTextInput("b")
        field.performImeAction()
        assertEquals("ab", (routes.single() as AppRoute.HomeRoute.SearchRoute).keyword)
    }

    @Test
    fun pageIndicatorMovesPages() {
        var page by mutableStateOf(5)
        rule.setContent { PageIndicator(pageCount = 10, currentPage = page, onPageTap = { page = it }) }
        rule.onNodeWithText("3").assertDoesNotExist()
        rule.onNodeWithText("Next").performClick()
        assertEquals(6, page)
        rule.onNodeWithText("10").performClick()
        rule.onNodeWithText("Next").assertDoesNotExist()
        rule.onNodeWithText("Prev").performClick()
        assertEquals(9, page)
        rule.onNodeWithText("1").performClick()
        assertEquals(1, page)
        rule.onNodeWithText("Prev").assertDoesNotExist()
    }
}
