package com.zenvatra.newsreader.stirileprotv.ro.data.daos

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Category

@Dao
interface CategoryDao {

    /**
     * REPLACE overwrites the stored row when its key already exists, so later data wins.
     */
    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<Category>)

    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: Category)

    /**
     * Ordered by localIndex, the display order.
     */
    @Query("SELECT * FROM categories ORDER BY localIndex")
    suspend fun get(): List<Category>

    @Query("DELETE FROM categories")
    suspend fun clearAll()

}
