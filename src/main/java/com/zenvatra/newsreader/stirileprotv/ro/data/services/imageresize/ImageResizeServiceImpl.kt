/*
 * Builds an image URL for a requested width. When an aspect ratio is given, it computes the
 * height, replaces "original" in the URL with a WxH token and reports the size; without a ratio
 * the path is kept. Either way it appends an android_cache query parameter whose value depends on
 * connectivity and the forCache flag.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize

import android.net.Uri
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ImageResizeServiceImpl(private val connectivityService: ConnectivityService): ImageResizeService {

    private fun getHourKey(): String {
        val calendar = Calendar.getInstance()
        // The key has hour resolution in the default locale and time zone, so it stays constant
        // within one clock hour.
        val sdf = SimpleDateFormat("dd-MM-yyyy HH", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    override suspend fun getResizedUrl(
        url: String,
        imageWidth: Int,
        aspectRatio: Float?,
        forCache: Boolean,
    ): ImageResizeResult {

        var width: Int? = null
        var height: Int? = null
        var size: String? = null
        if (aspectRatio != null) {
            // Integer truncation: width 1080 with ratio 1.5f gives 720, while ratio 1.7f gives
            // 635.29, cut to 635.
            height = (imageWidth / aspectRatio).toInt()
            width = imageWidth
            size = "${width}x${height}"
        }

        var resizedUrl = if (size != null) {
            // Every occurrence of "original" is replaced; if none exists the URL is unchanged but
            // a SizedResult is still returned.
            url.replace("original", size)
        }
        else {
            url
        }

        val uriBuilder = Uri.parse(resizedUrl).buildUpon()

        // When online and not for cache, the 'android_cache' query parameter carries the current hour, so the URL changes every hour.
        val cacheResetValue = if (forCache || !connectivityService.isInternetConnected()) "android_cache" else getHourKey()
        resizedUrl = uriBuilder.appendQueryParameter("android_cache", cacheResetValue).build().toString()

        // Width and height are set together, so the result is sized exactly when aspectRatio was
        // non-null.
        return if (height == null || width == null) {
            ImageResizeResult.PlainResult(resizedUrl)
        } else {
            ImageResizeResult.SizedResult(resizedUrl, width, height)
        }
    }
}
