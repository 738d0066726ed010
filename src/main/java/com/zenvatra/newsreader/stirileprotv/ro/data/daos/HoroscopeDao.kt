/*
 * Room access to the horoscopes table, written one row at a time and read or cleared as a whole.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.HoroscopeEntity

@Dao
interface HoroscopeDao {

    /**
     * Returns the row id Room assigned to the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(horoscope: HoroscopeEntity): Long

    @Query("SELECT * FROM horoscopes")
    suspend fun get(): List<HoroscopeEntity>

    @Query("DELETE FROM horoscopes")
    suspend fun clearAll()
}
