/*
 * Fetches the other-news article summaries on the IO dispatcher from the route in the general
 * sources. It builds a small-image-title box from them and the given title, and keeps that box in
 * memory for get(). Connectivity is marked online on success. On a fetch failure the exception
 * goes to the connectivity service, Result.Error is returned and the previous box stays. get()
 * returns null until a load has built a box.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2 as Result
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.OtherNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSmallImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OtherNewsBoxRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val generalSourcesService: GeneralSourcesService,
    private val apiService: ApiService,
    private val connectivityService: ConnectivityService,
) : OtherNewsBoxRepository {
    private var otherNewsBox: NewsBox? = null

    override suspend fun loadOtherNews(title: String): Result<Unit> = withContext(ioDispatcher) {
        val otherNews = generalSourcesService.getGeneralSources().general.otherNews
        val response = try {
            apiService.getArticleSummaries(otherNews).also { connectivityService.markOnline() }
        } catch (exception: Exception) {
            connectivityService.onError(exception)
            return@withContext Result.Error(exception)
        }
        // Reset before rebuilding, so an exception from mapping or box creation, which is not
        // caught here, leaves get() returning null instead of stale data.
        otherNewsBox = null
        val articles = response.articles.map { ArticleSummary.fromResponse(it) }
        otherNewsBox = NewsBoxSmallImageTitle.createFromSummariesAndTitle(
            articles,
            title,
            emptyList(),
        )
        Result.Success(Unit)
    }

    override suspend fun get(): NewsBox? = otherNewsBox
}
