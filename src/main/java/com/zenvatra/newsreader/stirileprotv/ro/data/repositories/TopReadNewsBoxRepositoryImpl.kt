/*
 * Fetches the top-read article list from the URL held in the general sources, on the IO
 * dispatcher, and keeps it in memory as a small-image-title news box. get only reads that field,
 * so it returns null until loadTopRead has succeeded at least once. If the request throws, the
 * error goes to the connectivity service and comes back as Result.Error, and any box from an
 * earlier load stays in place.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2 as Result
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.TopReadNewsBoxRepository as NewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSmallImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TopReadNewsBoxRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val generalSourcesService: GeneralSourcesService,
    private val apiService: ApiService,
    private val connectivityService: ConnectivityService
) : NewsBoxRepository {

    private var newsBox: NewsBox? = null

    override suspend fun loadTopRead(title: String): Result<Unit> =
        withContext(ioDispatcher) {
            val url = generalSourcesService.getGeneralSources().general.topRead
            val response =
                try {
                    // markOnline runs only when the request returns without throwing.
                    apiService.getArticleSummaries(url).also {
                        connectivityService.markOnline()
                    }
                } catch (exception: Exception) {
                    connectivityService.onError(exception)
                    return@withContext Result.Error(exception)
                }

            // Clearing first means that if building the new box throws, get returns null rather
            // than the box from the previous load.
            newsBox = null

            newsBox = NewsBoxSmallImageTitle.createFromSummariesAndTitle(
                response.articles.map {
                    ArticleSummary.fromResponse(it)
                },
                title,
                emptyList()
            )

            Result.Success(Unit)
        }

    override suspend fun get(): NewsBox? {
        return newsBox
    }
}
