/*
 * Fetches the latest-news article summaries from the route named in the general sources, on the IO
 * dispatcher, and keeps the resulting box in memory for get(). A successful fetch marks the
 * connectivity service online. A failed fetch passes the exception to the connectivity service and
 * returns Result.Error, leaving any earlier box in place. get() returns null until a load has
 * finished building a box.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import android.net.Uri
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2 as Result
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.LatestNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LatestNewsBoxRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val generalSourcesService: GeneralSourcesService,
    private val apiService: ApiService,
    private val connectivityService: ConnectivityService,
) : LatestNewsBoxRepository {
    private var latestNewsBox: NewsBox? = null

    override suspend fun loadLatestNews(title: String): Result<Unit> = withContext(ioDispatcher) {
        val route = generalSourcesService.getGeneralSources().general.latestNews
        val response = try {
            apiService.getArticleSummaries(route).also {
                connectivityService.markOnline()
            }
        } catch (exception: Exception) {
            connectivityService.onError(exception)
            return@withContext Result.Error(exception)
        }
        // Cleared before rebuilding, so if the mapping or box creation below throws (both are
        // outside the try), get() returns null rather than the earlier box.
        latestNewsBox = null

        // Strip paging params (count/offset) from the source URL.
        val cacheKey = route.withoutPagingParams()
        val articles = response.articles.map { ArticleSummary.fromResponse(it) }
        latestNewsBox = NewsBoxTimeTitle.createFromSummariesAndTitle(
            articles,
            title,
            cacheKey,
        )
        Result.Success(Unit)
    }

    override suspend fun get(): NewsBox? = latestNewsBox

    private fun String.withoutPagingParams(): String {
        val uri = Uri.parse(this)
        val params = uri.queryParameterNames.associateWith(uri::getQueryParameter)
        return uri.buildUpon()
            .clearQuery()
            .also { builder ->
                params
                    .filterKeys { key -> key != "count" && key != "offset" }
                    .forEach { (key, value) -> builder.appendQueryParameter(key, value) }
            }
            .build()
            .toString()
    }
}
