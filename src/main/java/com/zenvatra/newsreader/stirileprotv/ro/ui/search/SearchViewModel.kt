package com.zenvatra.newsreader.stirileprotv.ro.ui.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.util.emptyUrl
import app.ui.util.sharingStarted
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2 as Result
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.SearchNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleSummariesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LoadSectionOptions
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SearchRequestPayload
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ConnectivityTrackerViewModel
import com.zenvatra.newsreader.stirileprotv.ro.utils.urlDecode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * ViewModel for search
 *
 * Uses a stateful approach: there is a reactive model streaming updates
 * through a StateFlow, and functions for producing changes on the model.
 */
class SearchViewModel(
    savedStateHandle: SavedStateHandle,
    private val searchNewsBoxRepository: SearchNewsBoxRepository,
    private val generalSourcesService: GeneralSourcesService,
    connectivityService: ConnectivityService
) : ConnectivityTrackerViewModel(connectivityService) {

    private val keyword: String =
        savedStateHandle.get<String>("keyword")?.let {
            it.urlDecode()
        } ?: emptyUrl()

    private val mutableUiState = MutableStateFlow(SearchUiState.defaultState())
    val uiState = mutableUiState.stateIn(
        viewModelScope,
        sharingStarted,
        SearchUiState.defaultState()
    )

    init {
        viewModelScope.launch {
            mutableUiState.update { state ->
                state.copy(isInOfflineMode = !connected)
            }

            // The offline flag is set before the first page is requested.
            loadPage(page = 1)
        }
    }

    private suspend fun loadPage(page: Int) {
        val generalSources = generalSourcesService.getGeneralSources()

        // Update the state, clear error and show loading
        mutableUiState.value = mutableUiState.value.copy(
            loading = true,
            hasAPIError = false
        )

        // Search results are requested 21 articles per page
        val offset = (page - 1) * 21
        // Page 3 starts at offset (3 - 1) * 21 = 42.
        val options = LoadSectionOptions(21, offset)
        val result = searchNewsBoxRepository.loadByUrl(
            url = generalSources.general.search,
            payload = SearchRequestPayload(
                keywords = keyword,
                count = options.count,
                offset = options.offset,
            )
        )
        val pageCount = computePageCount(result)
        if (result is Result.Error) {
            mutableUiState.value = mutableUiState.value.copy(
                error = result.exception,
                loading = false,
                generalSourcesGeneral = generalSources.general,
                hasAPIError = true
            )
            // Returning here keeps the previous article list and page on screen. Only the error
            // flags change.
            return
        }
        // This is true only when the response reports zero articles. Error results have already
        // returned above.
        if (pageCount == 0) {
            mutableUiState.value = mutableUiState.value.copy(
                isArticleListEmpty = true
            )
        }

        // Update the loaded state, the current state is read before the news box is fetched
        mutableUiState.value = mutableUiState.value.copy(
            loading = false,
            newsBox = searchNewsBoxRepository.get(),
            generalSourcesGeneral = generalSources.general,
            page = page,
            pageCount = pageCount
        )
    }

    private fun computePageCount(searchResult: Result<ArticleSummariesResponse>): Int {
        // A failed result or a missing count is treated as one article, which gives one page.
        var numArticles = 1
        if (searchResult is Result.Success) {
            numArticles = searchResult.value.articlesCount ?: 1
        }
        // Rounds up, so 45 articles give ceil(45 / 21) = 3 pages. A count of 0 gives 0 pages.
        val fractionalPages = numArticles.toDouble() / 21
        return ceil(fractionalPages).toInt()
    }

    fun onPageTap(page: Int) {
        // Ignore tap if current page
        val currentPage = mutableUiState.value.page
        // The tap is compared with the page stored in the state. A page that is still loading is
        // not considered current yet.
        if (currentPage == page) return

        // Load the requested page
        viewModelScope.launch {
            loadPage(page)
        }
    }

    fun onPullToRefresh() {
        // Pull-to-refresh reloads the first page, show the refresh spinner
        // while the reload operation is in progress.
        viewModelScope.launch {
            // Update the state
            mutableUiState.value = mutableUiState.value.copy(
                isReloading = true
            )

            // Load the first page
            loadPage(page = 1)
        }.invokeOnCompletion {
            // Clear the reloading flag once the refresh has finished
            mutableUiState.value = mutableUiState.value.copy(
                isReloading = false
            )
        }
    }

    fun onReload() {
        // A full reload request has been made by the user
        viewModelScope.launch {
            // Mark the model as loading
            mutableUiState.value = mutableUiState.value.copy(
                loading = true
            )

            // Load the first page
            loadPage(page = 1)

            // Clear the loading flag
            mutableUiState.value = mutableUiState.value.copy(
                loading = false
            )
        }
    }
}
