/*
 * Room access to article_detail_images, the image rows kept for a stored article detail and
 * grouped by their articleId column. Callers insert batches with REPLACE, read everything or one
 * parent's images, and delete one parent's images or the whole table.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailImageEntity

@Dao
interface ArticleDetailImageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ArticleDetailImageEntity>)

    @Query("SELECT * FROM article_detail_images")
    suspend fun get(): List<ArticleDetailImageEntity>

    /**
     * Returns an empty list when no image row carries that parent id.
     */
    @Query("SELECT * FROM article_detail_images WHERE articleId = :parentArticleId")
    suspend fun getBy(parentArticleId: Long): List<ArticleDetailImageEntity>

    /**
     * The id is the parent article's local Long key, the same value getBy filters on.
     */
    @Query("DELETE FROM article_detail_images WHERE articleId = :id")
    suspend fun clearByLocalId(id: Long)

    @Query("DELETE FROM article_detail_images")
    suspend fun clearAll()
}
