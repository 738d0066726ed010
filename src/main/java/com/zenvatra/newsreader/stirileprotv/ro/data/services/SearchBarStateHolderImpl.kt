/*
 * Keeps one SearchBarState and replaces it whole on each change, using the state's own transform
 * methods.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.models.SearchBarState

class SearchBarStateHolderImpl : SearchBarStateHolder {

    /**
     * Starts at the default, and only the methods here can assign it. reset restores that same
     * starting value.
     */
    override var state: SearchBarState = SearchBarState.default()
        private set

    override fun setOpened(isOpened: Boolean) {
        state = state.transformWithOpened(isOpened)
    }

    override fun updateInput(userInput: String) {
        state = state.transformWithInput(userInput)
    }

    override fun reset() {
        state = SearchBarState.default()
    }

}
