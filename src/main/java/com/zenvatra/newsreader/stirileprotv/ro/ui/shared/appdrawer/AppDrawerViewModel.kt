/*
 * Loads the categories once, when the view model is created, and publishes them as drawer state.
 * It also forwards category clicks to the tracker. The private mutable flow is the only place
 * state is written. The UI reads a read-only flow derived from it, which starts from the same
 * empty initial state.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appdrawer

import androidx.lifecycle.viewModelScope
import com.zenvatra.newsreader.stirileprotv.ro.data.services.AltetraTracker
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ConnectivityTrackerViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui.util.sharingStarted
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.CategoryRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService

class AppDrawerViewModel(
    private val categoryRepository: CategoryRepository,
    private val trackingService: AltetraTracker,
    connectivityService: ConnectivityService
) : ConnectivityTrackerViewModel(connectivityService) {

    private val categoriesState: MutableStateFlow<AppDrawerState> =
        MutableStateFlow(AppDrawerState.initial())
    val uiState: StateFlow<AppDrawerState> =
        categoriesState.stateIn(viewModelScope, sharingStarted, AppDrawerState.initial())

    init {
        viewModelScope.launch {
            val categories = categoryRepository.getCategories()
            // Until this assignment the UI sees the empty initial list. The load runs only once,
            // with no retry.
            categoriesState.value = categoriesState.value.copy(categories = categories)
        }
    }

    fun trackCategoryClick(id: Long) {
        trackingService.trackCategoryView(id)
    }
}
