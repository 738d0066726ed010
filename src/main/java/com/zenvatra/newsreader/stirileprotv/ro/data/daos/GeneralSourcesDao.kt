/*
 * Room access to general_sources: single rows are upserted with REPLACE, and the table can be
 * read, counted or emptied.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSources

@Dao
interface GeneralSourcesDao {
    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(generalSources: GeneralSources)

    @Query("SELECT * FROM general_sources")
    suspend fun get(): List<GeneralSources>

    @Query("DELETE FROM general_sources")
    suspend fun clearAll()

    /**
     * Lets callers check whether the table holds data without loading the rows; the count is 0
     * when the table is empty.
     */
    @Query("SELECT COUNT(*) FROM general_sources")
    suspend fun getRowCount(): Int

}
