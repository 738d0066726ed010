package com.zenvatra.newsreader.stirileprotv.ro.data

import android.app.Application
import app.di2.NetworkModule
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSources
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SearchRequestPayload
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import com.zenvatra.newsreader.stirileprotv.ro.utils.replaceCategoryId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.newsapi.NewsApiServer

/** The app's API client (NetworkModule + ApiService) against the news API replacement in stubs/. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsApiClientTest {
    private val server = NewsApiServer()
    private lateinit var origin: String
    private lateinit var api: ApiService
    private lateinit var sources: GeneralSources

    @Before
    fun start() {
        origin = server.start(0)
        System.setProperty("newsapi.baseUrl", "$origin/api/v3/")
        val module = NetworkModule()
        api = module.provideApiService(
            module.provideRetrofit(module.provideOkHttpClient(module.provideLoggingInterceptor()), module.provideGson())
        )
        sources = runBlocking { GeneralSources.fromResponse(api.getGeneralSources()) }
    }

    @After
    fun stop() {
        System.clearProperty("newsapi.baseUrl")
        server.stop()
    }

    @Test
    fun homepageBoxesPageTheirFeedsAndFixedExampleUrlsReachTheSetting() = runBlocking {
        val boxes = api.fetchNewsBoxes(sources.webApi.homepage)
        assertEquals(NewsBoxType.entries.toSet() - NewsBoxType.NOT_IMPLEMENTED, boxes.map { NewsBoxType.fromCode(it.type) }.toSet())
        val timeTitle = NewsBoxTimeTitle.fromResponse(boxes.first { it.type == "BoxNewsTimeTitle" })
        val latest = api.getArticleSummaries(sources.general.latestNews).articles.map { it.articleId }
        assertEquals(latest.drop(timeTitle.offset).take(timeTitle.count), api.getArticleSummaries(timeTitle.url).articles.map { it.articleId })
        val categories = api.getCategories("https://app-api-v2.newsapp.example/api/v3/setup/categories")
        assertEquals(listOf("Știri", "Sport", "Economie", "Externe", "Sănătate"), categories.map { it.name })
    }

    @Test
    fun sectionPagesBy21() = runBlocking {
        val url = replaceCategoryId(sources.general.categoryDetails, 101)
        val first = api.loadArticlesPage(url, 21, 0)
        val second = api.loadArticlesPage(url, 21, 21)
        assertEquals(27, first.articlesCount)
        assertEquals(listOf(21, 6), listOf(first.articles.size, second.articles.size))
        val all = (first.articles + second.articles)
        assertEquals(27, all.map { it.articleId }.toSet().size)
        assertTrue(all.all { it.sectionId == 101L })
    }

    @Test
    fun searchNeedsEveryKeyword() = runBlocking {
        val hit = api.searchArticles(sources.general.search, SearchRequestPayload("finala CUPEI", 21, 0))
        assertEquals(listOf("2001"), hit.articles.map { it.articleId })
        val miss = api.searchArticles(sources.general.search, SearchRequestPayload("finala tenis", 21, 0))
        assertEquals(0, miss.articlesCount)
        assertTrue(miss.articles.isEmpty())
    }

    @Test
    fun articleByIdMatchesItsSummaryAndAnUnknownIdIsAnError() = runBlocking {
        val summary = api.getArticleSummaries(sources.general.latestNews).articles.first { it.articleId == "1001" }
        val detail = api.getArticleDetail(sources.general.articleDetails, "1001")
        assertEquals(listOf(summary.title, summary.url, summary.modified), listOf(detail.title, detail.url, detail.modified))
        val src = Regex("<img src=\"([^\"]+)\"").find(detail.body!!)!!.groupValues[1]
        assertTrue(src.startsWith("$origin/images/original/"))
        val png = api.downloadFile(src).execute().body()!!.bytes()
        assertEquals("PNG", String(png, 1, 3))
        val error = assertThrows(HttpException::class.java) {
            runBlocking { api.getArticleDetail(sources.general.articleDetails, "999999") }
        }
        assertEquals(404, error.code())
    }
}
