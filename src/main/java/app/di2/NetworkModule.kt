package app.di2

import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.Interceptor
import java.util.concurrent.TimeUnit

/**
 * The API base URL setting: the system property newsapi.baseUrl (e.g. "http://127.0.0.1:8080/api/v3/",
 * the replacement server in stubs/) stands in for the built-in URL when given. Read at every call.
 */
private fun baseUrlSetting(): String? = System.getProperty("newsapi.baseUrl")

/**
 * Every provider call builds a fresh instance; nothing in this class caches the Gson, client,
 * Retrofit or service.
 */
class NetworkModule {
    fun provideGson(): Gson {
        return GsonBuilder()
            .setLenient()
            .create()
    }

    /**
     * Level.BODY is the most verbose OkHttp logging level, covering headers and full bodies.
     */
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(loggingInterceptor)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
        baseUrlSetting()?.let { builder.addInterceptor(ExampleHostInterceptor(it.toHttpUrl())) }
        return builder.build()
    }

    /**
     * The base URL ends with a slash, so relative endpoint paths resolve under api/v3 instead of
     * replacing that last segment.
     */
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrlSetting() ?: "https://api.news.example/api/v3/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    // Adds JSON Accept and Content-Type headers to every request.
    class HeaderInterceptor : Interceptor {
        /**
         * Both headers are fixed JSON values, added to every request this client sends.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader(
                        "Accept",
                        "application/json",
                    )
                    .addHeader(
                        "Content-Type",
                        "application/json",
                    )
                    .build()
            )
        }
    }

    // With the base URL setting only: requests for *.example hosts (the fixed categories URL, the
    // built-in general sources) go to the setting's scheme, host and port; path and query stay.
    class ExampleHostInterceptor(private val target: HttpUrl) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val url = chain.request().url
            if (!url.host.endsWith(".example")) return chain.proceed(chain.request())
            val moved = url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
            return chain.proceed(chain.request().newBuilder().url(moved).build())
        }
    }
}
