/*
 * Loads one section's article summaries page by page and publishes them as a StateFlow of
 * SectionUiState. The section comes from saved state, either as a numeric id or as a URL passed
 * through urlDecode. Init registers for content reloads and then loads page 1. Page taps,
 * pull-to-refresh and reload requests all go through load, which fills in the loading flags, news
 * box, page count and offline flag on copies of the single mutableState.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.section

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleSummariesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LoadSectionOptions
import com.zenvatra.newsreader.stirileprotv.ro.data.models.core.IdOrSourceMustBeProvidedException
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload.ContentReloadService
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2 as Result
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.SectionNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ConnectivityTrackerViewModel
import com.zenvatra.newsreader.stirileprotv.ro.utils.urlDecode
import app.ui.util.sharingStarted
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SectionViewModel(
  savedStateHandle: SavedStateHandle,
  private val sectionNewsBoxRepository: SectionNewsBoxRepository,
  private val generalSourcesService: GeneralSourcesService,
  private val contentReloadService: ContentReloadService,
  connectivityService: ConnectivityService
) : ConnectivityTrackerViewModel(connectivityService) {

    /**
     * A missing or non-numeric value gives null, so sourceUrl is used instead.
     */
    private val sectionId: Long? = savedStateHandle.get<String>("sectionId")?.toLongOrNull()

    private val sourceUrl: String? = (savedStateHandle["sourceUrl"] as String?).let { encodedUrl ->
        encodedUrl?.urlDecode()
    }

    private val mutableState = MutableStateFlow(SectionUiState.initialState())

    val state: StateFlow<SectionUiState> = mutableState.stateIn(viewModelScope, sharingStarted, SectionUiState.initialState())

    init {
        // Start listening for reloads, then load the first page
        viewModelScope.launch {
            // The suspending stateIn inside waits for the reload flow's first value, so the first
            // page loads only after that value arrives and this ViewModel is registered.
            listenForReload()
            load(1)
        }
    }

    private fun computePageCount(
        response: Result<ArticleSummariesResponse>
    ): Int =
        when (response) {
            is Result.Success -> {
                // A null count counts as one article, which gives one page. For example, 45
                // articles over 21 per page gives ceil(2.14) = 3 pages, and 0 articles gives 0
                // pages.
                val articlesCount = response.value.articlesCount ?: 1
                let {
                    val pageSize = 21

                    ceil((articlesCount.toDouble() / pageSize))
                }.toInt()
            }
            else -> 1
        }

    private suspend fun listenForReload() {
        // The collector is launched before register, so a reload that matches this ViewModel is
        // handled from the start, including the current value held by the StateFlow.
        contentReloadService
            .getReloadFlow()
            .stateIn(viewModelScope).onEach { reload ->
                if (reload.shouldReload(this@SectionViewModel)) {
                    onReload()
                }
            }
            .launchIn(viewModelScope)

        contentReloadService.register(this)
    }

    private suspend fun load(page: Int) {
        // This call runs outside the try, so an exception from it leaves load uncaught. Both
        // branches below reuse its result.
        val generalSources = generalSourcesService.getGeneralSources()

        // hasAPIError is set only here, from connectivity at the start of the load.
        mutableState.value = mutableState.value.copy(
            loading = true,
            hasAPIError = !this.connected
        )

        try {
            // Pages hold 21 articles each
            val response = when {
                // An id takes precedence over a URL. The offset is zero-based, so page 3 skips (3
                // - 1) * 21 = 42 articles.
                sectionId != null ->
                    sectionNewsBoxRepository.loadById(
                        sectionId,
                        LoadSectionOptions(
                            21,
                            (page - 1) * 21
                        )
                    )

                sourceUrl != null -> sectionNewsBoxRepository.loadByUrl(
                    sourceUrl,
                    LoadSectionOptions(
                        21,
                        (page - 1) * 21
                    )
                )

                else ->
                    throw IdOrSourceMustBeProvidedException()
            }

            // An Error result does not throw. The state switches to offline mode and still shows
            // whatever sectionNewsBoxRepository.get() returns.
            mutableState.value =
                mutableState.value.copy(
                    loading = false,
                    newsBox = sectionNewsBoxRepository.get(),
                    generalSourcesGeneral = generalSources.general,
                    page = page,
                    pageCount = computePageCount(response),
                    isInOfflineMode = when (response) {
                        is Result.Error -> true
                        else -> false
                    }
                )
        } catch (e: Exception) {
            // A failed load keeps the previous news box, page and pageCount, and records the
            // exception.
            mutableState.value = mutableState.value.copy(
                error = e,
                loading = false,
                generalSourcesGeneral = generalSources.general
            )
        }
    }

    override fun onCleared() {
        // Unregistering stops the reload service from targeting this ViewModel once it is cleared.
        contentReloadService.unregister(this)

        super.onCleared()
    }

    fun onPageTap(page: Int) {
        // Pages are 1-based, and tapping the current page does not reload it.
        if (mutableState.value.page == page) {
            return
        }

        viewModelScope.launch {
            load(page)
        }
    }

    fun onPullToRefresh() {
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(
                shouldDisplaySwipeToRefreshIndicator = true
            )

            load(1)

            // load catches its own exceptions from the repository, so the indicator is cleared
            // after a failed repository call too.
            mutableState.value = mutableState.value.copy(
                shouldDisplaySwipeToRefreshIndicator = false
            )
        }
    }

    fun onReload() {
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(loading = true)

            // A reload always returns to page 1, whatever page was showing.
            load(1)

            mutableState.value = mutableState.value.copy(loading = false)
        }
    }
}
