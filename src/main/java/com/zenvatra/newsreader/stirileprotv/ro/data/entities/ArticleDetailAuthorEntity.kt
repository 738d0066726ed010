/*
 * Converts an article author between the API response form and a Room row tied to a stored article
 * detail. fromResponse adds the parent's local id. toResponse drops both the row id and articleId,
 * so a round trip keeps only authorId and authorName.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.AuthorResponse

/**
 * CASCADE deletes these rows when their article_details parent is deleted. Because of the foreign
 * key, articleId must name an existing article_details id at insert time; the default of 0 matches
 * no generated id.
 */
@Entity(
    tableName = "article_detail_authors",
    foreignKeys = [
        ForeignKey(
            entity = ArticleDetailEntity::class,
            parentColumns = ["id"],
            childColumns = ["articleId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
)
data class ArticleDetailAuthorEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val articleId: Long = 0,
    val authorId: String?,
    val authorName: String?,
) {
    companion object {
        /**
         * id stays 0 so Room generates it. parentArticleId must be an existing article_details id,
         * such as the value ArticleDetailDao.insert returned, or the insert fails.
         */
        fun fromResponse(response: AuthorResponse, parentArticleId: Long): ArticleDetailAuthorEntity {
            return ArticleDetailAuthorEntity(
                authorId = response.authorId,
                authorName = response.authorName,
                articleId = parentArticleId
            )
        }
    }
    fun toResponse(): AuthorResponse {
        return AuthorResponse(
            authorId = authorId,
            authorName = authorName
        )
    }
}
