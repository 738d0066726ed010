/*
 * Holds what the app bar renders, namely the search bar state and whether the offline banner
 * shows; getDefault starts with the banner hidden.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.appbar

import com.zenvatra.newsreader.stirileprotv.ro.data.models.SearchBarState

data class AppBarUiState(
    val searchBarState: SearchBarState,
    val showOfflineModeBanner: Boolean,
) {
    companion object {
        fun getDefault(): AppBarUiState {
            return AppBarUiState(
                searchBarState = SearchBarState.default(),
                showOfflineModeBanner = false,
            )
        }
    }
}
