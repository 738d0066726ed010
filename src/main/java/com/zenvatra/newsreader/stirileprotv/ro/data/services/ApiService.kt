package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleDetailResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleSummariesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.CategoryResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.CheckDeviceVersionResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.GeneralSourcesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.HoroscopeSummariesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.NewsTickerResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.SetupAdsResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.WeatherSummaryResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SearchRequestPayload
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The news API. Only getGeneralSources() is relative to the base URL; every other call takes an
 * absolute URL, mostly one named by the general sources the server returns.
 */
interface ApiService {
    @GET("setup/general-sources")
    suspend fun getGeneralSources(): GeneralSourcesResponse

    @GET
    suspend fun getCategories(@Url url: String): List<CategoryResponse>

    @GET
    suspend fun getSetupAds(@Url url: String): SetupAdsResponse

    @GET
    suspend fun fetchNewsBoxes(@Url url: String): List<NewsBoxResponse>

    @GET
    suspend fun getArticleSummaries(@Url url: String): ArticleSummariesResponse

    /**
     * count and offset are appended to the URL's own query, under the names addPagingParams uses.
     */
    @GET
    suspend fun loadArticlesPage(
        @Url url: String,
        @Query("count") count: Int,
        @Query("offset") offset: Int
    ): ArticleSummariesResponse

    @POST
    suspend fun searchArticles(@Url url: String, @Body payload: SearchRequestPayload): ArticleSummariesResponse

    @GET
    suspend fun getHoroscopeSummaries(@Url url: String): HoroscopeSummariesResponse

    @GET
    suspend fun getWeatherSummary(@Url url: String): WeatherSummaryResponse

    @GET
    suspend fun fetchNewsTickers(@Url url: String): List<NewsTickerResponse>

    @GET
    suspend fun getArticleDetail(@Url url: String, @Query("id") articleId: String): ArticleDetailResponse

    @GET
    suspend fun checkDeviceVersion(@Url url: String): CheckDeviceVersionResponse

    /**
     * Not suspending: the caller runs it with execute() and reads the bytes as a stream.
     */
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
