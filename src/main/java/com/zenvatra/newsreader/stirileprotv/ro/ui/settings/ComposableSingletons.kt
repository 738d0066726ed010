package com.zenvatra.newsreader.stirileprotv.ro.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zenvatra.newsreader.stirileprotv.ro.R

/**
 * Each val is built once and shared, so every caller gets the same lambda instance; both dialog
 * buttons draw their label in the primary color.
 */
object `ComposableSingletons$SettingsScreenKt` {
  // Content of the "yes" button in the sync strategy confirmation dialog.
  val confirmYesButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.settings_dialog_confirm_option_yes),
      color = colorResource(R.color.colorPrimary),
    )
  }

  // Content of the "no" button in the sync strategy confirmation dialog.
  val confirmNoButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.settings_dialog_confirm_option_no),
      color = colorResource(R.color.colorPrimary),
    )
  }
}
