/*
 * Holds the search bar's open flag and typed input, with a reset back to the defaults.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.models.SearchBarState

interface SearchBarStateHolder {

    fun setOpened(isOpened: Boolean)

    fun updateInput(userInput: String)

    val state: SearchBarState

    fun reset()
}
