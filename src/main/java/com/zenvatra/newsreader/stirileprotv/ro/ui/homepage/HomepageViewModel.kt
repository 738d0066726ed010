/*
 * Drives the homepage screen's UI state. On creation it subscribes to content reload events and
 * registers with the reload service, then fills one state flow with news boxes, general sources
 * and news tickers. Reload events and pull-to-refresh both run load(forceReload = true) and then
 * re-read boxes and tickers from the repositories. Offline mode comes from connected. The view
 * model unregisters from the reload service when cleared.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.homepage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zenvatra.newsreader.stirileprotv.ro.data.services.AltetraTracker
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.UIResourceService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload.ContentReloadService
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.AdsRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.CategoryRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.HomepageNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.LatestNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.NewsTickerRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.OtherNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.PartnersNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.TopReadNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ContentLoadingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.util.sharingStarted

/**
 * Most dependencies are only passed to ContentLoadingViewModel. The private properties are the
 * ones this class calls directly.
 */
class HomepageViewModel(
    private val homepageNewsBoxRepository: HomepageNewsBoxRepository,
    private val generalSourcesService: GeneralSourcesService,
    private val contentReloadService: ContentReloadService,
    private val newsTickerRepository: NewsTickerRepository,
    private val trackingService: AltetraTracker,
    adsRepository: AdsRepository,
    savedStateHandle: SavedStateHandle,
    categoryRepository: CategoryRepository,
    latestNewsBoxRepository: LatestNewsBoxRepository,
    topReadNewsBoxRepository: TopReadNewsBoxRepository,
    otherNewsBoxRepository: OtherNewsBoxRepository,
    uiResourceService: UIResourceService,
    partnersNewsBoxRepository: PartnersNewsBoxRepository,
    adTrackingService: AdTrackingService,
    connectivityService: ConnectivityService
): ContentLoadingViewModel(
    homepageNewsBoxRepository,
    generalSourcesService,
    adsRepository,
    categoryRepository,
    latestNewsBoxRepository,
    topReadNewsBoxRepository,
    otherNewsBoxRepository,
    uiResourceService,
    partnersNewsBoxRepository,
    adTrackingService,
    connectivityService,
    newsTickerRepository
) {
    /**
     * Missing argument defaults to false. It is applied only in the initial load, as
     * shouldDisplaySwipeToRefreshIndicator.
     */
    private val shouldRefresh: Boolean = savedStateHandle.get<Boolean>("shouldRefresh") ?: false

    /**
     * Only this class writes the state. Every change is a copy of the current value, so fields not
     * named in a copy keep their last value.
     */
    private val mutableUiState: MutableStateFlow<HomepageUiState> =
        MutableStateFlow(HomepageUiState.createDefault())
    /**
     * Collectors see the default state until the initial load in init replaces it.
     */
    val uiState: StateFlow<HomepageUiState> =
        mutableUiState.stateIn(viewModelScope, sharingStarted, HomepageUiState.createDefault())

    init {
        viewModelScope.launch {
            // This runs before the first fetch, so the fetch below waits on the suspending stateIn
            // inside listenForReload.
            listenForReload()

            val newsBoxes = homepageNewsBoxRepository.get()
            val generalSources = generalSourcesService.getGeneralSources()
            // Clears both loading and isReloading at once. Tickers become a mutable list here,
            // while the reload paths store them as returned.
            mutableUiState.value = mutableUiState.value.copy(
                loading = false,
                isReloading = false,
                shouldDisplaySwipeToRefreshIndicator = shouldRefresh,
                newsBoxes = newsBoxes,
                generalSourcesGeneral = generalSources.general,
                newsTickers = newsTickerRepository.getNewsTickers().toMutableList()
            )
        }
    }

    // Reloads the page whenever a reload event applies to this view model
    private suspend fun listenForReload() {
        // stateIn without a started argument suspends until the reload flow emits its first value,
        // and the collector lives as long as viewModelScope. Events are acted on only when
        // shouldReload accepts this view model.
        contentReloadService.getReloadFlow()
            .stateIn(viewModelScope)
            .onEach { if (it.shouldReload(this@HomepageViewModel)) reload() }
            .launchIn(viewModelScope)

        // Registration comes after the collector is launched, so events sent in response to
        // registering are not missed.
        contentReloadService.register(this)
    }

    private suspend fun reload() {
        // Reload events set loading, while pull-to-refresh sets isReloading, so the UI can tell
        // the two apart.
        mutableUiState.value = mutableUiState.value.copy(loading = true)
        load(forceReload = true)
        // Offline mode is read after load(forceReload = true), so it reflects the connection state at
        // the end of the reload.
        mutableUiState.value = mutableUiState.value.copy(
            loading = false,
            newsBoxes = homepageNewsBoxRepository.get(),
            isInOfflineMode = !connected,
            newsTickers = newsTickerRepository.getNewsTickers()
        )
    }

    override fun onCleared() {
        // Unregistering drops the service's reference to this view model. The collector itself
        // ends when viewModelScope is cancelled.
        contentReloadService.unregister(this)
        super.onCleared()
    }

    fun onPullToRefresh() {
        // Each pull starts its own coroutine. Overlapping pulls are not merged, so the last one to
        // finish writes the final state.
        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value.copy(isReloading = true)
            load(forceReload = true)
            mutableUiState.value = mutableUiState.value.copy(
                isReloading = false,
                newsBoxes = homepageNewsBoxRepository.get(),
                isInOfflineMode = !connected,
                newsTickers = newsTickerRepository.getNewsTickers()
            )
        }
    }

    fun trackScreenView() {
        trackingService.trackHomeView()
    }

    fun setRefreshing(newValue: Boolean) {
        // update does an atomic read-modify-write, unlike the value = copy pattern used elsewhere.
        mutableUiState.update { it.copy(shouldDisplaySwipeToRefreshIndicator = newValue) }
    }
}
