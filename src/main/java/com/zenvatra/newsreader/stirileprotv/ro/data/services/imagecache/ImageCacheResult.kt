/*
 * Outcome of one image cache attempt: loaded, failed, or skipped without any load.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.imagecache

sealed class ImageCacheResult {

    object Success : ImageCacheResult()
    object Failure : ImageCacheResult()
    object Skipped : ImageCacheResult()

    companion object {
        /**
         * Maps a load's boolean outcome to a result; it never yields Skipped.
         */
        fun fromSuccess(isSuccess: Boolean): ImageCacheResult =
            if (isSuccess) Success else Failure
    }
}
