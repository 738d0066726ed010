/*
 * Creates Category values either from a CategoryResponse, always typed REMOTE_CATEGORY, or as the
 * fixed local HOME and SETTINGS entries.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.CategoryResponse

data class Category(
    val id: Long,
    val name: String,
    val description: String,
    val feedUrl: String,
    val type: CategoryType,
    val localIndex: Int
) {

    companion object {

        /**
         * A null id becomes 0 and null text fields become emptyUrl(), while localIndex comes from
         * the caller and never from the response.
         */
        fun fromResponse(response: CategoryResponse, localIndex: Int): Category {
            return Category(
              id = response.id ?: 0L,
              description = response.description ?: emptyUrl(),
              feedUrl = response.feedUrl ?: emptyUrl(),
              name = response.name ?: emptyUrl(),
              type = CategoryType.REMOTE_CATEGORY,
              localIndex = localIndex
            )
        }

        // Local entries use fixed ids outside the range of remote categories
        fun home(url: String): Category = Category(99999L, emptyUrl(), emptyUrl(), url, CategoryType.HOME, 0)
        /**
         * Settings passes emptyUrl() for every text field, including feedUrl, and uses localIndex
         * 9999, while home stores url as its feedUrl and uses localIndex 0.
         */
        fun settings(): Category = Category(99998L, emptyUrl(), emptyUrl(), emptyUrl(), CategoryType.SETTINGS, 9999)
    }
}
