package com.zenvatra.newsreader.stirileprotv.ro.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each source string becomes its own row, grouped by articleId.
 */
@Entity
data class ArticleDetailSourceEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val articleId: Long = 0,
    val source: String
) {
    /**
     * Returns only the text; id and articleId are dropped.
     */
    fun toResponse(): String {
        return source
    }
    companion object {
        fun fromResponse(
            response: String,
            parentArticleId: Long
        ): ArticleDetailSourceEntity {
            return ArticleDetailSourceEntity(
                articleId = parentArticleId,
                source = response
            )
        }
    }
}
