/*
 * Holds the homepage news boxes in memory and fills them either from the network or from the local
 * database. fetch resolves the homepage URL and downloads the boxes. It stores both the raw
 * responses and the built boxes, then schedules a background cache worker when the offline
 * preference allows it. On a network failure it reports the error and, if memory is empty,
 * rebuilds boxes from stored responses. loadFromStorage rebuilds boxes from stored entities
 * together with their cached summaries and horoscopes.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.repositories

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.HomepageNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2
import com.zenvatra.newsreader.stirileprotv.ro.data.Database
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Horoscope
import com.zenvatra.newsreader.stirileprotv.ro.data.models.HoroscopeSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxHoroscope
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.NewsBoxSummaryService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.NewsBoxMapper
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.OfflineCacheStrategy
import com.zenvatra.newsreader.stirileprotv.ro.data.workers.NewsBoxCacheWorker
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService

class HomepageNewsBoxRepositoryImpl(

    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val generalSourcesService: GeneralSourcesService,
    private val newsBoxLoaderService: NewsBoxSummaryService,
    private val newsBoxTypeParserService: NewsBoxMapper,
    private val connectivityService: ConnectivityService,
    private val userPreferenceService: UserPreferenceService,
    private val database: Database,
    private val apiService: ApiService
) : HomepageNewsBoxRepository {

    /**
     * Guards both lists below; readers get toList snapshots, so a later clear or addAll does not
     * change a list already returned.
     */
    private val mutex = Mutex()
    private val cachedItems: MutableList<NewsBox> = mutableListOf()
    private val apiResponseCache: MutableList<NewsBoxResponse> = mutableListOf()

    override suspend fun get(): List<NewsBox> {
        return mutex.withLock { cachedItems.toList() }
    }

    override suspend fun getAPIResponseCache(): List<NewsBoxResponse> {
        return mutex.withLock { apiResponseCache.toList() }
    }

    /**
     * Any stored news box row counts as a disk cache; a count of zero means there is nothing to
     * fall back on.
     */
    override suspend fun isContentDiskCached(): Boolean =
        database.newsBoxDao().getCount() > 0


    /**
     * Runs on ioDispatcher and returns Error carrying the caught exception when the download
     * fails, otherwise Success once both caches are replaced.
     */
    override suspend fun fetch(): Result2<Unit> = withContext(ioDispatcher) {

        val url = generalSourcesService.getGeneralSources().webApi.homepage
        // Each box's position is overwritten with its index in the response, so the third box gets
        // position 2 whatever the API sent; markOnline runs only after download and mapping
        // succeed.
        val response = try {
            apiService
                .fetchNewsBoxes(url)
                .mapIndexed { index, newsBoxResponse -> newsBoxResponse.copy(position = index) }
                .also { connectivityService.markOnline() }
        } catch (e: Exception) {
            // On failure apiResponseCache is left untouched and any boxes already in memory are
            // kept as they are.
            connectivityService.onError(exception = e)

            // Fall back to the disk cache when nothing is held in memory
            if (cachedItems.isEmpty() && isContentDiskCached()) {
                // The boxes are built (requests and disk reads) before the lock is taken, so readers
                // of the cache do not wait on them.
                val storedItems = newsBoxLoaderService.buildNewsBoxItems(
                    database.newsBoxDao().get().map { it.toResponse() }
                )
                mutex.withLock { cachedItems.addAll(storedItems) }
            }

            // The fallback still reports Error, so callers learn the network failed even when
            // stored boxes were loaded.
            return@withContext Result2.Error(e)
        }

        // Raw responses are swapped before the boxes are built, so for a moment
        // getAPIResponseCache can show new data while get still returns the old boxes.
        mutex.withLock {
            apiResponseCache.clear()
            apiResponseCache.addAll(elements = response)
        }

        val newsBoxItems = newsBoxLoaderService.buildNewsBoxItems(newsBoxList = response)

        // Populate in-memory cache with network data
        mutex.withLock {
            // Clear and add happen under one lock, so a reader never sees the list empty partway
            // through the swap.
            cachedItems.clear()
            cachedItems.addAll(elements = newsBoxItems)
        }

        // Trigger background caching if the user's preferences allow it
        if (shouldSaveToLocalStorage())
            // Scheduled only after memory holds the new boxes; enqueue returns at once and this
            // method does not wait for the worker.
            scheduleCacheWork()

        Result2.Success(Unit)
    }


    /**
     * The fixed unique name means at most one cache job of this kind is pending at any time.
     */
    private fun scheduleCacheWork() {

        // Requires an internet connection to run
        val workerConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Create a one-time request to run the NewsBoxCacheWorker.kt
        val workRequest = OneTimeWorkRequestBuilder<NewsBoxCacheWorker>()
            .setConstraints(workerConstraints)
            .build()

        // Deduplicate the work
        val uniqueWorkName = NewsBoxCacheWorker::class.qualifiedName.toString()

        // If work with this name is already pending, replace it with the new request
        WorkManager.getInstance(context)
            .beginUniqueWork(
                /* uniqueWorkName */ uniqueWorkName,
                /* existingWorkPolicy */ ExistingWorkPolicy.REPLACE,
                /* work */ workRequest
            )
            .enqueue()
    }


    /**
     * WIFI_SYNC defers to the result of connectivityService.checkConnectivity(); the other two
     * strategies decide without checking.
     */
    private suspend fun shouldSaveToLocalStorage(): Boolean =
        when (userPreferenceService.getOfflineCacheStrategy()) {
            OfflineCacheStrategy.NO_CACHE -> false
            OfflineCacheStrategy.WIFI_SYNC -> connectivityService.checkConnectivity()
            OfflineCacheStrategy.WIFI_AND_MOBILE_DATA_SYNC -> true
        }


    /**
     * Memory is cleared before the database reads, so get returns an empty list until the final
     * addAll. Boxes with summaries come first, followed by horoscope boxes.
     */
    override suspend fun loadFromStorage() {
        mutex.withLock { cachedItems.clear() }

        val loadFromStorageResults1 =
            database
                .newsBoxDao()
                .loadWithSummaries()
                .map { (newsBoxEntity, summaryEntities) ->

                    val newsBox = newsBoxTypeParserService.mapNewsBox(
                        response = newsBoxEntity.toResponse()
                    )

                    // Summaries read from disk are flagged isCached = true.
                    val summaries = summaryEntities.map { summaryEntity ->
                        ArticleSummary.fromResponse(
                            response = summaryEntity.toResponse(),
                            isCached = true
                        )
                    }

                    newsBox.copySummaries(summaries = summaries)
                }

        // A row whose mapped box is not a NewsBoxHoroscope yields null and is dropped by
        // mapNotNull.
        val loadFromStorageResults2 =
            database
                .newsBoxDao()
                .loadWithHoroscope()
                .mapNotNull { (newsBoxEntity, horoscopeEntities) ->

                    val newsBoxHoroscope =
                        newsBoxTypeParserService.mapNewsBox(newsBoxEntity.toResponse())

                    if (newsBoxHoroscope is NewsBoxHoroscope) {

                        // The zodiac sign table is read again for every horoscope entity.
                        val horoscopes: List<Horoscope> =
                            horoscopeEntities.map { horoscopeEntity ->

                                val zodiacSignResponses =
                                    database.zodiacSignDao().get()
                                        .map { zodiacSignEntity -> zodiacSignEntity.toResponse() }

                                Horoscope.fromHoroscopeSummary(
                                    HoroscopeSummary.fromResponse(
                                        horoscopeSummaryResponse = horoscopeEntity.toResponse(
                                            zodiacList = zodiacSignResponses
                                        )
                                    )
                                )
                            }

                        // Only the first stored horoscope is used; fall back to a default one
                        // when none is stored.
                        val horoscope = horoscopes.firstOrNull() ?: Horoscope.default()

                        return@mapNotNull newsBoxHoroscope.copy(
                            horoscope = horoscope
                        )
                    }
                    return@mapNotNull null
                }
        mutex.withLock { cachedItems.addAll(elements = loadFromStorageResults1 + loadFromStorageResults2) }
    }
}
