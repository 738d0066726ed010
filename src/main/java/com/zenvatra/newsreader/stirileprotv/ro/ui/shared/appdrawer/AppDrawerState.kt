/*
 * Immutable drawer state holding the category list; initial() gives an empty list until categories
 * load.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appdrawer

import com.zenvatra.newsreader.stirileprotv.ro.data.models.Category

data class AppDrawerState(val categories: List<Category>) {

    companion object {
        fun initial() = AppDrawerState(emptyList())
    }
}
