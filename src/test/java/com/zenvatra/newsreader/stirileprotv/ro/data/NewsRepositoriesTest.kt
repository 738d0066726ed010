/*
 * Runs the data layer end to end against the stub news server started on a free port. Each test
 * builds DataGraph instances, whose repositories and services share one Room database and the API
 * client. The first test follows the homepage. It is fetched online, the offline cache worker is
 * scheduled according to the saved strategy, the worker is run once, and the same database then
 * serves the homepage after the server stops. The second test covers the general sources,
 * categories and UI titles that are loaded at start.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import coil.imageLoader
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxHoroscope
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxWeather
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ResourceTemplateArgs
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.CategoryRepositoryImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.OfflineCacheStrategy
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2
import com.zenvatra.newsreader.stirileprotv.ro.data.workers.NewsBoxCacheWorker
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.newsapi.NewsApiServer

/** Repositories, services and the offline worker against the news API replacement in stubs/ and Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsRepositoriesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = NewsApiServer()
    private val graphs = mutableListOf<DataGraph>()

    /**
     * start(0) picks a free port and returns the server origin. The API base URL is published as a
     * system property, and each test calls this before it builds a graph.
     */
    private fun serve() = server.start(0).also { System.setProperty("newsapi.baseUrl", "$it/api/v3/") }

    /**
     * Every graph is recorded so that stop() can close it, including the offline graph that reuses
     * an existing database.
     */
    private fun graph(database: Database? = null) = DataGraph(context, database).also { graphs += it }

    @After
    fun stop() {
        graphs.forEach { it.close() }
        server.stop()
        // Clearing the property keeps one test's port from leaking into the next.
        System.clearProperty("newsapi.baseUrl")
    }

    @Test
    fun homepageLoadsSchedulesTheWorkerWhoseCacheServesItOffline() {
        serve()
        val g = graph()
        // WorkManager may already have been initialized in this process, and initializing it twice
        // throws, hence the check.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, androidx.work.Configuration.Builder().build())
        // Reads the unique work that the homepage fetch enqueues, named after the worker's
        // qualified class name.
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork(NewsBoxCacheWorker::class.qualifiedName!!).get() }
        drive { g.sources.refreshSources(); g.prefs.saveOfflineCacheStrategy(OfflineCacheStrategy.NO_CACHE) }
        assertTrue(drive { g.homepage.fetch() } is Result2.Success)
        // With NO_CACHE saved, a successful fetch enqueues no cache work.
        assertTrue(work().isEmpty())

        // The layout is fetched straight from the API so that the repository's boxes can be
        // compared with the raw response.
        val layout = drive { g.api.fetchNewsBoxes(g.sources.getGeneralSources().webApi.homepage) }
        val boxes = drive { g.homepage.get() }
        assertEquals(layout.map { NewsBoxType.fromCode(it.type) }, boxes.map { it.type })
        val lead = boxes.first { it.type == NewsBoxType.BOX_NEWS_IMAGE_TITLE_LEAD }
        assertEquals(drive { g.api.getArticleSummaries(lead.url!!) }.articles.map { it.url }, lead.summaries.map { it.url })
        assertEquals(12, boxes.filterIsInstance<NewsBoxHoroscope>().single().horoscope.horoscopeSummary.zodiacSigns.size)
        assertTrue(boxes.filterIsInstance<NewsBoxWeather>().single().weather.weatherSummary.cities.isNotEmpty())

        drive { g.prefs.saveOfflineCacheStrategy(OfflineCacheStrategy.WIFI_AND_MOBILE_DATA_SYNC); g.homepage.fetch() }
        // Switching to WIFI_AND_MOBILE_DATA_SYNC and fetching again enqueues one unit of work that
        // requires any connected network.
        assertEquals(NetworkType.CONNECTED, work().single().constraints.requiredNetworkType)

        // The worker as AppComponent builds it, run once.
        val executor = Executor { it.run() }
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, g.io, WorkManagerTaskExecutor(executor), androidx.work.DefaultWorkerFactory,
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        val worker = NewsBoxCacheWorker(context, params, g.database, g.imageCache, g.io, g.articles, g.loader, g.homepage, g.prefs)
        assertEquals(ListenableWorker.Result.success(), drive { worker.doWork() })
        // Only boxes that the layout marks show_offline and that have summaries are expected to
        // have their articles cached.
        val offline = layout.filter { it.showOffline == true }
        val offlineArticleBoxes = boxes.filter { box -> box.summaries.isNotEmpty() && offline.any { NewsBoxType.fromCode(it.type) == box.type } }
        val cachedUrls = offlineArticleBoxes.flatMap { box -> box.summaries.map { it.url } }.toSet()
        assertEquals(cachedUrls, drive { g.database.articleSummaryDao().get() }.map { it.url }.toSet())
        assertEquals(cachedUrls, drive { g.database.articleDetailDao().get() }.map { it.url }.toSet())
        val article = lead.summaries.first { it.style != "live" }
        val storedBody = drive { g.database.articleDetailDao().getByUrl(article.url) }!!.body!!
        val localImage = Regex("src=\"file://([^\"]+)\"").find(storedBody)!!.groupValues[1]
        assertTrue(File(localImage).length() > 0)
        // The lead image is expected in Coil's disk cache under the resized URL, computed for the
        // screen width and a 1.781 aspect ratio.
        val leadImage = drive { g.resize.getResizedUrl(article.image, android.content.res.Resources.getSystem().displayMetrics.widthPixels, 1.781f, true) }
        assertNotNull(context.imageLoader.diskCache!!.openSnapshot(leadImage.url)?.also { it.close() })

        // Offline: the fetch fails, the stored boxes come back with their summaries, articles come from Room.
        server.stop()
        // A new graph over the same database, so nothing in memory from the online graph can
        // answer.
        val off = graph(g.database)
        assertTrue(drive { off.homepage.fetch() } is Result2.Error)
        drive { off.homepage.loadFromStorage() }
        val stored = drive { off.homepage.get() }
        // In layout order (the stored position), horoscope boxes last.
        assertEquals(offline.map { NewsBoxType.fromCode(it.type) }.sortedBy { it == NewsBoxType.BOX_HOROSCOPE }, stored.map { it.type })
        val storedLead = stored.first { it.type == NewsBoxType.BOX_NEWS_IMAGE_TITLE_LEAD }
        assertEquals(lead.summaries.map { it.url }.toSet(), storedLead.summaries.map { it.url }.toSet())
        assertTrue(storedLead.summaries.all { it.isCached })
        assertEquals(12, stored.filterIsInstance<NewsBoxHoroscope>().single().horoscope.horoscopeSummary.zodiacSigns.size)
        // A live article is read back offline and is still flagged live.
        val liveId = boxes.flatMap { it.summaries }.first { it.style == "live" }.articleId
        assertTrue(drive { off.articles.fetchArticleDetail(liveId, false) }!!.isLive)
    }

    @Test
    fun generalSourcesCategoriesAndTitlesAtStart() {
        val origin = serve()
        val g = graph()
        assertFalse(drive { g.sources.hasCachedSources() })
        assertTrue(drive { g.sources.refreshSources() } is Result2.Success)
        assertTrue(drive { g.sources.hasCachedSources() })
        // The stored search URL is built on the served origin, which shows that the sources came
        // from this server.
        assertTrue(drive { g.sources.getGeneralSources() }.general.search.startsWith(origin))

        val categories = CategoryRepositoryImpl(g.io, g.sources, g.api, g.database.categoryDao(), g.connectivity)
        drive { categories.load() }
        val names = drive { categories.getCategories() }.map { it.name }
        val remote = drive { g.api.getCategories("$origin/api/v3/setup/categories") }.map { it.name }
        // The repository puts one entry before and one after the remote categories, so dropping
        // the first and the last must leave exactly the remote names in order.
        assertEquals(remote, names.drop(1).dropLast(1))

        // The titles are formatted from string resources, and "ninsori" is passed into the search
        // title template.
        val titles = drive { g.ui.fetchUIResources(ResourceTemplateArgs("ninsori")) }
        assertEquals(context.getString(com.zenvatra.newsreader.stirileprotv.ro.R.string.search_box_news_title, "ninsori"), titles.searchBoxNewsTitle)
        assertEquals(context.getString(com.zenvatra.newsreader.stirileprotv.ro.R.string.top_read_title), titles.topRead)
    }

}
