/*
 * Declares a tracking-enabled flag read without suspending, plus a suspending fetch of that state.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising

interface AdTrackingService {
    val isTrackingEnabled: Boolean
    suspend fun fetchTrackingEnabledState()
}
