/*
 * Builds the app's data services by hand for tests, each constructed from the ones before it, so a
 * test can use one real service with its real dependencies. owner gives a lifecycle owner for
 * lifecycle callbacks, and drive runs suspend code while serving work posted to the paused
 * Robolectric main looper.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.di2.DatabaseModule
import app.di2.NetworkModule
import clock.SystemClock
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ArticleLoaderServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.LiveBoxParserImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.NewsBoxLoaderServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.NewsBoxMapperImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.UIResourceServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.connectivity.ConnectivityServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload.ContentReloadServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.imagecache.ImageCacheServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize.ImageResizeServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.AdsRepositoryImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.HomepageNewsBoxRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The data layer joined as app/di/AppComponent.java joins it (same constructors, same order). */
class DataGraph(val context: Context, database: Database? = null) {
    /**
     * IO is the dispatcher given to every service that takes one, except ui.
     */
    val io = Dispatchers.IO
    private val network = NetworkModule()
    val gson = network.provideGson()
    /**
     * Logging interceptor, OkHttp client, Retrofit and API service, each built from the one before
     * and sharing the gson above.
     */
    val api = network.provideApiService(network.provideRetrofit(network.provideOkHttpClient(network.provideLoggingInterceptor()), gson))
    /**
     * A caller may pass its own Database; otherwise DatabaseModule builds the app's.
     */
    val database = database ?: DatabaseModule.provideDatabase(context)
    val prefs = UserPreferenceServiceImpl(io, DatabaseModule.provideUserPrefsDataStore(context))
    /**
     * Built before connectivity, which needs it to trigger reloads when the connection returns.
     */
    val reload = ContentReloadServiceImpl(io, prefs, SystemClock())
    val connectivity = ConnectivityServiceImpl(context, reload)
    val resize = ImageResizeServiceImpl(connectivity)
    val imageCache = ImageCacheServiceImpl(context, resize)
    /**
     * this.database names the property, because the constructor parameter with the same name may
     * be null.
     */
    val sources = GeneralSourcesServiceImpl(io, api, this.database.generalSourcesDao(), connectivity)
    val articles = ArticleLoaderServiceImpl(sources, LiveBoxParserImpl(gson), api, connectivity, imageCache, this.database, gson, context)
    val mapper = NewsBoxMapperImpl()
    val loader = NewsBoxLoaderServiceImpl(io, api, mapper, connectivity)
    val homepage = HomepageNewsBoxRepositoryImpl(io, context, sources, loader, mapper, connectivity, prefs, this.database, api)
    val ui = UIResourceServiceImpl(Dispatchers.Default, context)
    val ads = AdsRepositoryImpl(io, sources, api, connectivity)

    /** Stops the reachability probe. */
    fun close() = connectivity.onDestroy(owner())
}

/**
 * Fresh owner each call; callers pass it to lifecycle callbacks.
 */
fun owner(): LifecycleOwner = object : LifecycleOwner {
    // createUnsafe skips the main-thread checks, so the owner can be used from test threads.
    override val lifecycle = LifecycleRegistry.createUnsafe(this)
}

/** Runs [block] off the main thread while the (paused) main looper serves Main-dispatched work. */
fun <T> drive(block: suspend CoroutineScope.() -> T): T {
    // Runs the block on IO so this thread stays free to pump the main looper.
    val job = CoroutineScope(Dispatchers.IO).async(block = block)
    while (!job.isCompleted) {
        // Runs the work queued on the paused main looper, which Main-dispatched steps of the block
        // wait for.
        shadowOf(Looper.getMainLooper()).idle()
        // Sleeps 5 ms between passes so the loop does not spin.
        Thread.sleep(5)
    }
    // The job has completed, so await returns at once, giving the value or rethrowing the block's
    // exception.
    return runBlocking { job.await() }
}
