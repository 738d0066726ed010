package com.zenvatra.newsreader.stirileprotv.ro.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.DatabaseModule
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.*
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Category
import com.zenvatra.newsreader.stirileprotv.ro.data.models.CategoryType
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSources
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LabelPartners
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ZodiacIcon
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = DatabaseModule.provideDatabase(context)

    @After
    fun close() = db.close()

    private fun box(type: String, position: Int) =
        NewsBoxEntity(0, type, "t$position", 5, 0, "src", true, null, null, null, null, position)

    private fun summary(url: String, parent: Long, modified: Long? = 1) = ArticleSummaryEntity(
        0, parent, "s", "r-$url", "T $url", null, "Sec", 3, 10, modified, true, "img", false, url,
        null, true, LabelPartners("p", null)
    )

    @Test
    fun homepageBoxesReadBackWithSummariesInOrderAndHoroscope() = runBlocking {
        val boxes = db.newsBoxDao()
        val second = boxes.insert(box("BoxNewsSlider", 1))
        val first = boxes.insert(box("BoxNewsList", 0))
        val horoscopeBox = boxes.insert(box("BoxHoroscop", 2))
        val stored = listOf(summary("c", second), summary("a", second), summary("b", first))
        db.articleSummaryDao().insertAll(stored)
        db.horoscopeDao().insert(HoroscopeEntity(parentId = horoscopeBox, generalText = "g"))
        db.zodiacSignDao().insert(listOf(ZodiacSignEntity(zodiacSign = ZodiacIcon.LEU, url = "u1"), ZodiacSignEntity(zodiacSign = null, url = "u2")))

        assertTrue(context.getDatabasePath("database.db").exists())
        assertEquals(3, boxes.getCount())
        assertEquals(listOf(first, second, horoscopeBox), boxes.get().map { it.id })
        val withSummaries = boxes.loadWithSummaries()
        assertEquals(listOf(box("BoxNewsList", 0).copy(id = first), box("BoxNewsSlider", 1).copy(id = second)), withSummaries.keys.toList())
        assertEquals(listOf("b"), withSummaries.values.first().map { it.url })
        val read = withSummaries.values.last()
        assertEquals(stored.take(2).map { it.copy(id = 0) }, read.map { it.copy(id = 0) })
        assertEquals(read, db.articleSummaryDao().getByNewsBoxId(second))
        val horoscope = boxes.loadWithHoroscope().entries.single()
        assertEquals(horoscopeBox, horoscope.key.id)
        assertEquals("g", horoscope.value.single().generalText)
        assertEquals(listOf(ZodiacIcon.LEU to "u1", null to "u2"), db.zodiacSignDao().get().map { it.zodiacSign to it.url })
    }

    @Test
    fun categoriesKeepDrawerOrderAndReplaceById() = runBlocking {
        val dao = db.categoryDao()
        dao.insert(Category.home("home-url"))
        dao.insertAll(listOf(Category(7, "B", "d", "f7", CategoryType.REMOTE_CATEGORY, 2), Category(3, "A", "d", "f3", CategoryType.REMOTE_CATEGORY, 1)))
        dao.insert(Category.settings())
        dao.insert(Category(7, "B2", "d", "f7", CategoryType.REMOTE_CATEGORY, 2))
        val read = dao.get()
        assertEquals(listOf(99999L, 3L, 7L, 99998L), read.map { it.id })
        assertEquals(Category.home("home-url"), read.first())
        assertEquals("B2", read[2].name)
        assertEquals(CategoryType.SETTINGS, read.last().type)
        dao.clearAll()
        assertEquals(0, dao.get().size)
    }

    @Test
    fun articleDetailIsFoundByRemoteIdWithItsOwnChildren() = runBlocking {
        val detail = ArticleDetailEntity(0, "a-77", "st", "Title", "Sec", 3, 20, 10, "url-1", "sum", "<p>b</p>")
        db.articleDetailDao().insert(detail.copy(remoteArticleId = "other", url = "url-0"))
        val id = db.articleDetailDao().insert(detail)
        for (article in listOf(id - 1, id)) {
            db.articleDetailAuthorDao().insertAll(listOf(ArticleDetailAuthorEntity(articleId = article, authorId = "au$article", authorName = "N")))
            db.articleDetailImageDao().insertAll(listOf(ArticleDetailImageEntity(0, article, "i$article", null, true, "f.jpg", 5)))
            db.articleDetailSourceDao().insertAll(listOf(ArticleDetailSourceEntity(0, article, "s$article"), ArticleDetailSourceEntity(0, article, "x")))
            db.articleDetailVideoDao().insertAll(listOf(ArticleDetailVideoEntity(0, article, 9, "v$article", null, "file", "th", 1, false, 6)))
        }

        val read = db.articleDetailDao().getByArticleId("a-77")!!
        assertEquals(detail.copy(id = id), read)
        assertNull(db.articleDetailDao().getByArticleId(id.toString()))
        assertEquals(read, db.articleDetailDao().getByUrl("url-1"))
        assertEquals(listOf("au$id"), db.articleDetailAuthorDao().getBy(id).map { it.authorId })
        val image = db.articleDetailImageDao().getBy(id).single()
        assertEquals(ArticleDetailImageEntity(image.id, id, "i$id", null, true, "f.jpg", 5), image)
        assertEquals(listOf("s$id", "x"), db.articleDetailSourceDao().getBy(id).map { it.toResponse() })
        val video = db.articleDetailVideoDao().getBy(id).single()
        assertEquals(ArticleDetailVideoEntity(video.id, id, 9, "v$id", null, "file", "th", 1, false, 6), video)
    }

    @Test
    fun cacheWorkerRelinksAndClearsOnlyWhatItNames() = runBlocking {
        val summaries = db.articleSummaryDao()
        summaries.insertAll(listOf(summary("keep", 1), summary("gone", 1)))
        val kept = summaries.getByUrl("keep")!!
        summaries.update(kept.id, 42)
        assertEquals(listOf(kept.copy(parentId = 42)), summaries.getByNewsBoxId(42))
        assertNull(summaries.getByUrl("missing"))

        val details = db.articleDetailDao()
        details.insert(ArticleDetailEntity(0, "1", null, null, null, null, null, null, "gone", null, null))
        details.insert(ArticleDetailEntity(0, "2", null, null, null, null, null, null, "keep", null, null))
        summaries.clearByUrl("gone")
        details.clearByUrl("gone")
        assertEquals(listOf("keep"), summaries.get().map { it.url })
        assertEquals(listOf("keep"), details.get().map { it.url })

        val authors = db.articleDetailAuthorDao()
        authors.insertAll(listOf(ArticleDetailAuthorEntity(articleId = 5, authorId = "a", authorName = null), ArticleDetailAuthorEntity(articleId = 5, authorId = "b", authorName = null)))
        authors.clearByLocalId(authors.get().first { it.authorId == "a" }.id)
        assertEquals(listOf("b"), authors.get().map { it.authorId })
        val images = db.articleDetailImageDao()
        images.insertAll(listOf(ArticleDetailImageEntity(0, 5, "a", null, null, null, null), ArticleDetailImageEntity(0, 5, "b", null, null, null, null)))
        images.clearByLocalId(images.get().first { it.name == "a" }.id)
        assertEquals(listOf("b"), images.get().map { it.name })
        val sources = db.articleDetailSourceDao()
        sources.insertAll(listOf(ArticleDetailSourceEntity(0, 5, "a"), ArticleDetailSourceEntity(0, 5, "b")))
        sources.clearByLocalId(sources.get().first { it.source == "a" }.id)
        assertEquals(listOf("b"), sources.get().map { it.source })
        val videos = db.articleDetailVideoDao()
        videos.insertAll(listOf(ArticleDetailVideoEntity(0, 5, null, "a", null, null, null, null, null, null), ArticleDetailVideoEntity(0, 5, null, "b", null, null, null, null, null, null)))
        videos.clearByLocalId(videos.get().first { it.name == "a" }.id)
        assertEquals(listOf("b"), videos.get().map { it.name })

        summaries.clearAll(); details.clearAll(); authors.clearAll(); images.clearAll(); sources.clearAll(); videos.clearAll()
        db.newsBoxDao().clearAll(); db.horoscopeDao().clearAll(); db.zodiacSignDao().clearAll()
        assertTrue(listOf(summaries.get(), details.get(), authors.get(), images.get(), sources.get(), videos.get(), db.newsBoxDao().get(), db.horoscopeDao().get(), db.zodiacSignDao().get()).all { it.isEmpty() })
        assertEquals(0, db.newsBoxDao().getCount())
    }

    @Test
    fun generalSourcesAreStoredOnceUntilCleared() = runBlocking {
        val dao = db.generalSourcesDao()
        assertEquals(0, dao.getRowCount())
        val first = GeneralSources.default()
        val second = first.copy(webApi = first.webApi.copy(homepage = "http://new/home"))
        dao.insert(first)
        dao.insert(second)
        assertEquals(listOf(first), dao.get())
        dao.clearAll()
        dao.insert(second)
        assertEquals(1, dao.getRowCount())
        assertEquals(listOf(second), dao.get())
    }
}
