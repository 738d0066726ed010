/*
 * Room access to article_details, which holds one row per fetched article under a generated local
 * id. Child tables for authors, images, sources and videos refer to that id as articleId. Rows are
 * inserted singly, found by url or id, and deleted by url or all at once.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleDetailEntity

@Dao
interface ArticleDetailDao {

    // ---- BASE ARTICLE OPERATIONS ----
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: ArticleDetailEntity): Long

    /**
     * LIMIT 1 returns the first match when several rows share a url, and null when none do. A row
     * stored with a null url never matches, because SQL equality with NULL is false.
     */
    @Query("SELECT * FROM article_details WHERE url = :url LIMIT 1")
    suspend fun getByUrl(url: String): ArticleDetailEntity?

    @Query("SELECT * FROM article_details WHERE id = :articleId LIMIT 1")
    suspend fun getByArticleId(articleId: String): ArticleDetailEntity?

    @Query("DELETE FROM article_details WHERE url = :url")
    suspend fun clearByUrl(url: String)

    @Query("SELECT * FROM article_details")
    suspend fun get(): List<ArticleDetailEntity>

    /**
     * Emptying the parent table cascades to child tables that declare a CASCADE foreign key, such
     * as article_detail_authors.
     */
    @Query("DELETE FROM article_details")
    suspend fun clearAll()
}
