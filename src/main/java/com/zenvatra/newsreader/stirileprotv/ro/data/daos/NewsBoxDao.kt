/*
 * Room access to news_boxes. Boxes are inserted one at a time and can be read alone, counted or
 * cleared. They can also be read as maps keyed by box, whose values are lists of horoscopes or of
 * article summaries.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ArticleSummaryEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.HoroscopeEntity
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.NewsBoxEntity

@Dao
@Keep
interface NewsBoxDao {

    /**
     * Returns the new row id, which summaries can store as newsBoxId through
     * ArticleSummaryDao.update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: NewsBoxEntity): Long

    @Query("SELECT * FROM news_boxes")
    suspend fun get(): List<NewsBoxEntity>

    @Query("SELECT * FROM news_boxes")
    @Transaction
    suspend fun loadWithHoroscope(): Map<NewsBoxEntity, List<HoroscopeEntity>>

    @Query("SELECT * FROM news_boxes")
    @Transaction
    suspend fun loadWithSummaries(): Map<NewsBoxEntity, List<ArticleSummaryEntity>>

    /**
     * Returns 0 when no boxes are stored.
     */
    @Query("SELECT COUNT(*) FROM news_boxes")
    suspend fun getCount(): Int

    @Query("DELETE FROM news_boxes")
    suspend fun clearAll()

}
