package app.di2

import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import retrofit2.Retrofit as K_2
import retrofit2.converter.gson.GsonConverterFactory as a_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient as A_2
import okhttp3.Response as D_2
import okhttp3.Interceptor as x_2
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

    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): A_2 {
        val builder = A_2.Builder()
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
        okHttpClient: A_2,
        gson: Gson
    ): K_2 {
        return K_2.Builder()
            .baseUrl(baseUrlSetting() ?: "https://api.news.example/api/v3/")
            .addConverterFactory(a_2.create(gson))
            .client(okHttpClient)
            .build()
    }

    fun provideApiService(retrofit: K_2): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    // Adds JSON Accept and Content-Type headers to every request.
    class HeaderInterceptor : x_2 {
        /**
         * Both headers are fixed JSON values, added to every request this client sends.
         */
        override fun intercept(chain: x_2.Chain): D_2 {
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
    class ExampleHostInterceptor(private val target: HttpUrl) : x_2 {
        override fun intercept(chain: x_2.Chain): D_2 {
            val url = chain.request().url
            if (!url.host.endsWith(".example")) return chain.proceed(chain.request())
            val moved = url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
            return chain.proceed(chain.request().newBuilder().url(moved).build())
        }
    }
}
