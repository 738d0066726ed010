/*
 * One suspending call that maps an image URL, width, optional aspect ratio and cache flag to a
 * resize result.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize

interface ImageResizeService {
    suspend fun getResizedUrl(url: String, imageWidth: Int, aspectRatio: Float?, forCache: Boolean): ImageResizeResult
}
