/*
 * Room access to zodiac_signs, filled in batches with REPLACE and read or cleared as a whole.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvatra.newsreader.stirileprotv.ro.data.entities.ZodiacSignEntity

@Dao
interface ZodiacSignDao {

    /**
     * Takes a whole list in one call. A row whose key already exists is overwritten, so the latest
     * batch wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<ZodiacSignEntity>)

    @Query("SELECT * FROM zodiac_signs")
    suspend fun get(): List<ZodiacSignEntity>

    @Query("DELETE FROM zodiac_signs")
    suspend fun clearAll()

}
