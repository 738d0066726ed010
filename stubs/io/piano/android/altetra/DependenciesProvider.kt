// Stand-in for the tracking SDK's dependency holder (the library is not served): it builds the one
// AltetraSdk from plain in-process parts; no Context is needed and nothing is sent anywhere.
package io.piano.android.altetra

import com.squareup.moshi.Moshi
import tracking.AdvertisingIdProvider
import tracking.CxApi
import tracking.ErrorParser
import tracking.EventRepository
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class DependenciesProvider private constructor() {

    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "altetra-sdk").apply { isDaemon = true }
    }

    val eventRepository = EventRepository()

    val altetraSdk: AltetraSdk by lazy {
        AltetraSdk(
            executor, AltetraConfiguration(), AdvertisingIdProvider(), UserProvider(),
            object : CxApi {}, ErrorParser(), Moshi.Builder().build(), eventRepository,
            SendTask(eventRepository)
        )
    }

    companion object {

        private val provider by lazy { DependenciesProvider() }

        fun getInstance(): DependenciesProvider = provider
    }
}
