package app.di2

import app.api.ApiService
import aa.K_2
import ba.a_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.logging.HttpLoggingInterceptor
import x9.A_2
import x9.D_2
import x9.x_2
import java.util.concurrent.TimeUnit

/**
 * Every provider call builds a fresh instance; nothing in this class caches the Gson, client,
 * Retrofit or service.
 */
class NetworkModule {
    fun provideGson(): Gson {
        return GsonBuilder()
            .c()
            .create()
    }

    /**
     * Level.BODY is the most verbose OkHttp logging level, covering headers and full bodies.
     */
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().g(HttpLoggingInterceptor.Level.BODY)
    }

    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): A_2 {
        return A_2.a_2()
            .a(HeaderInterceptor())
            .e(15L, TimeUnit.SECONDS)
            .M(15L, TimeUnit.SECONDS)
            .O(15L, TimeUnit.SECONDS)
            .c()
    }

    /**
     * The base URL ends with a slash, so relative endpoint paths resolve under api/v3 instead of
     * replacing that last segment.
     */
    fun provideRetrofit(
        okHttpClient: A_2,
        gson: Gson
    ): K_2 {
        return K_2.b_2()
            .b("https://api.news.example/api/v3/")
            .a(a_2.f(gson))
            .f(okHttpClient)
            .d()
    }

    fun provideApiService(retrofit: K_2): ApiService {
        return retrofit.b(ApiService::class.java)
    }

    // Adds JSON Accept and Content-Type headers to every request.
    class HeaderInterceptor : x_2 {
        /**
         * Both headers are fixed JSON values, added to every request this client sends.
         */
        override fun a(chain: x_2.a_2): D_2 {
            return chain.a(
                chain.d()
                    .i()
                    .a(
                        "Accept",
                        "application/json",
                    )
                    .a(
                        "Content-Type",
                        "application/json",
                    )
                    .b()
            )
        }
    }
}
