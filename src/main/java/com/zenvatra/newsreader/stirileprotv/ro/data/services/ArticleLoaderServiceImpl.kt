/*
 * Loads an article's details from the network or from the local database and turns them into the
 * display model with its live boxes parsed. When connected, fetchArticleDetail goes through
 * loadFromRemote. If asked to cache, that path rewrites HTML image sources to downloaded local
 * files and stores the article with its authors, images, sources and videos. Offline, the stored
 * copy is read back, and the network is tried only if none exists. The connectivity service is
 * told of each remote success or failure, and remote errors are rethrown to the caller.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import android.content.Context
import app.imagecache.ArticleImageCache
import app.ui.util.createFileName
import app.ui.util.toFileUri
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.Database
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleDetailResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.LiveBoxResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailAuthorEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailImageEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailSourceEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailVideoEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleDetail
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import org.jsoup.Jsoup
import java.io.File
import java.io.FileOutputStream

class ArticleLoaderServiceImpl(
    private val generalSourcesService: GeneralSourcesService,
    private val liveBoxParser: LiveBoxParser,
    private val apiService: ApiService,
    private val connectivityService: ConnectivityService,
    private val imageCacheService: ArticleImageCache,
    private val database: Database,
    private val gson: Gson,
    private val context: Context
) : ArticleService {

    // A body that parses as a list of live boxes is JSON, not HTML.
    private fun isLiveBoxBody(body: String?): Boolean {
        // A null body counts as not live-box, so cacheImages goes on to treat it as HTML.
        if (body == null) return false
        return try {
            // The parsed list is thrown away; only whether Gson accepts the text matters. A
            // JsonParseException means not live-box, while other exceptions propagate.
            gson.fromJson<List<LiveBoxResponse>>(body, object : TypeToken<List<LiveBoxResponse>>() {}.type)
            true
        } catch (e: JsonParseException) {
            false
        }
    }

    private suspend fun loadFromRemote(articleId: String, cache:Boolean): ArticleDetailResponse {
        try {
            // The article-detail endpoint is taken from the general sources before the article
            // request is made.
            val generalSources = generalSourcesService.getGeneralSources()
            val articleResponse =
                apiService.getArticleDetail(generalSources.general.articleDetails, articleId)
            // Reached only after the article request succeeds. A later failure while caching or
            // saving still lands in the catch below and goes through onError.
            connectivityService.markOnline()
            if(cache) {
                // The stored copy gets the body with local image paths, while the value returned
                // below is the response as fetched, with its remote image sources.
                val cachedResponse = cacheImages(articleResponse)
                saveArticleInDb(cachedResponse, articleId)
            }
            return articleResponse
        } catch (e: Exception) {
            // Each failure, network or database, is reported and then rethrown, so
            // fetchArticleDetail fails too.
            connectivityService.onError(e)
            throw e
        }
    }

    private suspend fun saveArticleInDb(
        articleResponse: ArticleDetailResponse,
        articleId: String
    ) {
        val entity = ArticleDetailEntity.fromResponse(articleResponse, articleId)
        // The parent row goes in first because its returned row id is the key that ties each child
        // row below to it. tryLoadFromDb reads the children back by that id.
        val articleRowId = database.articleDetailDao().insert(entity)
        database.articleDetailAuthorDao().insertAll(articleResponse.authors.map {
            ArticleDetailAuthorEntity.fromResponse(
                it,
                articleRowId
            )
        })
        database.articleDetailImageDao().insertAll(articleResponse.images.map {
            val imageEntity = ArticleDetailImageEntity.fromResponse(it, articleRowId)
            // Each image and video entity is handed to the image cache as it is mapped, before the
            // batch insert.
            imageCacheService.cacheDetailImage(imageEntity)
            imageEntity
        })
        database.articleDetailSourceDao().insertAll(articleResponse.source.map {
            ArticleDetailSourceEntity.fromResponse(
                it,
                articleRowId
            )
        })
        database.articleDetailVideoDao().insertAll(articleResponse.videos.map {
            val videoEntity = ArticleDetailVideoEntity.fromResponse(it, articleRowId)
            imageCacheService.cacheDetailVideo(videoEntity)
            videoEntity
        })
    }

    // Downloads the images of an HTML body to local storage and points their src at the local files.
    private fun cacheImages(articleResponse: ArticleDetailResponse): ArticleDetailResponse {
        return try {
            // Live-box JSON bodies are returned untouched, since running them through the HTML
            // parser would rewrite their text.
            if (isLiveBoxBody(articleResponse.body)) return articleResponse
            val html = articleResponse.body
            // A null body parses as an empty document. Jsoup wraps content in html, head and body
            // elements, so outerHtml below returns a full document rather than the original
            // fragment.
            val doc = Jsoup.parse(html.orEmpty())
            val cacheDir =
                File(context.filesDir.absolutePath + File.separator + "web_cache_images").apply {
                    if (!exists()) mkdirs()
                }

            doc.select("img").forEach { img ->
                val src = img.attr("src")
                // Each image gets a fresh file name, and the file only appears once data is
                // written to it.
                val imageFile = File(cacheDir, createFileName(null, ".jpg"))
                try {
                    // execute() blocks the current thread, with one request per image in document
                    // order.
                    val response = apiService.downloadFile(src).execute()
                    // An unsuccessful response or a null body leaves src remote and writes
                    // nothing.
                    if (response.isSuccessful()) {
                        response.body()?.let { body ->
                            body.byteStream()?.let { inputStream ->
                                inputStream.use {
                                    FileOutputStream(imageFile).use { outPutStream ->
                                        inputStream.copyTo(outPutStream)
                                    }
                                }
                                // src changes only after the copy has completed, so the HTML never
                                // points at a half-written file.
                                val localUri = toFileUri(imageFile.absolutePath)
                                img.attr("src", localUri)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed image keeps its remote src and leaves no partial file behind.
                    imageFile.delete()
                }
            }
            val newHtml = doc.outerHtml()
            articleResponse.copy(body = newHtml)
        } catch (e: Exception) {
            articleResponse
        }
    }

    private suspend fun tryLoadFromDb(articleId: String): ArticleDetailResponse? {
        // No stored article means null, which lets fetchArticleDetail fall back to the network.
        val articleEntity = database.articleDetailDao().getByArticleId(articleId)
            ?: return null
        val videoEntityList = database.articleDetailVideoDao().getBy(articleEntity.id)
        val imageEntityList = database.articleDetailImageDao().getBy(articleEntity.id)
        val authorEntityList = database.articleDetailAuthorDao().getBy(articleEntity.id)
        val sourceEntityList = database.articleDetailSourceDao().getBy(articleEntity.id)
        // Child lists are passed in the order videos, images, authors, sources that toResponse
        // takes.
        val article = articleEntity.toResponse(
            videoEntityList.map { it.toResponse() },
            imageEntityList.map { it.toResponse() },
            authorEntityList.map { it.toResponse() },
            sourceEntityList.map { it.toResponse() }
        )
        return article
    }

    override suspend fun fetchArticleDetail(articleId: String, cache:Boolean): ArticleDetail {
        val articleResponse = when {
            // When connected, the database is never read; stored copies serve only the offline
            // path.
            connectivityService.isInternetConnected() -> {
                loadFromRemote(articleId, cache)
            }

            else -> {
                // Offline with nothing stored, the remote attempt is still made, and its failure
                // is reported and rethrown.
                tryLoadFromDb(articleId) ?: loadFromRemote(articleId, cache)
            }
        }
        val articleDetail = ArticleDetail.fromResponse(articleResponse)
        // Live boxes are parsed whether the article came from the network or the database.
        return liveBoxParser.parseLiveBoxes(articleDetail)
    }
}
