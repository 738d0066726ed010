/*
 * Stores a fetched article's main fields as one Room row and rebuilds an ArticleDetailResponse
 * from it. fromResponse copies the scalar fields and takes the server's article id as a separate
 * argument. Videos, images, authors and sources are not held in this row, so the caller must read
 * them elsewhere and pass them into toResponse. Authors, for example, live in
 * article_detail_authors, keyed to this row's local id.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleDetailResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleImageResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleVideoResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.AuthorResponse

@Entity(
    tableName = "article_details",
)
/**
 * id is the local generated key that child rows use as articleId. remoteArticleId holds the
 * server's id, which is null when the caller passed none. Every other column is nullable and
 * copied unchanged from the response.
 */
data class ArticleDetailEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val remoteArticleId: String?,
    val style: String?,
    val title: String?,
    val sectionName: String?,
    val sectionId: Long?,
    val modified: Long?,
    val publishedFrom: Long?,
    val url: String?,
    val summary: String?,
    val body: String?,
) {
    companion object {
        /**
         * The articleId argument becomes remoteArticleId, and id stays 0 so the insert gets a new
         * key. With a generated key, saving the same article twice creates two rows unless the
         * earlier one is removed first, for example with clearByUrl.
         */
        fun fromResponse(response: ArticleDetailResponse, articleId: String?): ArticleDetailEntity {
            return ArticleDetailEntity(
                remoteArticleId = articleId,
                style = response.style,
                title = response.title,
                sectionName = response.sectionName,
                sectionId = response.sectionId,
                modified = response.modified,
                publishedFrom = response.publishedFrom,
                url = response.url,
                summary = response.summary,
                body = response.body
            )
        }
    }
    /**
     * The four lists are placed into the response unchanged and in the order the caller gives
     * them. Neither id nor remoteArticleId appears in the rebuilt response.
     */
    fun toResponse(
        videos: List<ArticleVideoResponse>,
        images: List<ArticleImageResponse>,
        authors: List<AuthorResponse>,
        source: List<String>
    ): ArticleDetailResponse {
        // Related articles, recommendations and related videos are never stored, so a rebuilt
        // response always has them empty.
        return ArticleDetailResponse(
            style = style,
            title = title,
            sectionName = sectionName,
            sectionId = sectionId,
            modified = modified,
            publishedFrom = publishedFrom,
            source = source,
            url = url,
            summary = summary,
            videos = videos,
            images = images,
            authors = authors,
            body = body,
            relatedArticles = emptyList(),
            recommendations = emptyList(),
            relatedVideos = emptyList()
        )
    }
}
