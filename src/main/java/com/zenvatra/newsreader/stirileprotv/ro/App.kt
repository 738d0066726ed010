/*
 * Configures app-wide services at process start: a Coil image loader with memory and disk caching,
 * a WorkManager configuration that builds workers through the injected Hilt factory, and
 * Crashlytics and Analytics collection. Coil asks the application for its loader because it
 * implements ImageLoaderFactory. That loader's OkHttp client rewrites each response's caching
 * headers before the image reaches the disk cache.
 */
package com.zenvatra.newsreader.stirileprotv.ro

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.di.BaseApplication
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.request.CachePolicy
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class App : BaseApplication(), Configuration.Provider, ImageLoaderFactory {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    companion object {
        /**
         * Images are kept under cache_images in the app cache directory, capped at 500 * 1024 *
         * 1024 = 524,288,000 bytes.
         */
        private fun createImageCache(app: App): DiskCache {
            return DiskCache.Builder()
                .directory(app.cacheDir.resolve("cache_images"))
                .maxSizeBytes(500L * 1024 * 1024)
                .build()
        }

        private fun createHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(CacheControlInterceptor())
                .build()
        }
    }

    /**
     * Drops the server's cache-control and expires headers and adds one that allows caching for
     * 604800 seconds, which is seven days.
     */
    class CacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request())
                .newBuilder()
                .removeHeader("cache-control")
                .removeHeader("expires")
                .addHeader("cache-control", "public, max-age=604800, no-transform")
                .build()
        }
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(applicationContext)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.error)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .respectCacheHeaders(false)
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache { createImageCache(this) }
            .okHttpClient { createHttpClient() }
            .build()
    }

    /**
     * The getter reads workerFactory on every access; if it runs before injection, the lateinit
     * property throws UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration
        get() =
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()

    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(/* enabled */ true)

                // Enable Analytics collection
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(/* enabled */ true)
    }
}
