/*
 * Immutable snapshot of a news section screen, covering the load error, loading and refresh flags,
 * the fetched news box, source settings, paging and offline or API-error status.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.section

import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral

data class SectionUiState(
    val error: Exception?,
    val loading: Boolean,
    val shouldDisplaySwipeToRefreshIndicator: Boolean,
    val newsBox: NewsBox?,
    val generalSourcesGeneral: GeneralSourcesGeneral,
    val page: Int,
    val pageCount: Int,
    val isInOfflineMode: Boolean,
    val hasAPIError: Boolean,
) {
    companion object {
        /**
         * Starting state: loading with no news box or error, on page 1 with a page count of 10,
         * default sources, and not offline.
         */
        fun initialState() = SectionUiState(
            error = null,
            loading = true,
            shouldDisplaySwipeToRefreshIndicator = false,
            newsBox = null,
            generalSourcesGeneral = GeneralSourcesGeneral.default(),
            page = 1,
            pageCount = 10,
            isInOfflineMode = false,
            hasAPIError = false
        )
    }
}
