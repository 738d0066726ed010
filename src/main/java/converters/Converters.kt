package converters

import com.zenvatra.newsreader.stirileprotv.ro.data.models.CategoryType

/**
 * Stores a CategoryType as its constant name; the categories.type column is NOT NULL.
 */
class Converters {
    fun fromCategoryType(t: CategoryType?): String? = t?.name

    fun toCategoryType(v: String?): CategoryType = CategoryType.valueOf(v!!)
}
