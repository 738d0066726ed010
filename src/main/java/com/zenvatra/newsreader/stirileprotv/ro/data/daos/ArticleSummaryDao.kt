/*
 * Room access to article_summaries, the summary rows shown inside news boxes. A summary points at
 * its box through newsBoxId, which can be reassigned after insert by setting a new parent id for a
 * row id. Summaries are found or removed by their src url.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleSummaryEntity

@Dao
interface ArticleSummaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ArticleSummaryEntity>)

    @Query("SELECT * FROM article_summaries")
    suspend fun get(): List<ArticleSummaryEntity>

    /**
     * Returns an empty list when no summary points at that box.
     */
    @Query("SELECT * FROM article_summaries WHERE newsBoxId = :newsBoxId")
    suspend fun getByNewsBoxId(newsBoxId: Long): List<ArticleSummaryEntity>

    /**
     * This matches the src column. LIMIT 1 gives the first of any duplicates, and the result is
     * null when no row matches.
     */
    @Query("SELECT * FROM article_summaries WHERE src = :url LIMIT 1")
    suspend fun getByUrl(url: String): ArticleSummaryEntity?

    @Query("UPDATE article_summaries SET newsBoxId = :parentId WHERE id = :id")
    suspend fun update(id: Long, parentId: Long)

    @Query("DELETE FROM article_summaries")
    suspend fun clearAll()

    /**
     * Every row with this src is removed, including duplicates.
     */
    @Query("DELETE FROM article_summaries WHERE src = :url")
    suspend fun clearByUrl(url: String)
}
