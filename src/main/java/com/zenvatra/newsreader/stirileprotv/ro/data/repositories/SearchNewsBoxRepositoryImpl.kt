/*
 * Runs an article search against a caller-supplied URL and caches the hits as a small-image news
 * box with banner ads. loadByUrl does the request on the IO dispatcher and either marks the
 * connectivity service online or passes it the error. It then maps each article response to a
 * summary and builds the box. The box title is fetched from UI resources using the search
 * keywords, and the raw response is returned so callers keep its other fields.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2 as Result
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.AdsRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.SearchNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleSummariesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSmallImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ResourceTemplateArgs
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SearchRequestPayload
import com.zenvatra.newsreader.stirileprotv.ro.data.services.UIResourceService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SearchNewsBoxRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val adsRepository: AdsRepository,
    private val uiResourceService: UIResourceService,
    private val apiService: ApiService,
    private val connectivityService: ConnectivityService
) : SearchNewsBoxRepository {

    private var state: NewsBox? = null

    override suspend fun get(): NewsBox? = state
    /**
     * If the request fails, the result is an error and the cached box from an earlier search is
     * kept.
     */
    override suspend fun loadByUrl(url: String, payload: SearchRequestPayload): Result<ArticleSummariesResponse> {
        return withContext(ioDispatcher) {
            val articleSummariesResponse = try {
                val response = apiService.searchArticles(url, payload)
                connectivityService.markOnline()
                response
            } catch (error: Exception) {
                connectivityService.onError(error)
                return@withContext Result.Error(error)
            }

            // Reset only after a successful request, so any throw from mapping, resource lookup or
            // ad loading leaves it null.
            state = null

            val articleSummaries = articleSummariesResponse.articles.map { articleResponse ->
                ArticleSummary.fromResponse(articleResponse)
            }

            // The title is built from payload.keywords rather than from anything in the response.
            val uiResources = uiResourceService.fetchUIResources(ResourceTemplateArgs(searchTitleArg = payload.keywords))
            val newsBox = NewsBoxSmallImageTitle.createFromSummariesAndTitle(
                summaries =  articleSummaries,
                title =  uiResources.searchBoxNewsTitle,
                adUnits =  adsRepository.getBannerAds()
            )

            state = newsBox

            Result.Success(articleSummariesResponse)
        }
    }
}
