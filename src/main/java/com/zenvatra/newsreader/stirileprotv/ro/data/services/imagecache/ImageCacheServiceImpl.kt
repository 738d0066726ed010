/*
 * Prefetches article images into Coil's cache so they can be shown later without fetching them
 * again. Each public method takes an entity and returns Skipped when it has no image name.
 * Otherwise it builds a resized URL from the display width and a fixed aspect ratio through
 * ImageResizeService, then passes that URL to cacheImageWithCoil. That helper runs one Coil
 * request per URL and reduces the outcome to a boolean, which ImageCacheResult.fromSuccess turns
 * into Success or Failure. The methods keep no mutable state between calls.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.imagecache

import android.content.Context
import android.content.res.Resources
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailImageEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailVideoEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleSummaryEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import app.imagecache.ArticleImageCache
import com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize.ImageResizeService

class ImageCacheServiceImpl(
    private val context: Context,
    private val imageResizeService: ImageResizeService
) : ArticleImageCache {
    override suspend fun cacheSummaryImage(
        articleSummary: ArticleSummaryEntity,
        newsBoxType: NewsBoxType
    ): ImageCacheResult {
        // A null image name means there is nothing to cache, so no URL is built and no request is
        // made.
        val imageFilename = articleSummary.image ?: return ImageCacheResult.Skipped
        // The system display metrics give the full screen width in pixels, independent of this
        // context's configuration, and every branch sizes from it.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val resources = context.resources

        val imageUrl = when (newsBoxType) {
            NewsBoxType.BOX_NEWS_IMAGE_TITLE_LEAD -> {
                val screenRatio = 1.781f
                imageResizeService.getResizedUrl(imageFilename, screenWidth, screenRatio, true).url
            }
            NewsBoxType.BOX_NEWS_IMAGE_TITLE -> {
                val screenRatio = 1.781f
                imageResizeService.getResizedUrl(imageFilename, screenWidth, screenRatio, true).url
            }
            NewsBoxType.BOX_NEWS_SMALL_IMAGE_TITLE -> {
                val padding = resources.getDimension(R.dimen.news_box_padding).toInt() * 2

                val screenRatio = 1.921f
                // Two images sit side by side. For example, a 1080px screen with 16px padding
                // gives (1080 - 32) * 0.5 = 524px per image.
                val screenWidth2 = ((screenWidth - padding) * 0.5F).toInt()
                imageResizeService.getResizedUrl(imageFilename, screenWidth2, screenRatio, true).url
            }
            NewsBoxType.BOX_NEWS_PARTNERS -> {
                // Half the screen plus both padding dimensions, each truncated to whole pixels
                // before adding.
                val screenWidth2 =
                    (screenWidth / 2) + resources.getDimension(R.dimen.news_partner_image_padding_left)
                        .toInt() + resources.getDimension(R.dimen.news_box_padding_15p)
                        .toInt()

                val screenRatio = 1.85f
                imageResizeService.getResizedUrl(imageFilename, screenWidth2, screenRatio, true).url
            }
            NewsBoxType.BOX_NEWS_SLIDER -> {
                // Slider items take 38% of the width, truncated, so 1080px gives 410px.
                val screenRatio = 1.711f
                imageResizeService.getResizedUrl(
                    imageFilename,
                    (screenWidth * 0.38).toInt(),
                    screenRatio,
                    true
                ).url
            }
            // These box types load no image, so they return Skipped before any request. Because
            // the when is exhaustive, a new NewsBoxType will not compile until it is listed here
            // or given its own branch.
            NewsBoxType.BOX_BANNER_300_250,
            NewsBoxType.BOX_LIVE_FEED,
            NewsBoxType.BOX_HOROSCOPE,
            NewsBoxType.BOX_WEATHER,
            NewsBoxType.BOX_NEWS_TIME_TITLE,
            NewsBoxType.NOT_IMPLEMENTED -> return ImageCacheResult.Skipped
        }

        val success = cacheImageWithCoil(imageUrl)
        return ImageCacheResult.fromSuccess(success)
    }

    override suspend fun cacheDetailImage(articleDetailImage: ArticleDetailImageEntity): ImageCacheResult {
        val imageFilename = articleDetailImage.filename ?: return ImageCacheResult.Skipped
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenRatio = 1.798f
        val imageUrl = imageResizeService.getResizedUrl(imageFilename, screenWidth, screenRatio, true).url

        // Both the resized and the original image are loaded; both must succeed
        val fullCacheSuccess = cacheImageWithCoil(imageUrl)
        // This load runs even if the first one failed, and it passes the stored filename unresized
        // as the request data.
        val fullImageCacheSuccess = cacheImageWithCoil(imageFilename)

        return ImageCacheResult.fromSuccess(fullCacheSuccess && fullImageCacheSuccess)
    }

    override suspend fun cacheDetailVideo(articleDetailVideo: ArticleDetailVideoEntity): ImageCacheResult {
        // Only the resized thumbnail is cached here, with no second unresized load.
        val thumbnailFilename = articleDetailVideo.thumbnail ?: return ImageCacheResult.Skipped
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenRatio = 1.798f
        val imageUrl =
            imageResizeService.getResizedUrl(thumbnailFilename, screenWidth, screenRatio, true).url

        val success = cacheImageWithCoil(imageUrl)

        return ImageCacheResult.fromSuccess(success)
    }

    // Loads the image through the shared Coil loader; true when the load succeeded
    private suspend fun cacheImageWithCoil(url: String): Boolean {
        val loader = context.imageLoader
        // Memory caching is off for this request: the image goes to the loader's disk cache,
        // where the UI finds it offline under the same forCache URL.
        val request = ImageRequest.Builder(context)
            .allowHardware(false)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .data(url)
            .build()

        // execute suspends until the request finishes, and any result other than SuccessResult,
        // such as an error result, counts as false.
        return loader.execute(request) is SuccessResult
    }
}
