/*
 * Holds fixed Compose content for dialogs: title and body texts for a generic error, a
 * notification-settings prompt, a no-internet case and an API error, plus styled confirm and
 * dismiss labels for an update prompt. Each value is a lambda created once, when the object is
 * first initialized. Callers that pass these as dialog slots therefore hand over the same instance
 * on every recomposition. Strings are looked up through stringResource only while the lambda is
 * being composed, so the text follows the current configuration. The update labels take a RowScope
 * receiver, which lets them fill row-shaped content slots such as Material button content.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import app.ui.util.fontDimensionResource
import app.ui.shared.AppFontFamilies

object ComposableSingletonsDialogsKt {

    /**
     * Only the text is set, so the font, size and color come from the surrounding Text defaults or
     * the theme where the dialog places it.
     */
    val errorTitleLambda: @Composable () -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.label_dialog_error_title),
        )
    }

    val errorContentLambda: @Composable () -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.label_dialog_error_content),
        )
    }

    val settingsTitleLambda: @Composable () -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.label_dialog_go_to_notification_settings_title),
        )
    }

    val settingsContentLambda: @Composable () -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.label_dialog_go_to_notification_settings_content),
        )
    }

    /**
     * Uses the same string resource as errorTitleLambda but is a separate lambda instance, so the
     * two values never compare equal.
     */
    val errorTitleAltLambda: @Composable () -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.label_dialog_error_title),
        )
    }

    val noInternetContentLambda: @Composable () -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.label_dialog_no_internet_content),
        )
    }

    val apiErrorTitleLambda: @Composable () -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.label_dialog_api_error_title),
        )
    }

    val apiErrorContentLambda: @Composable () -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.label_dialog_api_error_content),
        )
    }

    /**
     * Shows bold blue text in the default app font, with its size read from a dimension resource
     * through fontDimensionResource.
     */
    val updateConfirmLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.update_popup_confirm_label),
            color = colorResource(id = R.color.colorBlue),
            fontSize = fontDimensionResource(id = R.dimen.update_dialog_confirm_label_font_size),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
        )
    }

    /**
     * Differs from updateConfirmLambda only in its string, in its dimension resource and in using
     * Normal instead of Bold weight.
     */
    val updateDismissLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.update_popup_dismiss_label),
            color = colorResource(id = R.color.colorBlue),
            fontSize = fontDimensionResource(id = R.dimen.update_dialog_dismiss_label_font_size),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default,
        )
    }
}
