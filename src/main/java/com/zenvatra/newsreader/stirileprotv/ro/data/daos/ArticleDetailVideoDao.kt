/*
 * Room access to article_detail_videos, the video rows stored for an article detail and linked by
 * articleId. Batches go in with REPLACE, reads cover the whole table or one parent, and deletes
 * cover one parent or everything.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailVideoEntity

@Dao
interface ArticleDetailVideoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ArticleDetailVideoEntity>)

    @Query("SELECT * FROM article_detail_videos")
    suspend fun get(): List<ArticleDetailVideoEntity>

    /**
     * Returns an empty list when the parent has no videos or the id matches no article.
     */
    @Query("SELECT * FROM article_detail_videos WHERE articleId = :parentArticleId")
    suspend fun getBy(parentArticleId: Long): List<ArticleDetailVideoEntity>

    /**
     * Clearing one parent's videos leaves every other article's rows untouched.
     */
    @Query("DELETE FROM article_detail_videos WHERE articleId = :id")
    suspend fun clearByLocalId(id: Long)

    @Query("DELETE FROM article_detail_videos")
    suspend fun clearAll()
}
