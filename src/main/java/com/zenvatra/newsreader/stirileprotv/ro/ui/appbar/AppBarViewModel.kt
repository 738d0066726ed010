/*
 * Keeps the app bar state in a MutableStateFlow and exposes it as uiState. The search bar state
 * lives in SearchBarStateHolder: each search action changes that holder and then copies its
 * current state into the flow, and onStart does the same copy. A collector started in init turns
 * connectivity updates into the offline banner flag. The lifecycle callbacks run only when this
 * object is added as an observer of some lifecycle.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.appbar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.ui.util.sharingStarted
import com.zenvatra.newsreader.stirileprotv.ro.data.services.SearchBarStateHolder
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ConnectivityTrackerViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService

class AppBarViewModel(
    private val searchWidgetStateService: SearchBarStateHolder,
    private val connectivityService: ConnectivityService,
): ConnectivityTrackerViewModel(connectivityService), DefaultLifecycleObserver {

    private val uiStateFlow = MutableStateFlow(AppBarUiState.getDefault())
    val uiState = uiStateFlow.stateIn(viewModelScope, sharingStarted, AppBarUiState.getDefault())

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        refreshSearchBarState()
    }

    init {
        viewModelScope.launch {
            // This stateIn overload suspends until the first emission; null connectivity values
            // are skipped, leaving the banner as it was.
            connectivityService.observeConnectivity().stateIn(viewModelScope).collect { connectivity ->
                if (connectivity != null) {
                    updateOfflineBanner(connectivity.isConnected)
                }
            }
        }
    }

    private fun updateOfflineBanner(isConnected: Boolean) {
        val showTheBanner = !isConnected

        // Writes only when the banner flag actually changes.
        if (uiStateFlow.value.showOfflineModeBanner != showTheBanner) {
            uiStateFlow.update { currentState ->
                currentState.copy(
                    showOfflineModeBanner = showTheBanner,
                )
            }
        }
    }

    /**
     * This only hides the offline banner and leaves the search bar state as it is; a later offline
     * connectivity emission shows the banner again.
     */
    fun clearSearchState() {
        uiStateFlow.update { currentState ->
            currentState.copy(
                showOfflineModeBanner = false,
            )
        }
    }

    /**
     * Reads the holder's state at call time, so a change made to the holder elsewhere appears in
     * uiState only after the next refresh.
     */
    private fun refreshSearchBarState() {
        uiStateFlow.update { currentValue ->
            currentValue.copy(
                searchBarState = searchWidgetStateService.state,
            )
        }
    }

    fun setSearchActive(newValue: Boolean) {
        searchWidgetStateService.setOpened(newValue)
        refreshSearchBarState()
    }

    fun setSearchQuery(newValue: String) {
        searchWidgetStateService.updateInput(newValue)
        refreshSearchBarState()
    }

    fun resetSearch() {
        searchWidgetStateService.reset()
        refreshSearchBarState()
    }
}
