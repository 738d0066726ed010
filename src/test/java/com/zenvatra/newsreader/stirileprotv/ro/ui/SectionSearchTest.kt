/*
 * Tests the section and search screens against the data rule AppData, on a screen 360 dp wide and
 * 1200 dp tall. openLast waits for a given page, scrolls the list to that page's last article,
 * taps it and returns its id. Each test compares that id with the route its onNavigateTo captured.
 * Offline behaviour is checked both with the server not serving and by sending an error to the
 * connectivity service.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.di.AppRoute.ArticleBrowseRoute.ArticleBrowseItemRoute
import app.di.AppRoute.ArticleListRoute.ArticleListItemRoute
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.ui.search.SearchScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.search.SearchViewModel
import com.zenvatra.newsreader.stirileprotv.ro.ui.section.SectionScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.section.SectionViewModel
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class, qualifiers = "w360dp-h1200dp")
class SectionSearchTest {
    @get:Rule(order = 0) val data = AppData()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    private fun text(id: Int) = data.context.getString(id)
    /**
     * A getter, so every use queries again for the first scrollable list.
     */
    private val list get() = compose.onAllNodes(hasScrollToNodeAction()).onFirst()

    /** Waits for [page] of [box]'s list, taps its last article and returns that article's id. */
    private fun openLast(page: Int, box: () -> NewsBox?, current: () -> Int): String {
        // Both the expected page number and a loaded box are required before reading the
        // summaries.
        compose.until { current() == page && box() != null }
        val last = box()!!.summaries.last()
        // The list is lazy, so the last title must be scrolled into the tree before it can be
        // tapped.
        list.performScrollToNode(hasText(last.title))
        compose.onNodeWithText(last.title).performClick()
        return last.articleId
    }

    @Test
    fun aSectionShowsItsArticlesPageByPageAndOpensOne() {
        data.start()
        data.loadSources()
        // The model takes its arguments from a saved state: section 101, with sourceUrl given as
        // the string "null".
        val model = data.viewModel(compose.activity, SectionViewModel::class.java, "sectionId" to "101", "sourceUrl" to "null")
        var opened: ArticleBrowseItemRoute? = null
        compose.setContent { SectionScreen(model = model, onNavigateTo = { opened = it as ArticleBrowseItemRoute }) }
        val box = { model.state.value.newsBox }
        assertEquals(openLast(1, box) { model.state.value.page }, opened!!.articleId)
        // Page 1 holds 21 articles.
        assertEquals(21, box()!!.summaries.size)
        // The button for page "2" sits at the end of the list.
        list.performScrollToNode(hasText("2"))
        compose.onNodeWithText("2").performClick()
        assertEquals(openLast(2, box) { model.state.value.page }, opened!!.articleId)
        // Page 2 holds 27 - 21 = 6 articles, and the opened route carries the ids of that same
        // page.
        assertEquals(NewsBox.boxArticleIds(box()).also { assertEquals(27 - 21, it.size) }, opened!!.boxArticleIds)
    }

    @Test
    fun anOfflineSectionShowsTheRetryLayout() {
        // With the server not serving, the test first waits for connectivity to report offline.
        data.start(serve = false)
        compose.until { data.online == false }
        val model = data.viewModel(compose.activity, SectionViewModel::class.java, "sectionId" to "101")
        compose.setContent { SectionScreen(model = model, onNavigateTo = {}) }
        compose.until { !model.state.value.loading }
        compose.onNodeWithText(text(R.string.label_articles_load_error)).assertExists()
        compose.onNodeWithText(text(R.string.label_retry)).performClick()
        compose.until { !model.state.value.loading }
        // A retry while still offline shows the error again.
        compose.onNodeWithText(text(R.string.label_articles_load_error)).assertExists()
    }

    @Test
    fun searchPagesOpensAResultShowsAnEmptyResultAndALaterSearchAndKeepsUncachedResultsOffline() {
        data.start()
        data.loadSources()
        var keyword by mutableStateOf("de")
        lateinit var model: SearchViewModel
        var opened: ArticleListItemRoute? = null
        compose.setContent {
            // key(keyword) gives every keyword its own remembered SearchViewModel, with the
            // keyword as its saved-state argument.
            key(keyword) {
                model = remember { data.viewModel(compose.activity, SearchViewModel::class.java, "keyword" to keyword) }
                SearchScreen(viewModel = model, onNavigateTo = { opened = it as ArticleListItemRoute })
            }
        }
        val box = { model.uiState.value.newsBox }
        assertEquals(openLast(1, box) { model.uiState.value.page }, opened!!.articleId)
        list.performScrollToNode(hasText("2"))
        compose.onNodeWithText("2").performClick()
        // Waits for page 2 to finish loading before openLast looks for it.
        compose.until { !model.uiState.value.loading }
        assertEquals(openLast(2, box) { model.uiState.value.page }, opened!!.articleId)
        assertEquals(NewsBox.boxArticleIds(box()), opened!!.boxArticleIds)

        keyword = "zzzz"
        // "zzzz" finds nothing, and the message must appear exactly once.
        compose.until { compose.onAllNodesWithText(text(R.string.search_no_results)).fetchSemanticsNodes().size == 1 }
        keyword = "ninsori"
        compose.until { model.uiState.value.newsBox?.summaries?.size == 2 }

        // An article not stored on the device is not opened while offline.
        opened = null
        // An UnknownHostException sent to the connectivity service marks the app offline, and the
        // test waits until the model reports it.
        data.main.connectivityService.onError(UnknownHostException())
        compose.until { !model.connected }
        compose.onNodeWithText(box()!!.summaries.first().title).performClick()
        // The tap on the first result sends no route.
        assertNull(opened)
    }
}
