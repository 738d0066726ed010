package com.zenvatra.newsreader.stirileprotv.ro.ui.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zenvatra.newsreader.stirileprotv.ro.utils.openNotificationSettings

class GoToSettingsDialogAction(
  private val showDialog: MutableState<Boolean>,
  private val model: SettingsViewModel,
  private val context: Context,
) : Function0<Unit> {
  override operator fun invoke() {
    this.dismissAndOpenSettings()
  }

  /**
   * The dialog flag and the model are updated before openNotificationSettings is called, so neither depends
   * on that call returning.
   */
  private fun dismissAndOpenSettings() {
    showDialog.value = false
    model.resetState()
    openNotificationSettings(context)
  }
}
