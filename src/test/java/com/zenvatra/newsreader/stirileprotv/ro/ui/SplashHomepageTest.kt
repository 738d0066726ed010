/*
 * Tests the splash screen and the homepage under Robolectric with Compose. The flows covered are
 * the handover from splash to homepage, every homepage box with its taps and pull to refresh, the
 * optional and mandatory update dialogs, the API error dialog with retry, and the offline dialog.
 * Each test calls data.start first, sometimes with a lambda that edits a JSON object holding
 * version and homepage entries, and then sets content once. The splash reports where it goes
 * through handedOver. Detail routes the homepage asks for are collected in a list, while taps that
 * leave the app are read back as started activities through Robolectric shadows.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import app.di.AppRoute
import app.di.AppRoute.DetailRoute.ArticleDetailRoute
import app.di.AppRoute.DetailRoute.CategoryDetailRoute
import app.di.AppRoute.DetailRoute.VideoDetailRoute
import com.google.gson.JsonObject
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.ui.homepage.HomepageScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.homepage.HomepageViewModel
import com.zenvatra.newsreader.stirileprotv.ro.ui.splash.SplashScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.splash.SplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class, qualifiers = "w360dp-h1200dp")
class SplashHomepageTest {
    /**
     * The lower order makes data the outer rule, so it is set up before the compose rule starts
     * its activity and torn down after it.
     */
    @get:Rule(order = 0) val data = AppData()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    private fun text(id: Int, vararg args: Any) = data.context.getString(id, *args)
    /**
     * This is Compose state rather than a plain field, so content that reads it recomposes when
     * the splash sets it; that is how the first test swaps the splash for the homepage. It stays
     * null until the splash navigates, so null at the end of a test means no handover.
     */
    private var handedOver by mutableStateOf<AppRoute?>(null)

    private fun splash(): SplashViewModel = data.viewModel(compose.activity, SplashViewModel::class.java).also { model ->
        compose.setContent { SplashScreen(model = model, onNavigateTo = { handedOver = it }) }
    }

    /** The dialog's first text (title slot) is drawn above the second (text slot). */
    private fun assertDialog(title: String, body: String) {
        // Waits for the body first, since the dialog appears only after loading; comparing the two
        // tops then checks which text sits in the title slot.
        compose.until { compose.onAllNodesWithText(body).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.top <
            compose.onNodeWithText(body).fetchSemanticsNode().boundsInRoot.top)
    }

    @Test
    fun splashHandsOverAndTheHomepageShowsEveryBoxOpensTapsAndRefreshes() {
        data.start()
        // Built outside setContent, so the same splash instance survives every recomposition.
        val splash = data.viewModel(compose.activity, SplashViewModel::class.java)
        val routes = mutableListOf<AppRoute.DetailRoute>()
        var shownModel: HomepageViewModel? = null
        compose.setContent {
            if (handedOver == null) SplashScreen(model = splash, onNavigateTo = { handedOver = it })
            else CompositionLocalProvider(LocalContext provides data.main) {
                // remember keeps one homepage model across recompositions; shouldRefresh false
                // matches the route the splash hands over.
                val model = remember { data.viewModel(compose.activity, HomepageViewModel::class.java, "shouldRefresh" to false) }
                // also exposes the shown model to the test; each requested detail route is
                // appended, so routes.last() belongs to the latest tap.
                HomepageScreen(model = model.also { shownModel = it }, onNavigateTo = { routes += it })
            }
        }
        compose.until { handedOver != null }
        assertEquals(false, (handedOver as AppRoute.HomeUrlRoute.HomeUrlRouteItem).shouldRefresh)
        compose.until { shownModel?.uiState?.value?.newsBoxes?.isNotEmpty() == true }
        val home = shownModel!!
        // nextStartedActivity takes the oldest recorded start off the queue; draining this one now
        // lets the partner and ticker taps read their own intents.
        shadowOf(data.main).nextStartedActivity // the notifications permission request, which StartTest follows

        // Every box type the server lays out is drawn: a title of each box with articles, and the others' own texts.
        val boxes = home.uiState.value.newsBoxes
        // Distinct types are counted, so every NewsBoxType value but one must appear, however many
        // boxes share a type; an enum of 12 values, for example, needs 11 different types.
        assertEquals(NewsBoxType.values().size - 1, boxes.map { it.type }.toSet().size)
        val list = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
        // Scrolling to each box's last title proves that box is drawn to its end;
        // performScrollToNode fails when no node matches.
        boxes.mapNotNull { it.summaries.lastOrNull()?.title }.forEach { list.performScrollToNode(hasText(it)) }
        listOf(text(R.string.box_live_feed_protv_text), "Cluj-Napoca", "Leu", text(R.string.box_item_time_title_button_text))
            .forEach { list.performScrollToNode(hasText(it, substring = true, ignoreCase = true)) }

        // Taps: see more, live feed, a partner link, an article (with its box's ids), a linked and an article ticker.
        compose.onNodeWithText(text(R.string.box_item_time_title_button_text)).performClick()
        // single fails unless exactly one box is a NewsBoxTimeTitle; its see-more tap must open
        // that box's source as a category.
        assertEquals((boxes.single { it is NewsBoxTimeTitle } as NewsBoxTimeTitle).source, (routes.last() as CategoryDetailRoute).source)
        list.performScrollToNode(hasText(text(R.string.box_live_feed_protv_text)))
        compose.onNodeWithText(text(R.string.box_live_feed_protv_text)).performClick()
        assertEquals(VideoDetailRoute, routes.last())
        val partner = boxes.single { it.type == NewsBoxType.BOX_NEWS_PARTNERS }.summaries.first()
        // Title and uppercased label together pick the partner card, since the title alone may
        // match other nodes.
        val card = hasText(partner.title) and hasText(partner.label.uppercase())
        list.performScrollToNode(card)
        compose.onNode(card).performClick()
        assertEquals(partner.url, shadowOf(data.main).nextStartedActivity.dataString)
        // Titles from all boxes and tickers are pooled, so a title counted once can be matched by
        // onNodeWithText, which fails when several nodes match.
        val titles = boxes.flatMap { it.summaries }.map { it.title } + home.uiState.value.newsTickers.map { it.title }
        // Partner cards are skipped because their tap starts an activity instead of adding a
        // route.
        val box = boxes.first { it.type != NewsBoxType.BOX_NEWS_PARTNERS && it.summaries.any { s -> titles.count { it == s.title } == 1 } }
        val tapped = box.summaries.first { s -> titles.count { it == s.title } == 1 }
        list.performScrollToNode(hasText(tapped.title))
        compose.onNodeWithText(tapped.title).performClick()
        (routes.last() as ArticleDetailRoute).run {
            assertEquals(tapped.articleId, articleId)
            // The route carries the tapped id and the ids of all of its box's summaries in box
            // order.
            assertEquals(box.summaries.map { it.articleId }, boxArticleIds)
        }
        list.performScrollToNode(hasText("Programul complet al meciurilor de azi"))
        compose.onNodeWithText("Programul complet al meciurilor de azi").performClick()
        assertEquals("${data.origin}/sport/program", shadowOf(data.main).nextStartedActivity.dataString)
        // This title can appear in more than one node, so the first is tapped; its route's box ids
        // hold only that article.
        compose.onAllNodesWithText("Cod galben de ninsori în zece județe").onFirst().performClick()
        assertEquals(listOf("1001"), (routes.last() as ArticleDetailRoute).boxArticleIds)

        // Pull to refresh reloads the boxes.
        list.performTouchInput { swipeDown() }
        // The flag is read right after the swipe: it must already be set before the test waits for
        // it to clear.
        assertTrue(home.uiState.value.isReloading)
        compose.until { !home.uiState.value.isReloading }
        compose.onAllNodesWithText(boxes.first().summaries.first().title).onFirst().assertExists()
    }

    /**
     * Serves a latest version of 45000, and a minimum of 45000 when mandatory. The dialog title
     * variant depends on mandatory, and confirm must open the store page for this package. The
     * dismiss button shows only for an optional update.
     */
    private fun update(mandatory: Boolean) {
        data.start { it.getAsJsonObject("version").run { addProperty("latest", 45000); if (mandatory) addProperty("minimum", 45000) } }
        splash()
        val message = "O versiune nouă a aplicației este disponibilă."
        val title = text(if (mandatory) R.string.update_description_first_variant else R.string.update_description_second_variant)
        assertDialog(title, text(R.string.app_version, message))
        compose.onNodeWithText(text(R.string.update_popup_confirm_label)).performClick()
        // The store intent is started from data.context, so it is read from that shadow and not
        // from data.main's.
        assertEquals("market://details?id=${data.context.packageName}", shadowOf(data.context).nextStartedActivity.dataString)
        assertEquals(!mandatory, compose.onAllNodesWithText(text(R.string.update_popup_dismiss_label)).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aMandatoryUpdateOnlyOffersTheStore() {
        update(mandatory = true)
        assertNull(handedOver)
    }

    @Test
    fun anOptionalUpdateCanBePutOffAndTheSplashGoesOn() {
        update(mandatory = false)
        compose.onNodeWithText(text(R.string.update_popup_dismiss_label)).performClick()
        compose.until { handedOver != null }
    }

    @Test
    fun anOptionalUpdatePutOffBeforeAFailingApiLetsTheRetryGoOn() {
        val optional = { it: JsonObject -> it.getAsJsonObject("version").addProperty("latest", 45000) }
        // Removing homepage makes the API fail once the update dialog is dismissed.
        data.start { optional(it); it.remove("homepage") }
        splash()
        compose.until { compose.onAllNodesWithText(text(R.string.update_popup_dismiss_label)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.update_popup_dismiss_label)).performClick()
        assertDialog(text(R.string.label_dialog_api_error_title), text(R.string.label_dialog_api_error_content))
        // Serves again with the optional update but keeps homepage in, so the retry succeeds.
        data.serve(optional)
        compose.onNodeWithText(text(R.string.retry)).performClick()
        compose.until { handedOver != null }
    }

    @Test
    fun aFailingApiShowsTheErrorDialog() {
        data.start { it.remove("homepage") }
        splash()
        assertDialog(text(R.string.label_dialog_api_error_title), text(R.string.label_dialog_api_error_content))
        compose.onNodeWithText(text(R.string.retry)).assertExists()
        assertNull(handedOver)
    }

    @Test
    fun offlineWithNothingStoredAsksToTryAgainAndGoesOnOnceOnline() {
        // Starts without serving, so with nothing stored the splash shows the no-internet dialog.
        data.start(serve = false)
        splash()
        assertDialog(text(R.string.label_dialog_error_title), text(R.string.label_dialog_no_internet_content))
        data.serve()
        compose.until { data.online == true }
        // Coming online alone does not hand over; the handover waits for the try again tap.
        assertNull(handedOver)
        compose.onNodeWithText(text(R.string.try_again)).performClick()
        compose.until { handedOver != null }
        assertFalse(compose.onAllNodesWithText(text(R.string.label_dialog_no_internet_content)).fetchSemanticsNodes().isNotEmpty())
    }
}
