/*
 * Renders the settings screen in Jetpack Compose and routes user edits back to SettingsViewModel.
 * SettingsScreen collects the view model's uiState and hands the current value to a tree of
 * content functions that hold no view model reference. Each callback maps to a view model setter,
 * and the offline sync choice arrives as an index that is turned back into
 * SettingsDropdownResources before it is stored. The font size picker and the sync picker keep
 * local state keyed on the incoming value, so a tap shows at once yet resets when the stored value
 * changes. The sync picker reports a choice only after the user confirms it in
 * ConfirmSyncStrategyChangeDialog, and a permission dialog is shown whenever the state asks for
 * one.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.settings

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SettingsDropdownResources
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.GoToSettingsDialog
import com.zenvatra.newsreader.stirileprotv.ro.utils.DpResolver
import com.zenvatra.newsreader.stirileprotv.ro.utils.openWebLink
import com.zenvatra.newsreader.stirileprotv.ro.utils.setStatusBarStyle
import com.zenvatra.newsreader.stirileprotv.ro.utils.trackScreen
import fonts.AppFonts

// Settings screen: font size, notifications, offline sync and legal links on a dark blue background
@Composable
fun SettingsScreen(
    onBackPressed: () -> Unit,
    model: SettingsViewModel = hiltViewModel()
) {
    // Collects uiState only while the lifecycle is at least STARTED, so observation stops while
    // the screen is in the background; each emission recomposes the screen with the new value.
    val uiState: State<SettingsUiState> = model.uiState.collectAsStateWithLifecycle()
    // Registers the view model on the hosting lifecycle so it receives lifecycle events; this
    // compiles only because SettingsViewModel is a LifecycleObserver.
    LocalLifecycleOwner.current.lifecycle.addObserver(model)
    val context: Context = LocalContext.current
    // Passes a screen name and a class name label to trackScreen before anything is drawn.
    trackScreen("Settings Screen", "SettingsScreen")
    setStatusBarStyle(1)

    // The content gets plain values and lambdas; uiState.value goes in positionally as the state
    // argument, and the offline callback converts the index it receives back into an enum entry
    // through SettingsDropdownResources.fromIndex before calling the view model.
    SettingsScreenContent(
        modifier = Modifier,
        uiState.value,
        onBackPressed = onBackPressed,
        onFontSizeChanged = { model.setFontSize(it) },
        onNotificationsChanged = { model.setNotificationsEnabled(it) },
        onOfflineChanged = { offlineRes ->
            val resources = SettingsDropdownResources.fromIndex(offlineRes)
            model.setDropdownResources(resources)
        }
    )

    // Notification settings dialog
    if (uiState.value.showPermissionDialog) {
        // The flag lives only while showPermissionDialog stays true; when the state turns false
        // this branch leaves composition and the flag is dropped, so the next request starts
        // visible again.
        val isDialogVisible = remember { mutableStateOf(true) }
        GoToSettingsDialog(isDialogVisible, model, context)
    }
}

/**
 * Stacks the sections top to bottom in a fixed order on a full-screen dark blue column; each
 * section gets only the slice of SettingsUiState it shows, plus the callback that reports a
 * change.
 */
@Composable
private fun SettingsScreenContent(
    modifier: Modifier = Modifier,
    state: SettingsUiState,
    onBackPressed: () -> Unit,
    onFontSizeChanged: (AppFontSize) -> Unit,
    onNotificationsChanged: (Boolean) -> Unit,
    onOfflineChanged: (Int) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorBlueDark)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsHeader(onBackPressed)
        FontSizeContent(state.fontSize, onFontSizeChanged)
        NotificationContent(
            stringResource(R.string.settings_notifications),
            onNotificationsChanged,
            state.notificationsEnabled
        )
        UserInfo()
        OfflineContent(state.dropdownResources, onOfflineChanged)
        WebLinks(state.general)
    }
}

@Composable
private fun SettingsHeader(onBackPressed: () -> Unit) {
    // The back icon sits at the start and the title box takes the remaining width through
    // weight(1f), so the title is centred in the space after the icon, not across the full screen
    // width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.padding_settings_header_top)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box {
            // Only the image is clickable, so the touch target is the drawable's own size; the
            // padding comes before clickable in the chain, so taps on the start padding do
            // nothing.
            Image(
                painter = painterResource(R.drawable.app_bar_back_icon),
                contentDescription = stringResource(R.string.content_description_app_bar_back_icon),
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.padding_settings_arrow_back_icon_start))
                    .clickable(onClick = onBackPressed)
            )
        }

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.settings_title),
                modifier = Modifier,
                color = colorResource(R.color.colorPrimary),
                fontSize = DpResolver.getFontSize(R.dimen.font_size_settings_title),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            )
        }
    }
}

@Composable
private fun FontSizeContent(size: AppFontSize, onSizeChanged: (AppFontSize) -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on size: when a new stored size arrives, the local copy is rebuilt from it. Between
    // arrivals a tap updates it at once, so the highlighted letter changes before the view model
    // round trip completes.
    val fontSize = remember(size) { mutableStateOf(size) }

    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.padding_settings_dimension_section_row_start),
                top = dimensionResource(R.dimen.padding_settings_dimension_section_row_top),
                end = dimensionResource(R.dimen.padding_settings_dimension_section_row_end)
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.settings_font_text_label),
            modifier = Modifier,
            color = colorResource(R.color.colorPrimary),
            fontSize = DpResolver.getFontSize(R.dimen.font_size_settings_dimension_section_label),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        )
        // The weighted spacer absorbs all free width, pushing the picker to the end of the row.
        Spacer(Modifier.weight(1f))
        // The whole bordered box is one tap target with no ripple, because indication is null.
        // Each tap replaces the local size with AppFontSize.switchFont of the current one and then
        // reports that new value, so the callback receives the same value that is now displayed.
        Row(
            modifier = Modifier
                .height(dimensionResource(R.dimen.height_settings_font_size_picker_section))
                .border(
                    width = dimensionResource(R.dimen.border_settings_font_size_picker_section),
                    color = colorResource(R.color.colorPrimary)
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        fontSize.value = AppFontSize.switchFont(fontSize.value)
                        onSizeChanged(fontSize.value)
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both letters show the same string. The first is at full opacity only for
            // FONT_SIZE_LARGE and the second only for FONT_SIZE_SMALL; otherwise each is at 0.5.
            // For example, with FONT_SIZE_SMALL the first letter draws at alpha 0.5 and the second
            // at 1, and a value that is neither dims both. alignByBaseline lines up the two
            // baselines despite their different font sizes.
            Text(
                text = stringResource(R.string.settings_font_text),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.padding_settings_font_size_picker_first_letter_start)
                    )
                    .alignByBaseline(),
                color = colorResource(R.color.colorPrimary).copy(
                    alpha = if (fontSize.value == AppFontSize.FONT_SIZE_LARGE) 1f else 0.5f
                ),
                fontSize = DpResolver.getFontSize(
                    R.dimen.font_size_settings_font_size_picker_first_letter
                ),
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily
            )
            Text(
                text = stringResource(R.string.settings_font_text),
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_settings_font_size_picker_second_letter_horizontal)
                    )
                    .alignByBaseline(),
                color = colorResource(R.color.colorPrimary).copy(
                    alpha = if (fontSize.value == AppFontSize.FONT_SIZE_SMALL) 1f else 0.5f
                ),
                fontSize = DpResolver.getFontSize(
                    R.dimen.font_size_settings_font_size_picker_second_letter
                ),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily
            )
        }
    }
}

/**
 * Shows a label with a two-state toggle at the end of the row. It keeps no local state, so what it
 * shows follows only the enabled value passed in.
 */
@Composable
private fun NotificationContent(title: String, onToggle: (Boolean) -> Unit, enabled: Boolean) {
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.padding_settings_breaking_news_notifications_start),
                top = dimensionResource(R.dimen.padding_settings_breaking_news_notifications_top),
                end = dimensionResource(R.dimen.padding_settings_breaking_news_notifications_end)
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            modifier = Modifier,
            color = colorResource(R.color.colorPrimary),
            fontSize = DpResolver.getFontSize(R.dimen.font_size_settings_breaking_news_label),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        )
        Spacer(Modifier.weight(1f))
        // A tap sends the opposite of the current value: with enabled true it reports false. The
        // toggle redraws only when the view model publishes the new state and this function is
        // called again.
        Row(
            modifier = Modifier
                .height(dimensionResource(R.dimen.height_settings_breaking_news_row_switch))
                .border(
                    width = dimensionResource(R.dimen.border_settings_breaking_news_row_switch),
                    color = colorResource(R.color.colorPrimary)
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onToggle(!enabled) }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BoxNotificationToggle(enabled)
        }
    }
}

@Composable
private fun BoxNotificationToggle(enabled: Boolean) {
    // The order of the children makes the switch look. When on, the label comes first and the blue
    // square sits on the right; when off, the grey square comes first with the label after it. The
    // children land in the caller's Row because this function emits no layout of its own.
    if (enabled) {
        Text(
            text = stringResource(R.string.settings_on_switch_text),
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.padding_settings_notifications_on_section_start),
                    end = dimensionResource(R.dimen.padding_settings_notifications_on_section_end)
                ),
            color = colorResource(R.color.colorPrimary),
            fontSize = DpResolver.getFontSize(R.dimen.font_size_settings_notifications_on_section_label),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center
        )
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_settings_notifications_on_section_box))
                .border(
                    width = dimensionResource(R.dimen.border_settings_breaking_news_notifications_box),
                    color = colorResource(R.color.colorBlueDark)
                )
                .background(color = colorResource(R.color.colorBlue))
        )
    } else {
        Box(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.padding_settings_notifications_off_section_end))
                .size(dimensionResource(R.dimen.size_settings_notifications_off_section_box))
                .border(
                    width = dimensionResource(R.dimen.border_settings_news_notifications_box),
                    color = colorResource(R.color.colorBlueDark)
                )
                .background(color = colorResource(R.color.colorBoxGrey))
        )
        Text(
            text = stringResource(R.string.settings_off_switch_text),
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.padding_settings_notifications_off_section_text)),
            color = colorResource(R.color.colorPrimary),
            fontSize = DpResolver.getFontSize(R.dimen.font_size_settings_notifications_off_section_label),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun UserInfo() {
    // Static informational text from resources, with no state and no interaction.
    Text(
        text = stringResource(R.string.settings_user_info_text),
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.padding_settings_user_info_section_start),
                top = dimensionResource(R.dimen.padding_settings_user_info_section_top),
                end = dimensionResource(R.dimen.padding_settings_user_info_section_end)
            ),
        color = colorResource(R.color.colorPrimary),
        fontSize = DpResolver.getFontSize(R.dimen.font_size_settings_user_info_text),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun OfflineContent(resources: SettingsDropdownResources, onSelected: (Int) -> Unit) {
    // Label on the left with the sync picker pushed to the row's end by the weighted spacer; the
    // picker gets the stored option and reports the chosen index.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.padding_settings_offline_section_start),
                top = dimensionResource(R.dimen.padding_settings_offline_section_top),
                end = dimensionResource(R.dimen.padding_settings_offline_section_end)
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.settings_offline_options_label),
            modifier = Modifier,
            color = colorResource(R.color.colorPrimary),
            fontSize = DpResolver.getFontSize(R.dimen.font_size_settings_offline_label),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        )
        Spacer(Modifier.weight(1f))
        // Resolves to the private two-argument DropdownMenu in this file, not the material one,
        // because it passes a SettingsDropdownResources and a callback.
        DropdownMenu(resources, onSelected)
    }
}

@Composable
private fun DropdownMenu(resources: SettingsDropdownResources, onSelected: (Int) -> Unit) {
    val isExpanded = remember { mutableStateOf(false) }
    // The committed choice shown in the label. It is keyed on resources, so it resets whenever the
    // stored option changes.
    val selectedValue = remember(resources) { mutableStateOf(resources) }
    // The pending choice picked from the menu but not yet confirmed. It has no key and keeps its
    // last value across state changes, but every menu tap overwrites it before the dialog can
    // confirm it.
    val value = remember { mutableStateOf(resources) }
    // True while the confirmation dialog is up; any menu item tap sets it, including a tap on the
    // option already selected.
    val visibleConfirmation = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    // Padding comes before clickable, so taps on the start padding do not open the menu, and the
    // border is drawn inside the padded, clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.height_settings_dropdown_menu_row))
            .padding(start = dimensionResource(R.dimen.padding_settings_dropdown_menu_row_start))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { isExpanded.value = true }
            )
            .border(
                width = dimensionResource(R.dimen.border_settings_dropdown_menu_row),
                color = colorResource(R.color.colorPrimary)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the label the space left of the icon; long names are cut to one line
        // with an ellipsis.
        Text(
            text = stringResource(selectedValue.value.resourceId),
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.padding_settings_dropdown_menu_label_start))
                .weight(1f),
            color = colorResource(R.color.colorPrimary),
            fontSize = DpResolver.getFontSize(R.dimen.font_size_settings_dropdown_menu_label),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Icon(
            imageVector = if (isExpanded.value) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
            contentDescription = stringResource(R.string.settings_dropdown_icon_content_description),
            tint = colorResource(R.color.colorPrimary)
        )

        // The named expanded and onDismissRequest arguments select the material DropdownMenu here
        // rather than the private function of the same name. Dismissing by tapping outside only
        // collapses it; picking an item leaves it open behind the dialog.
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false }
        ) {
            // Lists every SettingsDropdownResources entry in declaration order, each labelled by
            // the string behind its resourceId.
            SettingsDropdownResources.values().forEach { res ->
                DropdownMenuItem(onClick = {
                    visibleConfirmation.value = true
                    value.value = res
                }) {
                    Text(stringResource(id = res.resourceId))
                }
            }
        }

        // Sync strategy dialog
        if (visibleConfirmation.value) {
            val dialogContent = stringResource(id = R.string.settings_dialog_confirm_content)
            // Confirming reports the pending entry's index upward, makes it the shown choice and
            // collapses the menu. Declining hides only the dialog, so the menu stays open and
            // selectedValue is unchanged. For example, if the stored option is A and the user
            // picks B, the label keeps A until Yes, then shows B, and onSelected receives B.index.
            ConfirmSyncStrategyChangeDialog(
                content = dialogContent,
                onDismiss = { visibleConfirmation.value = false },
                onConfirm = {
                    visibleConfirmation.value = false
                    onSelected(value.value.index)
                    selectedValue.value = value.value
                    isExpanded.value = false
                }
            )
        }
    }
}

@Composable
private fun WebLinks(general: GeneralSourcesGeneral) {
    // Context is read during composition so the click lambdas below can pass it to openWebLink
    // later.
    val context = LocalContext.current

    // Wraps the whole label in an underline span, so the link look comes from the annotated text
    // itself rather than from a Text parameter.
    val termsAndConditionsText = buildAnnotatedString {
        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(stringResource(R.string.settings_terms_and_conditions_label))
        }
    }

    val privacyPolicyText = buildAnnotatedString {
        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(stringResource(R.string.settings_privacy_policy_label))
        }
    }

    // One interaction source is shared by both links; with indication null, neither link draws
    // press feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // The terms address is read from general when the link is tapped. Each recomposition builds a
    // new lambda, so a newer general passed in is the one used.
    Text(
        text = termsAndConditionsText,
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.padding_settings_terms_and_conditions_label_start),
                top = dimensionResource(R.dimen.padding_settings_terms_and_conditions_label_top)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    openWebLink(context, general.termsAndConditions)
                }
            ),
        color = colorResource(R.color.colorPrimary),
        fontSize = DpResolver.getFontSize(R.dimen.font_size_settings_terms_and_conditions_text),
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Normal
    )

    // Same pattern as the terms link, opening general.privacyPolicy instead.
    Text(
        text = privacyPolicyText,
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.padding_settings_privacy_policy_label_start),
                top = dimensionResource(R.dimen.padding_settings_privacy_policy_label_top)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    openWebLink(context, general.privacyPolicy)
                }
            ),
        color = colorResource(R.color.colorPrimary),
        fontSize = DpResolver.getFontSize(R.dimen.font_size_settings_privacy_policy_text),
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Normal,
    )
}

/**
 * A Yes/No alert around the given text. Both the No button and a dismiss request from outside the
 * dialog call onDismiss. The dialog keeps no state of its own, so the caller decides when it is
 * shown and hides it from both callbacks.
 */
@Composable
fun ConfirmSyncStrategyChangeDialog(
    content: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Both buttons use the same blue background, so the only difference between them is the label
    // and the callback each one calls.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onConfirm,
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorBlue))
            ) {
                Text(stringResource(id = R.string.settings_dialog_action_yes))
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorBlue))
            ) {
                Text(stringResource(id = R.string.settings_dialog_action_no))
            }
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.padding_extra_small)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = content)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.padding_minimum))
    )
}
