/*
 * Supplies test doubles for the UI. The application answers the image-resize and ad-tracking entry
 * points, summary builds article summaries from an id, and OnlineConnectivity reports a connected
 * network.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui

import android.app.Application
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LabelPartners
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.connectivity.ConnectivityState
import com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize.ImageResizeResult
import com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize.ImageResizeService
import dagger.hilt.internal.GeneratedComponent
import entrypoint.AdTrackingServiceEntryPoint
import entrypoints.ImageResizeServiceEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Answers the shared UI's EntryPoints.get lookups; images keep their (empty, never fetched) urls. */
class UiTestApp : Application(), GeneratedComponent, ImageResizeServiceEntryPoint, AdTrackingServiceEntryPoint {
    /**
     * Each url comes back unchanged as a plain result, whatever width, ratio or cache flag is
     * asked for.
     */
    override fun imageResizeService() = object : ImageResizeService {
        override suspend fun getResizedUrl(url: String, imageWidth: Int, aspectRatio: Float?, forCache: Boolean) =
            ImageResizeResult.PlainResult(url)
    }
    override fun adTrackingService() = object : AdTrackingService {
        // Tracking is reported off, and fetching its state does nothing.
        override val isTrackingEnabled = false
        override suspend fun fetchTrackingEnabledState() {}
    }
}

/**
 * The texts derive from the id; for example, summary("7") carries "Title 7", "Lead 7", "Section
 * 7", "url-7" and "Label 7". The other values are fixed.
 */
fun summary(id: String, title: String = "Title $id") = ArticleSummary(
    "", id, title, "Lead $id", "Section $id", 1, 0, 0, false, "", false, "url-$id", "Label $id",
    labelPartners = LabelPartners(null, null)
)

/**
 * Open, so a test can subclass it to change single answers. Every call reports a connection, and
 * onError and markOnline do nothing.
 */
open class OnlineConnectivity : ConnectivityService {
    override suspend fun observeConnectivity(): StateFlow<ConnectivityState?> = MutableStateFlow<ConnectivityState?>(ConnectivityState(true))
    override fun onError(exception: Exception) {}
    override suspend fun isInternetConnected() = true
    override suspend fun checkConnectivity() = true
    override fun markOnline() {}
}
