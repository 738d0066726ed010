/*
 * Holds one dropdown resource and draws it through SettingsDropdown as an extension on RowScope,
 * so it can serve as the content of a row.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SettingsDropdownResources
import com.zenvatra.newsreader.stirileprotv.ro.ui.settings.components.SettingsDropdown

internal class DropdownItemContent(private val resources: SettingsDropdownResources) {
  @Composable
  fun RowScope.renderDropdownItem() {
    SettingsDropdown(resources)
  }
}
