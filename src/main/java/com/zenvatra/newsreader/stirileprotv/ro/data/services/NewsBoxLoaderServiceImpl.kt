/*
 * Turns raw news box responses into display-ready boxes by fetching each box's content from its
 * own URL and attaching it. buildNewsBoxItems loads all boxes concurrently on the IO dispatcher.
 * Each load maps the response, then picks the article, horoscope or weather path by box type. Each
 * successful fetch marks the connectivity service online and stores the raw summary in a
 * mutex-guarded cache, which summarizeNewsBox reads back. A failed fetch reports the error and
 * leaves the box without content.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxSummaryResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.UnknownSummaryResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Horoscope
import com.zenvatra.newsreader.stirileprotv.ro.data.models.HoroscopeSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxHoroscope
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxWeather
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Weather
import com.zenvatra.newsreader.stirileprotv.ro.data.models.WeatherSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox

class NewsBoxLoaderServiceImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val apiService: ApiService,
    private val newsBoxTypeParserService: NewsBoxMapper,
    private val connectivityService: ConnectivityService
) : NewsBoxSummaryService {

    /**
     * Guards cachedResponses, because box loads run as parallel coroutines on ioDispatcher and may
     * write from different threads.
     */
    private val mutex = Mutex()
    // Last successful API response for each news box
    private var cachedResponses: MutableMap<NewsBoxResponse, NewsBoxSummaryResponse> = mutableMapOf()

    /**
     * Returns the last fetched summary for this box, or UnknownSummaryResponse if none has been
     * stored yet or every fetch for it failed.
     */
    override suspend fun summarizeNewsBox(newsBox: NewsBoxResponse): NewsBoxSummaryResponse {
        mutex.withLock {
            return cachedResponses[newsBox] ?: UnknownSummaryResponse
        }
    }

    override suspend fun buildNewsBoxItems(newsBoxList: List<NewsBoxResponse>): List<NewsBox> {
        return withContext(ioDispatcher) {
            // One async load per response; awaitAll keeps input order, so three responses give
            // three boxes in the same order.
            awaitAll(*newsBoxList.map { newsBoxRes ->
                async {
                    loadBox(newsBoxRes)
                }
            }.toTypedArray())
        }
    }

    private suspend fun loadBox(newsBoxResponse: NewsBoxResponse) : NewsBox {
        // The mapping runs outside the try below, so an exception here is not caught in loadBox
        // and makes awaitAll, and so the whole build, fail.
        val newsBox = newsBoxTypeParserService.mapNewsBox(newsBoxResponse)
        try {
            // A box without a URL has nothing to fetch and is returned exactly as mapped.
            val service = newsBox.url ?: return newsBox
            return when (newsBox.type) {
                NewsBoxType.BOX_WEATHER -> loadNewsBoxWeather(service, newsBoxResponse, newsBox)
                NewsBoxType.BOX_HOROSCOPE -> loadNewsBoxHoroscope(service, newsBoxResponse, newsBox)
                else -> loadNewsBoxArticles(service, newsBoxResponse, newsBox)
            }
        } catch (cause: Exception) {
            // Any failure after mapping, including a failing conversion after the cache write,
            // still yields the mapped box without content.
            cause.printStackTrace()
            return newsBox
        }
    }

    private suspend fun loadNewsBoxArticles(
        service: String,
        newsBoxResponse: NewsBoxResponse,
        newsBox: NewsBox
    ) : NewsBox {
        // Only a failing fetch is reported to the connectivity service; later conversion errors
        // reach loadBox's catch instead.
        val summaryRes = try {
            apiService.getArticleSummaries(service).also {
                connectivityService.markOnline()
            }
        } catch (cause: Exception) {
            connectivityService.onError(cause)
            return newsBox
        }
        // The raw response is cached before conversion, so summarizeNewsBox can return it even if
        // the conversion below throws.
        mutex.withLock { cachedResponses[newsBoxResponse] = summaryRes }
        return newsBox.copySummaries(summaryRes.articles.map { articleRes ->
            ArticleSummary.fromResponse(articleRes, true)
        })
    }

    private suspend fun loadNewsBoxHoroscope(
        service: String,
        newsBoxResponse: NewsBoxResponse,
        newsBox: NewsBox
    ) : NewsBoxHoroscope {
        // If the mapper produced a different subtype for a horoscope type, an empty horoscope box
        // replaces it and nothing is fetched or cached.
        if (newsBox !is NewsBoxHoroscope) {
            return NewsBoxHoroscope.empty()
        }
        val summaryRes = try {
            apiService.getHoroscopeSummaries(service).also {
                connectivityService.markOnline()
            }
        } catch (cause: Exception) {
            connectivityService.onError(cause)
            return newsBox
        }
        mutex.withLock { cachedResponses[newsBoxResponse] = summaryRes }
        val horoscopeSummary = HoroscopeSummary.fromResponse(summaryRes.horoscope)
        // The response's horoscope part is converted in two steps, first into a summary and then
        // into the model stored in the copied box.
        val horoscope = Horoscope.fromHoroscopeSummary(horoscopeSummary)
        return newsBox.copy(horoscope = horoscope)
    }

    private suspend fun loadNewsBoxWeather(
        service: String,
        newsBoxResponse: NewsBoxResponse,
        newsBox: NewsBox
    ) : NewsBoxWeather {
        // As with horoscopes, a mismatched subtype yields an empty weather box without a network
        // call.
        if (newsBox !is NewsBoxWeather) {
            return NewsBoxWeather.empty()
        }
        val summaryRes = try {
            apiService.getWeatherSummary(service).also {
                connectivityService.markOnline()
            }
        } catch (cause: Exception) {
            connectivityService.onError(cause)
            return newsBox
        }
        mutex.withLock { cachedResponses[newsBoxResponse] = summaryRes }
        // Unlike the horoscope path, the whole weather response is converted, not a nested field.
        val weatherSummary = WeatherSummary.fromResponse(summaryRes)
        val weather = Weather.fromWeatherSummary(weatherSummary)
        return newsBox.copy(weather = weather)
    }
}
