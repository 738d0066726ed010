/*
 * Reads the device's advertising ID info on the IO dispatcher and caches whether ad tracking is
 * allowed, which the property then reports; it reads false until a fetch completes successfully.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising

import android.content.Context
import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingService
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AdTrackingServiceImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context
) : AdTrackingService {
    private var trackingEnabled = false

    override val isTrackingEnabled: Boolean
        get() = trackingEnabled

    override suspend fun fetchTrackingEnabledState() {
        withContext(ioDispatcher) {
            trackingEnabled = try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                !adInfo.isLimitAdTrackingEnabled
            } catch (e: Exception) {
                // Any failure reading the advertising ID info counts as tracking disabled.
                false
            }
        }
    }
}
