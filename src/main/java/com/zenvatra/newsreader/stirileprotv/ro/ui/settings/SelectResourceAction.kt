/*
 * Click handler for one dropdown entry. Invoking it closes the menu and makes this entry's
 * resource the selection, writing both values into the shared Compose state holders.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.settings

import androidx.compose.runtime.MutableState
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SettingsDropdownResources

internal class SelectResourceAction(
  private val resources: SettingsDropdownResources,
  private val isMenuExpanded: MutableState<Boolean>,
  private val selectedResources: MutableState<SettingsDropdownResources>,
) : Function0<Unit> {
  override operator fun invoke() {
    this.selectResource()
  }

  private fun selectResource() {
    isMenuExpanded.value = false
    selectedResources.value = resources
  }
}
