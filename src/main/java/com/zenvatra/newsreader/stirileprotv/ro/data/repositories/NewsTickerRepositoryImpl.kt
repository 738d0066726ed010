/*
 * Fetches news tickers on the IO dispatcher from the live-transmission URL in the general sources,
 * and keeps them in one in-memory list. A successful fetch marks the connectivity service online.
 * A failed fetch passes the exception to the connectivity service and returns Result.Error without
 * touching the list.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2 as Result
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.NewsTickerRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsTicker
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NewsTickerRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val generalSourcesService: GeneralSourcesService,
    private val apiService: ApiService,
    private val connectivityService: ConnectivityService,
) : NewsTickerRepository {
    private val newsTickers = mutableListOf<NewsTicker>()

    /**
     * Returns the backing mutable list itself, so a later load() changes what callers already
     * hold.
     */
    override suspend fun getNewsTickers(): List<NewsTicker> = newsTickers

    override suspend fun load(): Result<Unit> = withContext(ioDispatcher) {
        val liveTransmissionUrl = generalSourcesService.getGeneralSources().general.liveTransmissionUrl
        val response = try {
            apiService.fetchNewsTickers(liveTransmissionUrl).also { connectivityService.markOnline() }
        } catch (exception: Exception) {
            connectivityService.onError(exception)
            return@withContext Result.Error(exception)
        }
        // Cleared only after the fetch succeeded, so a failed load keeps the previous tickers.
        newsTickers.clear()
        newsTickers.addAll(response.map { NewsTicker.fromResponse(it) })
        Result.Success(Unit)
    }
}
