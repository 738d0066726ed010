/*
 * Refreshes the offline cache of homepage news boxes as a WorkManager coroutine job. doWork runs
 * on the injected IO dispatcher and first does a full wipe if the last wipe is old enough. It then
 * clears the box, horoscope and zodiac tables, reads the cached homepage box list and fetches a
 * summary for each box. Boxes flagged for offline use are routed by type to the article or
 * horoscope savers, while the rest get only their box row. Article rows are kept between runs so
 * unchanged articles are re-linked instead of downloaded again, and a final sweep removes rows
 * whose parent box or article no longer exists.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.imagecache.ArticleImageCache
import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.HomepageNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.Database
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleSummariesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.HoroscopeSummariesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxSummaryResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleSummaryEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.HoroscopeEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.NewsBoxEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ZodiacSignEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ArticleService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.NewsBoxSummaryService
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceService

/**
 * Worker care se ocuppa cu salvarea namagazinatului provenit de la Box Service
 */
class NewsBoxCacheWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val database: Database,
    private val imageCacheService: ArticleImageCache,
    private val ioDispatcher: CoroutineDispatcher,
    private val articleLoaderService: ArticleService,
    private val newsBoxLoaderService: NewsBoxSummaryService,
    private val homepageNewsBoxRepository: HomepageNewsBoxRepository,
    private val userPreferenceService: UserPreferenceService,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Se verifica daca cache-ul mai este valid
     */
    private suspend fun cacheValidityExpired(): Boolean {
        // wipeAllLocalCache writes this timestamp, so expiry counts from the last full wipe; a
        // difference of exactly 604800000 ms already counts as expired because the comparison is
        // >=.
        val lastCacheTime = userPreferenceService.getLastCacheWipeTimestamp()
        // 7 zile in milisecunde
        return (System.currentTimeMillis() - lastCacheTime) >= 604800000L
    }

    /**
     * Curata obiectele salvate in baza de date care nu mai sunt asociate unui NewsBox
     */
    private suspend fun clearUnusedLocalDBEntries() {
        // Orphaned summaries are found by comparing each summary's parentId with the ids of boxes
        // saved during this run; for boxes [5, 6] and summary parents [3, 5, 3], the missing-box
        // list is [3, 3].
        val dbNewsBoxesIds = database.newsBoxDao().get().map { it.id }
        val dbArticleSummariesParentIds =
            database.articleSummaryDao().get().map { it.parentId }
        val deletedNewsBoxesIds =
            dbArticleSummariesParentIds.filterNot { it in dbNewsBoxesIds }
        // Each orphaned summary is removed together with the article detail stored under the same
        // URL.
        deletedNewsBoxesIds.forEach { newsBoxId ->
            val unrelatedArticleSummaries =
                database.articleSummaryDao().getByNewsBoxId(newsBoxId)
            unrelatedArticleSummaries.forEach {
                // Summaries without a URL fall back to emptyUrl(), the same fallback
                // saveArticlesInDB uses for its lookups.
                val articleUrl = it.url ?: emptyUrl()
                database.articleSummaryDao().clearByUrl(articleUrl)
                database.articleDetailDao().clearByUrl(articleUrl)
            }
        }

        // Detail ids are read only after the deletions above, so children of details just removed
        // by URL are also treated as unrelated below.
        val dbArticleDetailsIds = database.articleDetailDao().get().map { it.id }
        val dbArticleDetailAuthors = database.articleDetailAuthorDao().get()
        // Authors, images, sources and videos follow one rule: a row is kept only if its articleId
        // matches an existing detail id, and it is deleted by its own local id.
        val unrelatedArticleDetailAuthors =
            dbArticleDetailAuthors.filterNot { it.articleId in dbArticleDetailsIds }
        unrelatedArticleDetailAuthors.forEach {
            database.articleDetailAuthorDao().clearByLocalId(it.id)
        }

        val dbArticleDetailImages = database.articleDetailImageDao().get()
        val unrelatedArticleDetailImages = dbArticleDetailImages.filterNot {
            it.articleId in dbArticleDetailsIds
        }
        unrelatedArticleDetailImages.forEach {
            database.articleDetailImageDao().clearByLocalId(it.id)
        }

        val dbArticleDetailSources = database.articleDetailSourceDao().get()
        val unrelatedArticleDetailSources = dbArticleDetailSources.filterNot {
            it.articleId in dbArticleDetailsIds
        }
        unrelatedArticleDetailSources.forEach {
            database.articleDetailSourceDao().clearByLocalId(it.id)
        }

        val dbArticleDetailVideos = database.articleDetailVideoDao().get()
        val unrelatedArticleDetailVideos = dbArticleDetailVideos.filterNot {
            it.articleId in dbArticleDetailsIds
        }
        unrelatedArticleDetailVideos.forEach {
            database.articleDetailVideoDao().clearByLocalId(it.id)
        }
    }

    /**
     * Se salveaza rasturnsul articolelor in baza de date
     */
    private suspend fun saveArticlesInDB(
        response: ArticleSummariesResponse?,
        newsBoxResponse: NewsBoxResponse,
    ) {
        // A summary of another type arrives here as null after the safe cast in
        // dispatchNewsBoxSummary, and then nothing is stored, not even the box row.
        response ?: return
        // The id returned by the insert becomes the parentId of every summary saved or re-linked
        // for this box.
        val savedNewsBoxId =
            database.newsBoxDao().insert(NewsBoxEntity.from(newsBoxResponse))
        // The filter has a side effect: an article whose summary and detail both exist, whose
        // images are all cached and whose modified value matches the response is re-pointed to the
        // new box and dropped from the download list.
        val changedArticles = response.articles.filter { summaryResponse ->
            val url = summaryResponse.url ?: emptyUrl()
            val localSummary = database.articleSummaryDao().getByUrl(url)
            val localDetail = database.articleDetailDao().getByUrl(url)
            val isUpToDate = localSummary != null &&
                    localDetail != null &&
                    localSummary.hasAllImagesCached &&
                    localSummary.modified == summaryResponse.modified
            // Articolele nemodificate sunt doar reasociate noului NewsBox
            if (isUpToDate && localSummary != null) {
                database.articleSummaryDao().update(localSummary.id, savedNewsBoxId)
            }
            !isUpToDate
        }
        // For each changed article the summary image is cached and the full detail is fetched with
        // caching on before the summary entity is returned.
        val summaries = changedArticles.map { articleSummaryResponse ->
            val summary = ArticleSummaryEntity.fromResponse(
                articleSummaryResponse,
                savedNewsBoxId,
            )
            val newsBoxType = NewsBoxType.fromCode(newsBoxResponse.type)
            imageCacheService.cacheSummaryImage(summary, newsBoxType)
            // A failed detail fetch is only printed and the summary is still inserted; if no
            // detail got stored, the next run treats the article as changed again.
            try {
                articleLoaderService.fetchArticleDetail(
                    articleSummaryResponse.articleId ?: emptyUrl(),
                    cache = true,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            summary
        }
        // Summaries are inserted in one batch after all downloads for this box finish.
        database.articleSummaryDao().insertAll(summaries)
    }

    /**
     * Se salveaza rasturnsul de la Horoscope Service
     */
    private suspend fun saveHoroscopeInDB(
        response: HoroscopeSummariesResponse?,
        newsBoxResponse: NewsBoxResponse,
    ) {
        // As with articles, a null or mismatched summary leaves the box unsaved.
        response ?: return
        val savedNewsBoxId =
            database.newsBoxDao().insert(NewsBoxEntity.from(newsBoxResponse))
        val horoscopeEntity = HoroscopeEntity.fromResponse(response.horoscope, savedNewsBoxId)
        database.horoscopeDao().insert(horoscopeEntity)
        // Zodiac signs are built from the response alone, without the new box id.
        val zodiacSigns = response.horoscope.zodiacSigns.map { horoscopePeriodResponse ->
            ZodiacSignEntity.fromResponse(horoscopePeriodResponse)
        }
        database.zodiacSignDao().insert(zodiacSigns)
    }

    /**
     * Se salveaza rasturnsul de la NewsBox Service
     */
    private suspend fun saveNewsBox(newsBoxResponse: NewsBoxResponse) {
        database.newsBoxDao().insert(NewsBoxEntity.from(newsBoxResponse))
    }

    /**
     * Dezambiguizeaza tipul NewsBox-ului si se ruteaza rasturnsul catre Service-ul potrivit
     */
    private suspend fun dispatchNewsBoxSummary(
        newsBoxResponse: NewsBoxResponse,
        newsBoxSummariesResponse: NewsBoxSummaryResponse,
    ) {
        // Weather boxes return before any insert, so no box row is stored for them when they are
        // flagged for offline use.
        when (NewsBoxType.fromCode(newsBoxResponse.type)) {
            NewsBoxType.BOX_WEATHER -> {
                return
            }
            // as? yields null when the summary object does not match the box type, and the save
            // methods then return early.
            NewsBoxType.BOX_HOROSCOPE -> saveHoroscopeInDB(
                newsBoxSummariesResponse as? HoroscopeSummariesResponse,
                newsBoxResponse,
            )
            else -> saveArticlesInDB(
                newsBoxSummariesResponse as? ArticleSummariesResponse,
                newsBoxResponse,
            )
        }
    }

    /**
     * Se elimina orice obiect salvat in baza de date sau  pe disk
     */
    private suspend fun wipeAllLocalCache() {
        // Every table the worker fills is cleared, including detail children, before the
        // downloaded images on disk are removed.
        database.newsBoxDao().clearAll()
        database.horoscopeDao().clearAll()
        database.zodiacSignDao().clearAll()
        database.articleSummaryDao().clearAll()
        database.articleDetailDao().clearAll()
        database.articleDetailAuthorDao().clearAll()
        database.articleDetailImageDao().clearAll()
        database.articleDetailSourceDao().clearAll()
        database.articleDetailVideoDao().clearAll()
        try {
            // Images live in web_cache_images under the app's private files directory;
            // deleteRecursively removes the folder and its contents and reports failure only
            // through its return value, which is not read.
            val mediaDirectory = applicationContext.filesDir.absolutePath +
                    File.separator +
                    "web_cache_images"

            File(mediaDirectory).apply {
                deleteRecursively()
            }
        } catch (e: Exception) {
        }
        // The timestamp is recorded even if the folder deletion threw, restarting the expiry
        // window from now.
        userPreferenceService.saveLastCacheWipeTimestamp(System.currentTimeMillis())
    }

    /**
     * All database and network work runs on ioDispatcher, and the async blocks launched inside
     * inherit it.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        if (cacheValidityExpired()) wipeAllLocalCache()
        // These three tables are emptied on every run so only boxes from the current list remain;
        // article tables are kept so saveArticlesInDB can reuse unchanged entries.
        database.newsBoxDao().clearAll()
        database.horoscopeDao().clearAll()
        database.zodiacSignDao().clearAll()

        // Summaries are fetched one box at a time here, before any saving begins.
        val newsBoxes = homepageNewsBoxRepository.getAPIResponseCache()
        val fetchedNewsBoxes = newsBoxes.map {
            Pair(it, newsBoxLoaderService.summarizeNewsBox(it))
        }

        // Saving runs concurrently with one coroutine per box; an exception in any of them
        // propagates out of doWork.
        fetchedNewsBoxes.map {
            async {
                val newsBoxResponse = it.first
                // A showOffline value of false or null stores only the box row, and only true
                // leads to the per-type savers.
                if (newsBoxResponse.showOffline != true) saveNewsBox(newsBoxResponse)
                else dispatchNewsBoxSummary(newsBoxResponse, it.second)
            }
        }.awaitAll()

        // The sweep must run after every save finishes, since it judges summaries by the box ids
        // present at that moment.
        clearUnusedLocalDBEntries()

        // Success is reported whenever no exception escapes, so failed detail fetches do not show
        // up in the result.
        Result.success()
    }
}
