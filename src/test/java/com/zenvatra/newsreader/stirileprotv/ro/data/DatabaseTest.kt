/*
 * Checks the Room database that DatabaseModule builds, under Robolectric, through its DAOs. The
 * tests cover homepage news boxes read back with their article summaries and horoscope, categories
 * kept in drawer order and replaced by id, and the relink and clear-by-URL queries. The last test
 * checks that the general sources row is stored only once until it is cleared. Every test works on
 * the single `db` held by the test instance, and `close()` shuts it after each test.
 */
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
    /**
     * Creates the on-disk database named "database.db", which the first test checks for.
     */
    private val db = DatabaseModule.provideDatabase(context)

    @After
    fun close() = db.close()

    /**
     * An id of 0 lets Room assign the key, and insert returns that key. The position is both the
     * last field and the title suffix: box("BoxNewsList", 0) gets title "t0" and position 0.
     */
    private fun box(type: String, position: Int) =
        NewsBoxEntity(0, type, "t$position", 5, 0, "src", true, null, null, null, null, position)

    /**
     * The url is the only field that varies between rows. The tests read rows back by it, and
     * parent is the id of the box the summary belongs to.
     */
    private fun summary(url: String, parent: Long, modified: Long? = 1) = ArticleSummaryEntity(
        0, parent, "s", "r-$url", "T $url", null, "Sec", 3, 10, modified, true, "img", false, url,
        null, true, LabelPartners("p", null)
    )

    @Test
    fun homepageBoxesReadBackWithSummariesInOrderAndHoroscope() = runBlocking {
        val boxes = db.newsBoxDao()
        // The boxes are inserted out of position order (position 1 first), so the reads below show
        // that ordering comes from the position, not from insertion.
        val second = boxes.insert(box("BoxNewsSlider", 1))
        val first = boxes.insert(box("BoxNewsList", 0))
        val horoscopeBox = boxes.insert(box("BoxHoroscop", 2))
        val stored = listOf(summary("c", second), summary("a", second), summary("b", first))
        db.articleSummaryDao().insertAll(stored)
        db.horoscopeDao().insert(HoroscopeEntity(parentId = horoscopeBox, generalText = "g"))
        // A null zodiac sign must survive the round trip, as the last assertion shows.
        db.zodiacSignDao().insert(listOf(ZodiacSignEntity(zodiacSign = ZodiacIcon.LEU, url = "u1"), ZodiacSignEntity(zodiacSign = null, url = "u2")))

        assertTrue(context.getDatabasePath("database.db").exists())
        assertEquals(3, boxes.getCount())
        // get() orders by position: first (0), second (1), horoscopeBox (2), whatever their ids
        // are.
        assertEquals(listOf(first, second, horoscopeBox), boxes.get().map { it.id })
        val withSummaries = boxes.loadWithSummaries()
        // The horoscope box has no summaries, so loadWithSummaries leaves it out. The two news
        // boxes are its keys, in position order.
        assertEquals(listOf(box("BoxNewsList", 0).copy(id = first), box("BoxNewsSlider", 1).copy(id = second)), withSummaries.keys.toList())
        assertEquals(listOf("b"), withSummaries.values.first().map { it.url })
        val read = withSummaries.values.last()
        // The slider's summaries come back in insertion order ("c" before "a"), not sorted by url.
        // Ids are zeroed because Room assigned them on insert.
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
        // The list is given with id 7 before id 3, but reading back follows the last field (1
        // before 2).
        dao.insertAll(listOf(Category(7, "B", "d", "f7", CategoryType.REMOTE_CATEGORY, 2), Category(3, "A", "d", "f3", CategoryType.REMOTE_CATEGORY, 1)))
        dao.insert(Category.settings())
        // Reinserting id 7 replaces the row rather than adding one, so there are still four
        // categories and the third is named "B2".
        dao.insert(Category(7, "B2", "d", "f7", CategoryType.REMOTE_CATEGORY, 2))
        val read = dao.get()
        // Home (99999) comes first and settings (99998) comes last, with the remote categories
        // between them in their own order.
        assertEquals(listOf(99999L, 3L, 7L, 99998L), read.map { it.id })
        assertEquals(Category.home("home-url"), read.first())
        assertEquals("B2", read[2].name)
        assertEquals(CategoryType.SETTINGS, read.last().type)
        dao.clearAll()
        assertEquals(0, dao.get().size)
    }

    @Test
    fun cacheWorkerRelinksAndClearsOnlyWhatItNames() = runBlocking {
        val summaries = db.articleSummaryDao()
        summaries.insertAll(listOf(summary("keep", 1), summary("gone", 1)))
        val kept = summaries.getByUrl("keep")!!
        // update(id, parentId) moves one summary to box 42. That box now returns exactly that row,
        // and "gone" stays under box 1.
        summaries.update(kept.id, 42)
        assertEquals(listOf(kept.copy(parentId = 42)), summaries.getByNewsBoxId(42))
        assertNull(summaries.getByUrl("missing"))

        val details = db.articleDetailDao()
        details.insert(ArticleDetailEntity(0, "1", null, null, null, null, null, null, "gone", null, null))
        details.insert(ArticleDetailEntity(0, "2", null, null, null, null, null, null, "keep", null, null))
        // clearByUrl deletes from summaries and details only the rows with that url, and "keep"
        // survives in both.
        summaries.clearByUrl("gone")
        details.clearByUrl("gone")
        assertEquals(listOf("keep"), summaries.get().map { it.url })
        assertEquals(listOf("keep"), details.get().map { it.url })

        val authors = db.articleDetailAuthorDao()
        authors.insertAll(listOf(ArticleDetailAuthorEntity(articleId = 5, authorId = "a", authorName = null), ArticleDetailAuthorEntity(articleId = 5, authorId = "b", authorName = null)))
        // Both authors share articleId 5. clearByLocalId therefore has to use the row's own id,
        // which removes only author "a".
        authors.clearByLocalId(authors.get().first { it.authorId == "a" }.id)
        assertEquals(listOf("b"), authors.get().map { it.authorId })
    }

    @Test
    fun generalSourcesAreStoredOnceUntilCleared() = runBlocking {
        val dao = db.generalSourcesDao()
        assertEquals(0, dao.getRowCount())
        val first = GeneralSources.default()
        val second = first.copy(webApi = first.webApi.copy(homepage = "http://new/home"))
        dao.insert(first)
        // The second insert has a different homepage, yet get() still returns `first`: while a row
        // exists, a new insert does not replace it.
        dao.insert(second)
        assertEquals(listOf(first), dao.get())
        dao.clearAll()
        // After clearAll the table is empty, so `second` is stored, and the count of 1 shows no
        // stale row remained.
        dao.insert(second)
        assertEquals(1, dao.getRowCount())
        assertEquals(listOf(second), dao.get())
    }
}
