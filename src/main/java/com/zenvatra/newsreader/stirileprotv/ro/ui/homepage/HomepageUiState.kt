/*
 * Models the homepage screen state as an immutable data class, with a companion factory for its
 * starting value.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.homepage

import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsTicker

/**
 * Every field is a val, so an update builds a new instance, for example through the generated
 * copy.
 */
data class HomepageUiState(
    val error: Exception?,
    val loading: Boolean,
    val isReloading: Boolean,
    val shouldDisplaySwipeToRefreshIndicator: Boolean,
    val newsBoxes: List<NewsBox>,
    val generalSourcesGeneral: GeneralSourcesGeneral,
    val isInOfflineMode: Boolean,
    val newsTickers: List<NewsTicker>,
) {

    companion object {

        /**
         * All flags start false, error is null and both lists are empty, while the sources come
         * from GeneralSourcesGeneral.default().
         */
        fun createDefault(): HomepageUiState = HomepageUiState(
            error = null,
            loading = false,
            isReloading = false,
            shouldDisplaySwipeToRefreshIndicator = false,
            newsBoxes = emptyList(),
            generalSourcesGeneral = GeneralSourcesGeneral.default(),
            isInOfflineMode = false,
            newsTickers = emptyList()
        )

    }
}
