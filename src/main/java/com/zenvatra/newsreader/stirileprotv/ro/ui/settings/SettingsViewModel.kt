/*
 * Keeps the settings screen's state and saves each user choice to UserPreferenceService before
 * publishing it. Each public update launches a coroutine in viewModelScope and then copies the new
 * value into mutableUiState, which uiState exposes read-only. Notification changes also subscribe
 * or unsubscribe the "general" messaging topic. As a lifecycle observer, the model re-syncs that
 * switch with the system permission on resume. Init loads sources, sync strategy and font size
 * once.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.settings

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SettingsDropdownResources
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.OfflineCacheStrategy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notifications.NotificationsDetectService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceService
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import app.ui.util.sharingStarted

class SettingsViewModel(
    private val userPreferenceService: UserPreferenceService,
    private val notificationsDetectService: NotificationsDetectService,
    generalSourcesService: GeneralSourcesService
) : ViewModel(), DefaultLifecycleObserver {

    private val mutableUiState: MutableStateFlow<SettingsUiState> =
        MutableStateFlow(SettingsUiState.defaultState())

    /**
     * True when the user's latest request was to switch notifications off. It is set on every
     * updateNotificationsEnabled call, even one that ends at the popup, and onResume reads it.
     */
    private var disabledInSettings = false

    /**
     * Read-only view for the screen, holding the default state until mutableUiState emits.
     */
    val uiState: StateFlow<SettingsUiState> = mutableUiState.stateIn(
        viewModelScope,
        sharingStarted,
        SettingsUiState.defaultState()
    )

    /**
     * Shared by user changes and onResume. It saves the flag, then matches the topic subscription,
     * and only then shows the new value.
     */
    private suspend fun internalUpdateNotificationsEnabled(
        notificationsEnabled: Boolean
    ) {
        userPreferenceService.saveNotificationsEnabled(notificationsEnabled)

        if (notificationsEnabled) {
            Firebase.messaging.subscribeToTopic("general")
        } else {
            Firebase.messaging.unsubscribeFromTopic("general")
        }
        mutableUiState.update { it.copy(notificationsEnabled = notificationsEnabled) }
    }

    /**
     * Clears only the popup flag and keeps every other field.
     */
    fun resetState() {
        mutableUiState.update { it.copy(displayGoToSettingsPopup = false) }
    }

    fun updateFontSize(appFontSize: AppFontSize) {
        viewModelScope.launch {
            // Saved first, so the shown size changes only after saveFontSize returns.
            userPreferenceService.saveFontSize(appFontSize)
            mutableUiState.update { it.copy(selectedFontSize = appFontSize) }
        }
    }

    fun updateNotificationsEnabled(notificationsEnabled: Boolean) {
        viewModelScope.launch {
            // Set before the permission check, so a blocked enable request still clears the flag.
            // If the user then grants permission in system settings, onResume sees system true and
            // state false with no block, and enables notifications.
            disabledInSettings = !notificationsEnabled
            // Notifications are blocked by the system: ask the user to enable them in the settings
            if (notificationsEnabled
                && !notificationsDetectService.checkNotificationsEnabled()
            ) {
                // Nothing is saved or subscribed here, and the switch keeps its old value.
                mutableUiState.update { it.copy(displayGoToSettingsPopup = true) }
                return@launch
            }
            internalUpdateNotificationsEnabled(
                notificationsEnabled
            )
        }
    }

    fun updateOfflineSyncOption(offlineSyncOption: SettingsDropdownResources) {
        viewModelScope.launch {
            // This mapping is exhaustive, and init maps the strategy back the same way, so the two
            // must change together.
            userPreferenceService.saveOfflineCacheStrategy(
                when (offlineSyncOption) {
                    SettingsDropdownResources.OFFLINE_UNAVAILABLE -> OfflineCacheStrategy.NO_CACHE
                    SettingsDropdownResources.WIFI_SYNC -> OfflineCacheStrategy.WIFI_SYNC
                    SettingsDropdownResources.WIFI_AND_MOBILE_DATA_SYNC -> OfflineCacheStrategy.WIFI_AND_MOBILE_DATA_SYNC
                }
            )
            mutableUiState.update { it.copy(offlineSyncOption = offlineSyncOption) }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Re-reads the system permission on every resume, e.g. after returning from the system
     * settings the popup points to. Only a mismatch with the shown state saves the preference and
     * changes the topic subscription; a grant does not undo the user's own switch-off here.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewModelScope.launch {
            val notificationsEnabled = notificationsDetectService.checkNotificationsEnabled()
            // Example: the state is true and the system now reports false, so both tests pass,
            // notifications are saved off and the topic is unsubscribed.
            if (notificationsEnabled != mutableUiState.value.notificationsEnabled
                && !(notificationsEnabled && disabledInSettings)
            ) {
                internalUpdateNotificationsEnabled(notificationsEnabled)
            }
        }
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

    init {
        // The three loads run one after another. notificationsEnabled is not read here and stays
        // false until onResume or a user change sets it.
        viewModelScope.launch {
            val general =
                generalSourcesService.getGeneralSources().general

            val offlineCacheStrategy =
                userPreferenceService.getOfflineCacheStrategy()

            val fontSize = userPreferenceService.getFontSize()

            val selectedSyncOption = when (offlineCacheStrategy) {
                OfflineCacheStrategy.NO_CACHE
                    -> SettingsDropdownResources.OFFLINE_UNAVAILABLE

                OfflineCacheStrategy.WIFI_SYNC
                    -> SettingsDropdownResources.WIFI_SYNC

                OfflineCacheStrategy.WIFI_AND_MOBILE_DATA_SYNC
                    -> SettingsDropdownResources.WIFI_AND_MOBILE_DATA_SYNC
            }

            mutableUiState.update {
                it.copy(
                    generalSourcesGeneral = general,
                    offlineSyncOption = selectedSyncOption
                )
            }

            // This is a separate update, so collectors may briefly see the loaded sources with the
            // default font size.
            mutableUiState.update { it.copy(selectedFontSize = fontSize) }
        }
    }
}
