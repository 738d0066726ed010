/*
 * Declares a category source with a suspending load returning Result2 and a suspending getter for
 * the category list.
 */
package com.zenvatra.newsreader.stirileprotv.ro.domain.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.models.Category
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2

interface CategoryRepository {
    suspend fun load(): Result2<Unit>
    suspend fun getCategories(): List<Category>
}
