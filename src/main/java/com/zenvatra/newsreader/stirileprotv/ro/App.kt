package com.zenvatra.newsreader.stirileprotv.ro

import O1.a_2
import X3.h_2
import androidx.work.Configuration
import app.di.BaseApplication
import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.request.CachePolicy
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import x9.A_2
import x9.D_2
import x9.x_2

class App : BaseApplication(), Configuration.Provider, h_2 {

    @Inject
    lateinit var workerFactory: a_2

    companion object {
        /**
         * The cache lives in its own folder under cacheDir, and 500L * 1024 * 1024 is 524,288,000
         * bytes; the L keeps the product in Long.
         */
        private fun createImageCache(app: App): DiskCache {
            return DiskCache.Builder()
                .directory(app.cacheDir.resolve("cache_images"))
                .d(500L * 1024 * 1024)
                .build()
        }

        /**
         * Each of the three builder calls is given 15 seconds.
         */
        private fun createHttpClient(): A_2 {
            return A_2.a_2()
                .d(15, TimeUnit.SECONDS)
                .M(15, TimeUnit.SECONDS)
                .O(15, TimeUnit.SECONDS)
                .a(CacheControlInterceptor())
                .c()
        }
    }

    class CacheControlInterceptor : x_2 {
        override fun a(chain: x_2.a_2): D_2 {
            // The response is rebuilt around a fixed cache-control value where max-age=604800 is 7
            // × 24 × 3600 seconds, one week, whatever headers the server sent.
            return chain.a(chain.d())
                .V()
                .q("cache-control")
                .q("expires")
                .a("cache-control", "public, max-age=604800, no-transform")
                .c()
        }
    }

    /**
     * The disk cache and HTTP client are handed over as lambdas, so each is built only when the
     * loader asks for it.
     */
    override fun a(): ImageLoader {
        return Coil.imageLoader(applicationContext)
            .newBuilder()
            .k(R.drawable.placeholder)
            .o(R.drawable.error)
            .m(CachePolicy.ENABLED)
            .q(false)
            .j(CachePolicy.ENABLED)
            .diskCache { createImageCache(this) }
            .n { createHttpClient() }
            .build()
    }

    /**
     * Reads the lateinit workerFactory, so it throws if asked for before injection has run.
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
