/*
 * Drives the article pager screen in Compose under Robolectric, with article view models built
 * from the test graph's repositories over the stub server's articles. Each test opens a route,
 * waits for the content by polling through the `data` rule, then taps or swipes. The navigation
 * routes, load failures and tracked locations that the screen reports are then checked against
 * article details read directly from the repository. Route and failure callbacks append to lists
 * that the tests read and clear.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.AppRoute.ContentRoute
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.drive
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.LatestNewsBoxRepositoryImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.NewsTickerRepositoryImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.OtherNewsBoxRepositoryImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.PartnersNewsBoxRepositoryImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.TopReadNewsBoxRepositoryImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.AltetraTrackerImpl
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.ArticleViewModel
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.pager.ArticlePagerViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pager.ArticlePagerScreen

/** The pager and its article pages with the view models AppComponent builds, on the stub server's articles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UiTestApp::class)
class ArticleScreenTest {
    /**
     * The order values make the `data` rule wrap the Compose rule, so its graph exists before any
     * content is set.
     */
    @get:Rule(order = 0) val data = ScreenData()
    @get:Rule(order = 1) val compose = createComposeRule()
    private val routes = mutableListOf<ContentRoute>()
    private val failures = mutableListOf<Exception>()

    /** Opens [id] among [ids] as the article route does; each page gets its own view model. */
    private fun open(id: String, ids: String) {
        val g = data.g
        // Provided below as LocalViewModelStoreOwner, so a view model that a page requests with
        // the default factory is an ArticleViewModel built from this graph.
        val pages = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = viewModelFactory {
                initializer {
                    // Every page's handle holds the whole id list under "articleIDs", the same
                    // list the pager model receives.
                    ArticleViewModel(SavedStateHandle(mapOf("articleIDs" to ids)), g.articles, AltetraTrackerImpl(),
                        LatestNewsBoxRepositoryImpl(g.io, g.sources, g.api, g.connectivity),
                        TopReadNewsBoxRepositoryImpl(g.io, g.sources, g.api, g.connectivity), g.sources, g.ui,
                        PartnersNewsBoxRepositoryImpl(g.io, g.sources, g.api, g.connectivity),
                        OtherNewsBoxRepositoryImpl(g.io, g.sources, g.api, g.connectivity), g.ads, g.reload, g.prefs,
                        NewsTickerRepositoryImpl(g.io, g.sources, g.api, g.connectivity), g.connectivity)
                }
            }
        }
        // The pager model gets the article to open plus the list to page through: "1001" within
        // "1000,1001,1124" opens on the middle page.
        val model = ArticlePagerViewModel(SavedStateHandle(mapOf("articleId" to id, "articleIDs" to ids)), g.prefs)
        // The result is dropped so that later calls report only what this screen tracks.
        trackedLocations()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides pages) {
                ArticlePagerScreen(onNavigateTo = { routes += it }, onAnyArticleLoadFailed = { failures += it }, model = model)
            }
        }
        compose.waitForIdle()
    }

    /**
     * Matches the node that scrolls vertically, the article's content list, as opposed to the
     * pager, which pages left and right.
     */
    private val vertical = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    /**
     * Polls until any node carries the text, since articles load on network threads.
     */
    private fun waitFor(text: String) = data.until(compose) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The expected values come straight from the repository, which is the same source the screen
     * reads.
     */
    private fun detail(id: String) = drive { data.g.articles.fetchArticleDetail(id, false) }

    @Test
    fun aStandardArticleShowsItsPartsAndRoutesItsTaps() {
        open("1001", "1001")
        val article = detail("1001")
        waitFor(article.title)
        compose.onNodeWithText(article.title).assertIsDisplayed()
        // Opening a standard article tracks its url exactly once.
        assertEquals(listOf(article.url), trackedLocations())

        compose.onNodeWithText("IOANA MARINESCU").performClick()
        data.until(compose) { routes.isNotEmpty() }
        compose.waitForIdle()
        // One event collector for the screen: the tap routes once, however often the screen recomposed.
        val author = routes.single() as ContentRoute.CategoryRoute
        routes.clear()
        // An author tap opens that author's page under the served origin, as a category route.
        assertEquals("${data.origin}/autor/ioana-marinescu", author.source)

        val related = article.relatedArticles[1]
        compose.onNode(vertical).performScrollToNode(hasText(related.title))
        compose.onNodeWithText(related.title).performClick()
        val next = routes.removeLast() as ContentRoute.ArticleRoute
        assertEquals(related.articleId, next.articleId)
        // A related-article tap routes to that article and passes all the related ids as the list
        // to page through.
        assertEquals(article.relatedArticles.map { it.articleId }, next.boxArticleIds)
    }

    @Test
    fun thePagerOpensOnTheRouteArticleTeachesTheSwipeOnceAndSwipes() {
        val tutorial = data.context.getString(R.string.article_swipe_tutorial_text)
        open("1001", "1000,1001,1124")
        waitFor(tutorial)
        compose.onNodeWithText(tutorial).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(tutorial).assertDoesNotExist()
        // Dismissing the tutorial is persisted: the test waits until the preference reads false.
        data.until(compose) { !drive { data.g.prefs.getShouldDisplayTutorial() } }
        assertEquals(listOf(detail("1001").url), trackedLocations())

        val pages = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageRight))
        // Index 2 of "1000,1001,1124" is article 1124.
        pages.performScrollToIndex(2)
        val next = detail("1124")
        waitFor(next.title)
        compose.onNodeWithText(next.title).assertIsDisplayed()
        // With no video, the article's first image counts as seen too.
        assertEquals(listOf(next.url, next.url + "/" + next.images[0].filename.substringAfterLast('/')), trackedLocations())

        // The first page left composition on the way; back on it, it is not loaded (and tracked) again.
        val first = detail("1000")
        pages.performScrollToIndex(0)
        val seen = mutableListOf<String?>()
        val end = System.currentTimeMillis() + 1_500
        // Collects every tracked location for 1.5 s, so any repeated load of the first page would
        // show up in `seen` as extra entries.
        data.until(compose) { seen += trackedLocations(); System.currentTimeMillis() > end }
        assertEquals(listOf(first.url, first.url + "/blue.png"), seen)
    }

    @Test
    fun aLiveArticleShowsItsLiveBoxesAndRoutesTheirTaps() {
        open("1000", "1000")
        val live = detail("1000")
        waitFor(live.title)
        val list = compose.onNode(vertical)
        // Scrolls the content list until the text is composed, then returns that node.
        fun show(text: String) = list.performScrollToNode(hasText(text)).let { compose.onNodeWithText(text) }
        show("Drumuri închise").assertIsDisplayed()
        show("Recomandăm tuturor să evite deplasările neesențiale.").assertIsDisplayed()

        show(data.context.getString(R.string.box_photo_gallery_user_title)).performClick()
        val gallery = routes.removeLast() as ContentRoute.PhotoGalleryRoute
        // The gallery route carries the live box's images as original-size URLs in order,
        // selecting the first and naming the article it came from.
        assertEquals(listOf("blue", "red").map { "${data.origin}/images/original/$it.png" }, gallery.imageUrls)
        assertEquals(gallery.imageUrls[0], gallery.selectedImageUrl)
        assertEquals(live.url, gallery.articleUrl)

        show(data.context.getString(R.string.box_live_feed_protv_text)).performClick()
        compose.waitForIdle()
        // The live feed tap routes to the server's live-transmissions endpoint.
        assertEquals("${data.origin}/api/v3/live-transmissions", (routes.removeLast() as ContentRoute.VideoLinkRoute).link)
    }

    @Test
    fun anUnknownArticleReportsItsFailure() {
        open("9999", "9999")
        data.until(compose) { failures.isNotEmpty() }
        // The extra 2 s gives any repeated report time to arrive, so the count of 1 shows that the
        // failure was reported only once.
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
        assertEquals(1, failures.size)
    }
}
