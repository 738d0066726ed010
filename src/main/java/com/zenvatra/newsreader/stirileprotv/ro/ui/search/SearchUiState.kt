/*
 * Holds one immutable snapshot of the search screen: loading and reload flags, any error, the
 * loaded news box and source settings, paging, and offline or API-error flags.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.search

import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral

data class SearchUiState(
    val error: Exception?,
    val loading: Boolean,
    val isReloading: Boolean,
    val isArticleListEmpty: Boolean,
    val newsBox: NewsBox?,
    val generalSourcesGeneral: GeneralSourcesGeneral,
    val page: Int,
    val pageCount: Int,
    val isInOfflineMode: Boolean,
    val hasAPIError: Boolean
){
    companion object{
        /**
         * Initial value: loading is already true and newsBox is null before any data arrives,
         * paging starts at page 1 of pageCount 10, and the error and offline flags start off.
         */
        fun defaultState(): SearchUiState{
            return SearchUiState(
                error = null,
                loading = true,
                isReloading = false,
                newsBox = null,
                isArticleListEmpty = false,
                generalSourcesGeneral = GeneralSourcesGeneral.default(),
                page = 1,
                pageCount = 10,
                isInOfflineMode = false,
                hasAPIError = false
            )
        }
    }
}
