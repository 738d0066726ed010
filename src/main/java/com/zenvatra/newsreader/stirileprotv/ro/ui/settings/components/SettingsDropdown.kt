/*
 * Draws one dropdown label. It shows the item's string resource at the settings dropdown font
 * size, in the default app font family at normal weight.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.settings.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SettingsDropdownResources
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource

@Composable
fun SettingsDropdown(dropdownItem: SettingsDropdownResources) {
  // The item's resourceId must name a string resource, because stringResource resolves it for the
  // current configuration.
  val text = stringResource(dropdownItem.resourceId)
  val selectedFont = AppFontFamilies.default
  val fontWeight = FontWeight.Normal
  Text(
    text = text,
    fontSize = fontDimensionResource(R.dimen.font_size_settings_dropdown_menu_label),
    fontWeight = fontWeight,
    fontFamily = selectedFont,
  )
}
