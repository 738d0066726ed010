/*
 * End-to-end checks that drive the app's screens through a Compose test rule and Robolectric
 * shadows. Before each test, the api rule starts a local NewsApiServer on a free port and points
 * the newsapi.baseUrl property at it; the Compose rule comes after it. Most tests launch
 * MainActivity through start, then find nodes by visible text and poll with wait until the
 * expected text appears. Others call a service or the worker factory directly and check what
 * Android records: permission requests, posted notifications and saved intents. Fixed titles come
 * from the stub server's content.
 */
package com.zenvatra.newsreader.stirileprotv.ro

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipeLeft
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di2.DatabaseModule
import app.di2.NetworkModule
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.messaging.RemoteMessage
import com.zenvatra.newsreader.stirileprotv.ro.data.services.notifications.FCMNotificationService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.workers.NewsBoxCacheWorker
import com.zenvatra.newsreader.stirileprotv.ro.ui.until
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.newsapi.NewsApiServer

/**
 * The app as the host starts it: the real App and MainActivity, against the news API replacement. Its own
 * instrumentation setting gives it its own sandbox, so the process-wide state the real App starts (Firebase,
 * DataStore, WorkManager) stays out of the other tests' sandbox.
 */
@RunWith(ProvidersRunner::class)
@Config(qualifiers = "w360dp-h1200dp", instrumentedPackages = ["stubs.newsapi"])
class StartTest {
    /**
     * One server per test instance; it is started and stopped by the api rule around each test.
     */
    private val server = NewsApiServer()
    /**
     * Scheme, host and port the server returned from start(0); the image test builds its image URL
     * from it.
     */
    private lateinit var origin: String

    /**
     * Order 0 puts the server up and the base-URL property set before the Compose rule and before
     * any activity is launched. after clears the property so it does not leak into later tests.
     */
    @get:Rule(order = 0) val api = object : ExternalResource() {
        override fun before() {
            origin = server.start(0)
            System.setProperty("newsapi.baseUrl", "$origin/api/v3/")
        }
        override fun after() {
            server.stop()
            System.clearProperty("newsapi.baseUrl")
        }
    }
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    /**
     * The real App, since this class runs with the default application; text resolves string
     * resources through it.
     */
    private val context = ApplicationProvider.getApplicationContext<App>()
    private fun text(id: Int) = context.getString(id)
    /**
     * True if any node has the text, including nodes of screens kept behind at zero size.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * Stricter than shows: at least one node with the text must have a non-zero width, so hidden
     * copies on screens behind do not count.
     */
    private fun drawn(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().any { it.boundsInRoot.width > 0 }

    /** Waits as [until] does; on a time-out prints what shows. */
    private fun wait(done: () -> Boolean) = try {
        // A time-out from until surfaces as IllegalStateException, which is caught here.
        compose.until(done)
    } catch (e: IllegalStateException) {
        // Dumps the whole unmerged semantics tree so a failed wait shows what was on screen, then
        // rethrows the same exception.
        println(compose.onRoot(useUnmergedTree = true).printToString()); throw e
    }

    /** Launches MainActivity and waits until the splash has handed over to the homepage's boxes. */
    private fun start(intent: Intent = Intent(context, MainActivity::class.java)) =
        ActivityScenario.launch<MainActivity>(intent).also { wait { shows(HOMEPAGE_TITLE) } }

    /** The first two articles of section 105 (Sănătate) as the server pages them. */
    private fun sectionTitles() = NetworkModule().run {
        // Builds its own API client with the same NetworkModule chain the app uses, so the titles
        // come from the same server the app reads.
        val api = provideApiService(provideRetrofit(provideOkHttpClient(provideLoggingInterceptor()), provideGson()))
        // The general sources hold a category URL template; its [category_id] placeholder becomes
        // 105. Either !! throws if the server leaves the field out.
        val url = runBlocking { api.getGeneralSources() }.general!!.categoryDetails!!.replace("[category_id]", "105")
        // Takes the first two titles of the page; the test destructures them, so a page with fewer
        // than two articles fails there, and a null title fails here.
        runBlocking { api.loadArticlesPage(url, 21, 0) }.articles.take(2).map { it.title!! }
    }

    @Test
    fun splashHandsOverToTheHomepageTheGrantIsSavedAndBackFinishes() {
        // start returns only once the homepage title shows, so the permission request below has
        // already been made.
        val scenario = start()
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Horoscop", ignoreCase = true))
        scenario.onActivity {
            // Robolectric's record of the latest permission request; single() fails unless exactly
            // one permission was asked for.
            val request = shadowOf(it).lastRequestedPermission
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
            // Feeds a grant back through the activity's callback, as the system dialog would.
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        val enabled = booleanPreferencesKey("NOTIFICATIONS_ENABLED_KEY")
        // Reads the same DataStore the app writes to, through DatabaseModule.
        val prefs = DatabaseModule.provideUserPrefsDataStore(context)
        // The grant is saved asynchronously, so the test polls the stored flag until it reads true
        // instead of checking it once.
        wait { runBlocking { prefs.data.first()[enabled] } == true }
        // A back press on the homepage must finish the activity rather than navigate inside it.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); assertTrue(it.isFinishing) }
    }

    @Test
    fun messageBecomesANotificationThatOpensItsArticle() {
        // Granted first so the service can post the notification without the system permission.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric runs the service's create step, so it is set up as Android would set it up
        // before a message arrives.
        val service = Robolectric.buildService(FCMNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").addData("title", "T").addData("article_id", "1002").build())
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("T", notification.extras.getString(Notification.EXTRA_TITLE))
        // The notification's PendingIntent keeps its intents in the shadow; last() is the one that
        // would be sent on tap.
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals("1002", intent.getStringExtra("article_id"))
    }

    @Test
    fun drawerOpensASectionWhoseArticleOpensAndThePagerSwipesToTheNext() {
        start()
        // Fetched after start so the server is already up; the pair's order matches the section
        // list order.
        val (first, second) = sectionTitles()
        // The drawer is opened through the icon's content description, not its text.
        compose.onNodeWithContentDescription(text(R.string.menu)).performClick()
        wait { shows("SĂNĂTATE") }
        compose.onNodeWithText("SĂNĂTATE").performClick()
        wait { shows(first) }
        compose.onAllNodesWithText(first).onFirst().performClick()
        // Waits until no node carries the second title at all, so the later wait for it can only
        // pass once the pager brings that article.
        wait { !shows(second) }
        val tutorial = text(R.string.article_swipe_tutorial_text)
        // The swipe tutorial overlay appears only when not yet dismissed; it is clicked away so
        // the swipe reaches the pager.
        if (shows(tutorial)) compose.onNodeWithText(tutorial).performClick()
        // A left swipe moves the pager to the next article of the section.
        compose.onRoot().performTouchInput { swipeLeft() }
        wait { shows(second) }
        // The screens behind keep their nodes, at zero size; the pager's page shows the next article.
        assertTrue(drawn(second))
    }

    @Test
    fun appBarOpensSearchWithItsResults() {
        start()
        compose.onNodeWithContentDescription(text(R.string.search)).performClick()
        // Types the query into the only text field and submits it with the keyboard action.
        compose.onNode(hasSetTextAction()).run { performTextInput("ninsori"); performImeAction() }
        // The ticker text leaving the tree marks that the homepage is gone; the homepage title
        // contains ninsori, so it is expected back as a result.
        wait { !shows(TICKER) && shows(HOMEPAGE_TITLE) }
        // The results header is built from the same string resource with the query, compared
        // without case.
        compose.onNodeWithText(context.getString(R.string.search_box_news_title, "ninsori"), ignoreCase = true).assertIsDisplayed()
    }

    @Test
    fun notificationIntentOpensItsArticle() {
        ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java).putExtra("article_id", "1002"))
        // The published-at label shows only on an article screen, so it marks that the article has
        // opened.
        wait { shows(text(R.string.label_article_published_at)) }
        compose.onAllNodesWithText("Trafic restricționat pe Autostrada Soarelui").onFirst().assertIsDisplayed()
    }

    @Test
    fun aRelatedArticleOpensOverItsArticleAndBackReturnsToIt() {
        // The swipe tutorial was seen before (its overlay on each pager page would take the back press).
        runBlocking { UserPreferenceServiceImpl(Dispatchers.IO, DatabaseModule.provideUserPrefsDataStore(context)).saveShouldDisplayTutorial(false) }
        val scenario = start()
        // Opens the first article listed on the homepage.
        compose.onAllNodesWithText(HOMEPAGE_TITLE).onFirst().performClick()
        // Drawn text from the first article; drawn rather than shows, because hidden screens keep
        // zero-size nodes.
        wait { drawn("IOANA MARINESCU") }
        val related = compose.onAllNodesWithText("Trafic restricționat pe Autostrada Soarelui")
        // Clicks the first related link that has a non-zero width; if none does, indexOfFirst
        // gives -1 and indexing fails.
        related[related.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.width > 0 }].performScrollTo().performClick()
        // Drawn text from the related article, so the related screen is now on top.
        wait { drawn("MIHAI DOBRE") }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // After back, the first article's text is drawn again, so back returned to it rather than
        // leaving.
        wait { drawn("IOANA MARINESCU") }
    }

    @Test
    fun appsWorkerFactoryMakesTheCacheWorkerAndItsImageLoaderLoadsAServerImage() {
        // The WorkManager configuration the real App supplies; its factory must know the app's
        // workers.
        val factory = context.workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        // Built by hand because no WorkManager runs the worker; the progress and foreground
        // updaters throw, since nothing here should call them.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.IO, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        // Only creation is checked; the worker is never started.
        assertTrue(factory.createWorker(context, NewsBoxCacheWorker::class.java.name, params) is NewsBoxCacheWorker)
        // Path on the stub server started by the api rule.
        val request = ImageRequest.Builder(context).data("$origin/images/original/blue.png").build()
        // The load runs off the test thread; wait polls for completion, so the later runBlocking
        // returns at once.
        val load = GlobalScope.async { context.newImageLoader().execute(request) }
        wait { load.isCompleted }
        // Only a successful load passes; an error result fails the check.
        assertTrue(runBlocking { load.await() } is SuccessResult)
    }

    /**
     * Texts served by the stub server: the homepage's lead title and a ticker item.
     */
    private companion object {
        const val HOMEPAGE_TITLE = "Cod galben de ninsori în zece județe"
        const val TICKER = "Programul complet al meciurilor de azi"
    }
}
