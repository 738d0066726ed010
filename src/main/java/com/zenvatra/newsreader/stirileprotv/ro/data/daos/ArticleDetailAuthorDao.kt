/*
 * Room access to the author rows of a stored article detail. Each row is tied to its parent
 * through articleId, which holds the parent's local id. Rows are added in batches, read all at
 * once or per parent, and deleted per parent or in full.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailAuthorEntity

@Dao
interface ArticleDetailAuthorDao {

    /**
     * Entities built by fromResponse carry id 0, so Room generates a fresh key for each one.
     * Saving the same authors again therefore adds new rows instead of replacing the old ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ArticleDetailAuthorEntity>)

    @Query("SELECT * FROM article_detail_authors")
    suspend fun get(): List<ArticleDetailAuthorEntity>

    @Query("SELECT * FROM article_detail_authors WHERE articleId = :parentArticleId")
    suspend fun getBy(parentArticleId: Long): List<ArticleDetailAuthorEntity>

    /**
     * The id is the parent's local generated key, not the server's article id.
     */
    @Query("DELETE FROM article_detail_authors WHERE articleId = :id")
    suspend fun clearByLocalId(id: Long)

    @Query("DELETE FROM article_detail_authors")
    suspend fun clearAll()
}
