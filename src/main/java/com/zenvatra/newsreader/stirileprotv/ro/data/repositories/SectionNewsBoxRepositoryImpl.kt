/*
 * Loads a section's article summaries, either from a URL or from a category id, and caches them as
 * a small-image news box with banner ads. loadById turns the id into a URL through the category
 * template in the general sources, then calls loadByUrl. loadByUrl does the request on the IO
 * dispatcher and reports the outcome to the connectivity service. On success the box takes its
 * title from the response's sectionName and the raw response is returned; on request failure an
 * error result comes back and the cache is left untouched.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2 as Result
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.AdsRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.SectionNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleSummariesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LoadSectionOptions
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSmallImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.utils.replaceCategoryId
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SectionNewsBoxRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val generalSourcesService: GeneralSourcesService,
    private val adsRepository: AdsRepository,
    private val apiService: ApiService,
    private val connectivityService: ConnectivityService
) : SectionNewsBoxRepository {

    private var state: NewsBox? = null

    override suspend fun loadByUrl(url: String, options: LoadSectionOptions?): Result<ArticleSummariesResponse> {
        return withContext(ioDispatcher) {
            val articleSummariesResponse = try {
                // Non-null options select the paged call with their count and offset; null asks
                // for the summaries at url in one call.
                val response = if (options != null) {
                    apiService.loadArticlesPage(url, options.count, options.offset)
                } else {
                    apiService.getArticleSummaries(url)
                }
                connectivityService.markOnline()
                response
            } catch (error: Exception) {
                connectivityService.onError(error)
                return@withContext Result.Error(error)
            }

            // Cleared only after the request succeeds, so a throw while mapping or building the
            // box leaves get returning null.
            state = null

            val articleSummaries = articleSummariesResponse.articles.map { articleResponse ->
                ArticleSummary.fromResponse(articleResponse)
            }

            val newsBox = NewsBoxSmallImageTitle.createFromSummariesAndTitle(
                summaries = articleSummaries,
                title = articleSummariesResponse.sectionName,
                adUnits = adsRepository.getBannerAds()
            )

            state = newsBox

            Result.Success(articleSummariesResponse)
        }
    }

    override suspend fun loadById(categoryId: Long, options: LoadSectionOptions?): Result<ArticleSummariesResponse> {
        // Fetched outside the IO context and outside any try, so a failure here propagates instead
        // of becoming an error result.
        val generalSourcesData = generalSourcesService.getGeneralSources()
        val url = replaceCategoryId(generalSourcesData.general.categoryDetails, categoryId)
        
        return loadByUrl(url, options)
    }

    override suspend fun get(): NewsBox? {
        return state
    }
}
