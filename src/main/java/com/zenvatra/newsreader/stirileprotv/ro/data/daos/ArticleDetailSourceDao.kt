/*
 * Room access to article_detail_sources, the source rows belonging to a stored article detail and
 * keyed by articleId. Rows are inserted in batches with REPLACE, read in full or for one parent,
 * and removed for one parent or entirely.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailSourceEntity

@Dao
interface ArticleDetailSourceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ArticleDetailSourceEntity>)

    @Query("SELECT * FROM article_detail_sources")
    suspend fun get(): List<ArticleDetailSourceEntity>

    /**
     * An empty list means the parent has no stored sources.
     */
    @Query("SELECT * FROM article_detail_sources WHERE articleId = :parentArticleId")
    suspend fun getBy(parentArticleId: Long): List<ArticleDetailSourceEntity>

    /**
     * This removes only the rows for this parent article; other articles' sources stay.
     */
    @Query("DELETE FROM article_detail_sources WHERE articleId = :id")
    suspend fun clearByLocalId(id: Long)

    @Query("DELETE FROM article_detail_sources")
    suspend fun clearAll()
}
