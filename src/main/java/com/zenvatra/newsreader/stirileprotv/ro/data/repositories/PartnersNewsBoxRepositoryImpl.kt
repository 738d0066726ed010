/*
 * Fetches article summaries for the partner ids listed in the general sources and caches them as a
 * partners news box under the caller's title. loadPartners switches to the IO dispatcher and
 * reports the outcome of the request to the connectivity service. When the request fails, it
 * returns an error result and leaves the cache untouched. get only reads the cached box, so it
 * returns null until a load has succeeded.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2 as Result
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.PartnersNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxPartners
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PartnersNewsBoxRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val generalSourcesService: GeneralSourcesService,
    private val apiService: ApiService,
    private val connectivityService: ConnectivityService
) : PartnersNewsBoxRepository {

    /**
     * Holds the last box built by loadPartners; a failed request leaves it as it was.
     */
    private var state: NewsBox? = null

    override suspend fun loadPartners(title: String): Result<Unit> = withContext(ioDispatcher) {
        val generalSourcesData = generalSourcesService.getGeneralSources()
        val partnerIds = generalSourcesData.general.partners
        
        // Only the request and the connectivity update are guarded; mapping errors propagate.
        val articleSummariesResponse = try {
            val response = apiService.getArticleSummaries(partnerIds)
            connectivityService.markOnline()
            response
        } catch (error: Exception) {
            connectivityService.onError(error)
            return@withContext Result.Error(error)
        }
        // Cleared before mapping, so if mapping or box creation throws, get returns null instead
        // of the older box.
        state = null
        val articleSummaries = articleSummariesResponse.articles.map { articleResponse ->
            ArticleSummary.fromResponse(articleResponse)
        }
        state = NewsBoxPartners.createFromArticlesAndTitle(articleSummaries, title)
        Result.Success(Unit)
    }

    override suspend fun get(): NewsBox? {
        return state
    }
}
