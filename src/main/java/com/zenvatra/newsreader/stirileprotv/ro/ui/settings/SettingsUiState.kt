/*
 * Holds the settings screen's state as one immutable snapshot: loaded sources, font size,
 * notification switch, offline sync choice, an error slot and a flag for the popup that sends the
 * user to system settings; changes are made by copying it.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.settings

import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SettingsDropdownResources

data class SettingsUiState(
    val error: Exception?,
    val generalSourcesGeneral: GeneralSourcesGeneral,
    val selectedFontSize: AppFontSize,
    val notificationsEnabled: Boolean,
    val offlineSyncOption: SettingsDropdownResources,
    val displayGoToSettingsPopup: Boolean
) {
    companion object {
        /**
         * Starting values before anything loads: no error, notifications off, Wi-Fi sync and no
         * popup.
         */
        fun defaultState(): SettingsUiState = SettingsUiState(
            error = null,
            generalSourcesGeneral = GeneralSourcesGeneral.default(),
            selectedFontSize = AppFontSize.default(),
            notificationsEnabled = false,
            offlineSyncOption = SettingsDropdownResources.WIFI_SYNC,
            displayGoToSettingsPopup = false
        )
    }
}
