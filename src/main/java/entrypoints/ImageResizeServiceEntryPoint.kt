package entrypoints

import com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize.ImageResizeService

/**
 * Read with EntryPoints.get from the application; the app component implements it.
 */
interface ImageResizeServiceEntryPoint {
    fun imageResizeService(): ImageResizeService
}
