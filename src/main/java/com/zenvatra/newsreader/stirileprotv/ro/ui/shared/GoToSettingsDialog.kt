/*
 * Shows a two-button alert dialog whose visibility lives in a MutableState, either the caller's or
 * one remembered here that starts true. The title and text come from shared composable lambdas.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import android.content.Context
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.ui.settings.GoToSettingsDialogAction
import com.zenvatra.newsreader.stirileprotv.ro.ui.settings.SettingsViewModel

/**
 * Asks to open the system notification settings. Both answers close the dialog and clear the
 * model's popup flag; "yes" then opens the settings.
 */
@Composable
fun GoToSettingsDialog(
    showDialog: MutableState<Boolean> = remember { mutableStateOf(true) },
    model: SettingsViewModel,
    context: Context
) {
    // Once the flag is false nothing is composed, so the dialog stays hidden until something sets
    // the same state back to true.
    if (!showDialog.value) return
    // A single lambda serves as both the dismissal handler and the "no" button, so both paths hide
    // the dialog and reset the model in the same order.
    val dismiss = {
        showDialog.value = false
        model.resetState()
    }
    // The material AlertDialog calls onDismissRequest on a back press or a tap outside the dialog.
    AlertDialog(
        onDismissRequest = dismiss,
        title = ComposableSingletonsDialogsKt.settingsTitleLambda,
        text = ComposableSingletonsDialogsKt.settingsContentLambda,
        confirmButton = {
            TextButton(onClick = GoToSettingsDialogAction(showDialog, model, context)) {
                Text(stringResource(R.string.settings_yesButton))
            }
        },
        dismissButton = {
            TextButton(onClick = dismiss) {
                Text(stringResource(R.string.settings_noButton))
            }
        }
    )
}
