/*
 * Declares suspending operations that cache media for article detail images, detail videos and
 * summary images. Each one reports its outcome as an ImageCacheResult. Caching a summary image
 * also takes a NewsBoxType.
 */
package app.imagecache

import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailImageEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailVideoEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleSummaryEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.NewsBoxType
import com.zenvatra.newsreader.stirileprotv.ro.data.services.imagecache.ImageCacheResult

interface ArticleImageCache {

    suspend fun cacheDetailImage(articleDetailImage: ArticleDetailImageEntity): ImageCacheResult

    suspend fun cacheDetailVideo(articleDetailVideo: ArticleDetailVideoEntity): ImageCacheResult

    suspend fun cacheSummaryImage(article: ArticleSummaryEntity, newsBoxType: NewsBoxType): ImageCacheResult
}
