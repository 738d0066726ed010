/*
 * Models a resize outcome as a URL, optionally paired with the pixel width and height it was built
 * for.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize

sealed class ImageResizeResult {
    abstract val url: String

    class PlainResult(override val url: String) : ImageResizeResult()
    class SizedResult(override val url: String, val width: Int, val height: Int) : ImageResizeResult()
}
