/*
 * Maps each sync option of a settings dropdown to its string resource and its position.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.R

enum class SettingsDropdownResources(var resourceId: Int, val index: Int) {
    WIFI_SYNC(R.string.settings_wifi_only, 0),
    OFFLINE_UNAVAILABLE(R.string.settings_offline_unavailable, 1),
    WIFI_AND_MOBILE_DATA_SYNC(R.string.settings_offline_and_mobile, 2);

    companion object {
        fun fromIndex(index: Int): SettingsDropdownResources {
            // Looks up the entry by index. An index that matches no entry, such as 5 or -1, falls
            // back to WIFI_SYNC.
            return values().firstOrNull { it.index == index } ?: WIFI_SYNC
        }
    }
}
