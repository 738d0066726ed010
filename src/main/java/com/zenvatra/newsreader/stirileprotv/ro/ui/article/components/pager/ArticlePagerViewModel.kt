/*
 * Supplies the article pager screen's state. Article ids are read once from saved navigation
 * arguments. An init coroutine then loads the tutorial preference and writes all three fields into
 * a MutableStateFlow, which is re-exposed through stateIn. Of the lifecycle callbacks, only
 * onResume adds behaviour, reporting active time. updateTutorialAlreadyDisplayed saves the flag as
 * false before clearing it in the state.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.pager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.util.emptyUrl
import app.ui.util.sharingStarted
import com.zenvatra.newsreader.stirileprotv.ro.utils.splitCommas
import io.piano.android.altetra.AltetraSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceService

class ArticlePagerViewModel(
    safeStateHandle: SavedStateHandle,
    private val userPreferenceService: UserPreferenceService,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * A missing "articleId" argument falls back to emptyUrl() instead of failing.
     */
    private val articleId = safeStateHandle.get<String>("articleId") ?: emptyUrl()
    /**
     * Read from the "articleIDs" key, which is cased differently from the key above; a missing
     * argument gives an empty list.
     */
    private val articleIds = safeStateHandle.get<String>("articleIDs")?.splitCommas() ?: emptyList()
    private val mutableUiState = MutableStateFlow(ArticlePagerUiState.defaultState())
    /**
     * Collectors see defaultState() until the init coroutine assigns the loaded values.
     */
    val uiState: StateFlow<ArticlePagerUiState> =
        mutableUiState.stateIn(viewModelScope, sharingStarted, ArticlePagerUiState.defaultState())

    init {
        viewModelScope.launch {
            val shouldDisplayTutorial = userPreferenceService.getShouldDisplayTutorial()
            mutableUiState.value = mutableUiState.value.copy(
                articleId = articleId,
                boxArticleIds = articleIds,
                shouldDisplayTutorial = shouldDisplayTutorial,
            )
        }
    }

    /**
     * These overrides only delegate to super.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Report active time to Altetra when the screen is resumed.
        AltetraSdk.instance.reportActiveTime("stirileprotv.ro")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    fun updateTutorialAlreadyDisplayed() {
        viewModelScope.launch {
            // Saving happens before the state change, so if saving throws, the state still shows
            // the tutorial.
            userPreferenceService.saveShouldDisplayTutorial(false)
            mutableUiState.value = mutableUiState.value.copy(
                shouldDisplayTutorial = false,
            )
        }
    }
}
