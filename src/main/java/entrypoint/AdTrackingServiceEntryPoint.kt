package entrypoint

import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingService

/**
 * Read with EntryPoints.get from the application; the app component implements it.
 */
interface AdTrackingServiceEntryPoint {
    fun adTrackingService(): AdTrackingService
}
