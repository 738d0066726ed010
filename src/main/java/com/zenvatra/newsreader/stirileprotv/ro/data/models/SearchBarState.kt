/*
 * Represents whether the search bar is opened or closed, together with its typed text. Each
 * transform returns a new state that changes one of these and keeps the other.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl

sealed class SearchBarState(
    val userInput: String
) {

    class Opened(userInput: String) : SearchBarState(userInput)

    class Closed(userInput: String) : SearchBarState(userInput)

    fun transformWithOpened(isOpened: Boolean): SearchBarState {
        return if (isOpened) {
            Opened(userInput)
        } else {
            Closed(userInput)
        }
    }

    fun transformWithInput(userInput: String): SearchBarState {
        // Keeps the kind of the current state: only an Opened state stays Opened, and anything
        // else becomes Closed.
        return if (this is Opened) {
            Opened(userInput)
        } else {
            Closed(userInput)
        }
    }

    companion object {

        fun default(): SearchBarState {
            return Closed(emptyUrl())
        }
    }

}
