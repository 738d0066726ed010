package com.zenvatra.newsreader.stirileprotv.ro.data.repositories

import b5.NewsBox
import b5.Result
import c5.AdsRepository
import c5.SearchNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleSummariesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSmallImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ResourceTemplateArgs
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SearchRequestPayload
import com.zenvatra.newsreader.stirileprotv.ro.data.services.UIResourceService
import f5.ConnectivityService
import a5.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SearchNewsBoxRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val adsRepository: AdsRepository,
    private val uiResourceService: UIResourceService,
    private val apiService: ApiService,
    private val connectivityService: ConnectivityService
) : SearchNewsBoxRepository {

    /**
     * Last box built from a search. A failed request leaves it unchanged.
     */
    private var state: NewsBox? = null

    override suspend fun get(): NewsBox? = state
    override suspend fun loadByUrl(url: String, payload: SearchRequestPayload): Result<ArticleSummariesResponse> {
        return withContext(ioDispatcher) {
            val articleSummariesResponse = try {
                val response = apiService.searchArticles(url, payload)
                connectivityService.markSuccess()
                response
            } catch (error: Exception) {
                connectivityService.markError(error)
                return@withContext Result.Error(error)
            }

            // Cleared before mapping and the resource fetch. If either throws, get() returns null
            // instead of the previous search's box, and the exception propagates.
            state = null

            val articleSummaries = articleSummariesResponse.articles.map { articleResponse ->
                ArticleSummary.fromResponse(articleResponse)
            }

            // The box title comes from UI resources filled with the search keywords, not from the
            // response.
            val uiResources = uiResourceService.fetchUIResources(ResourceTemplateArgs(keywords = payload.keywords))
            val newsBox = NewsBoxSmallImageTitle.createFromSummariesAndTitle(
                articles =  articleSummaries,
                title =  uiResources.searchBoxNewsTitle,
                adsConfig =  adsRepository.getAdsConfig()
            )

            state = newsBox

            // Callers get the raw response. The built box is reachable only through get().
            Result.Success(articleSummariesResponse)
        }
    }
}
