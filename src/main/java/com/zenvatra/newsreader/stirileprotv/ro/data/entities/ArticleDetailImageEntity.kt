/*
 * Stores one image of an article as a Room row and converts it to and from ArticleImageResponse.
 * Images from the API go through fromResponse with the owning article's id before insertion, and
 * rows read back go through toResponse. The article link is a plain articleId column with no
 * declared foreign key.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleImageResponse

@Entity
data class ArticleDetailImageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val articleId: Long = 0,
    val name: String?,
    val description: String?,
    val mainImage: Boolean?,
    val filename: String?,
    val publishedFrom: Long?
) {
    /**
     * Leaves out id and articleId, so the response carries only the five image fields, nulls
     * included.
     */
    fun toResponse(): ArticleImageResponse {
        return ArticleImageResponse(
            name = name,
            description = description,
            mainImage = mainImage,
            filename = filename,
            publishedFrom = publishedFrom
        )
    }

    companion object {
        fun fromResponse(
            response: ArticleImageResponse,
            parentArticleId: Long
        ): ArticleDetailImageEntity {
            return ArticleDetailImageEntity(
                articleId = parentArticleId,
                name = response.name,
                description = response.description,
                mainImage = response.mainImage,
                filename = response.filename,
                publishedFrom = response.publishedFrom
            )
        }
    }
}
