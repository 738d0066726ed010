/*
 * Builds the settings screen in Jetpack Compose from one SettingsUiState collected from
 * SettingsViewModel, and sends every user change back to the view model through callbacks instead
 * of writing it locally. SettingsScreen wires the state and callbacks, SettingsScreenContent
 * stacks the sections in a fixed vertical order, and each section composable renders only its
 * slice of the state. The font size and offline sync sections keep small remembered copies so the
 * visible choice changes at once, and these copies are keyed on the incoming state so they reset
 * when it changes. A new sync choice reaches the view model only after the user confirms it in
 * ConfirmSyncStrategyChangeDialog.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.settings

import android.content.pm.ActivityInfo
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SettingsDropdownResources
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.GoToSettingsDialog
import com.zenvatra.newsreader.stirileprotv.ro.utils.LockScreenOrientation
import com.zenvatra.newsreader.stirileprotv.ro.utils.openCustomTab
import com.zenvatra.newsreader.stirileprotv.ro.utils.RecordScreenView
import com.zenvatra.newsreader.stirileprotv.ro.ui.settings.components.SettingsDropdown
import app.ui.util.fontDimensionResource
import app.ui.shared.AppFontFamilies

/**
 * Entry point for the screen. Hilt supplies the view model by default, and onBackPressed is passed
 * straight to the header's close icon.
 */
@Composable
fun SettingsScreen(
    onBackPressed: () -> Unit,
    model: SettingsViewModel = hiltViewModel(),
) {
    // The state is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below started, and the screen recomposes on each new SettingsUiState.
    val settingsUiState by model.uiState.collectAsStateWithLifecycle()
    // Registers the view model with the current lifecycle, which requires it to be a
    // LifecycleObserver. This call runs each time SettingsScreen composes.
    LocalLifecycleOwner.current.lifecycle.addObserver(model)
    val context = LocalContext.current

    RecordScreenView("Settings Screen", "SettingsScreen")
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    // The sync callback gets a raw index from the dropdown and turns it back into a
    // SettingsDropdownResources entry with fromIndex before the view model sees it. Font size and
    // notification values pass through unchanged.
    SettingsScreenContent(
        onBack = { onBackPressed() },
        state = settingsUiState,
        onFontSizeChange = { model.updateFontSize(it) },
        onNotificationsChange = { model.updateNotificationsEnabled(it) },
        onSyncChange = { option -> model.updateOfflineSyncOption(SettingsDropdownResources.fromIndex(option)) }
    )
    // GoToSettingsDialog is composed over the content only while the state flag is true. It
    // receives the view model itself, so hiding it again depends on the model's state changing.
    if (settingsUiState.displayGoToSettingsPopup) {
        GoToSettingsDialog(
            model = model,
            context = context
        )
    }
}

/**
 * Holds no state of its own: every value comes from state, and every change leaves through onBack
 * or one of the three callbacks.
 */
@Composable
private fun SettingsScreenContent(modifier: Modifier = Modifier,
                                  state: SettingsUiState,
                                  onBack: () -> Unit,
                                  onFontSizeChange: (AppFontSize) -> Unit,
                                  onNotificationsChange: (Boolean) -> Unit,
                                  onSyncChange: (Int) -> Unit) {
    // The background comes before the status and navigation bar padding, so its colour fills
    // behind the system bars while the sections stay clear of them.
    Column(modifier = modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.settings_background))
        .statusBarsPadding()
        .navigationBarsPadding()
    ) {
        // Section order here is the order on screen. WebLinksSection emits its two texts straight
        // into this Column.
        SettingsHeader(onBack = onBack)
        FontSizeSection(state.selectedFontSize, onFontSizeChange)
        NotificationSection(stringResource(id = R.string.settings_switchNotificationLabel), onNotificationsChange, state.notificationsEnabled)
        UserInfoSection()
        OfflineSection(state.offlineSyncOption, onSyncChange)
        WebLinksSection(state.generalSourcesGeneral)
    }
}

@Composable
private fun SettingsHeader(onBack: () -> Unit) {
    // The close icon keeps its natural width and the title Box takes the remaining width through
    // weight. The title is therefore centred in the space to the right of the icon, not across the
    // full screen.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = dimensionResource(R.dimen.padding_50)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
        ) {
            // Padding comes before clickable, so the start padding is not part of the touch
            // target. Only the icon's own bounds react to taps.
            Image(
                painter = painterResource(id = R.drawable.ic_cross_white),
                contentDescription = stringResource(R.string.close_screen_text),
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.padding_20))
                    .clickable(onClick = onBack)
            )
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.settings_headerTitle),
                modifier = Modifier,
                color = colorResource(id = R.color.settings_label),
                fontSize = fontDimensionResource(R.dimen.settings_headerTitleTextSize),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default
            )
        }
    }
}

/**
 * Shows two samples of the same text, one large and one small, and switches between the two sizes
 * on any tap of the bordered box.
 */
@Composable
private fun FontSizeSection(selectedFontSize: AppFontSize, onFontSizeChange: (AppFontSize) -> Unit) {
    // A dedicated interaction source, used with a null indication, removes the ripple from the
    // box.
    val interactionSource = remember { MutableInteractionSource() }
    // Local copy of the selected size, keyed on selectedFontSize. A tap updates it at once so the
    // highlight flips before the view model answers, and any new value from the state replaces it.
    val switchToFontSize = remember(selectedFontSize) { mutableStateOf<AppFontSize>(selectedFontSize) }

    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.settings_fontSize_paddingStart),
                top = dimensionResource(R.dimen.settings_fontSize_paddingTop),
                end = dimensionResource(R.dimen.settings_fontSize_paddingEnd)
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.settings_textSizeText),
            modifier = Modifier,
            color = colorResource(id = R.color.settings_label),
            fontSize = fontDimensionResource(R.dimen.settings_fontSizeLabelTextSize),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default)

        // The weighted spacer pushes the toggle box to the end of the row whatever the label
        // width.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier
                .height(dimensionResource(R.dimen.settings_fontSizeBox_height))
                .border(dimensionResource(R.dimen.settings_fontSizeBox_borderWidth), colorResource(id = R.color.settings_label))
                .clickable(interactionSource = interactionSource, indication = null) {
                    // The next size is derived from the local copy, not from selectedFontSize, so
                    // repeated taps keep toggling from what is on screen. The result is stored
                    // locally and then sent to the view model.
                    val size = AppFontSize.switchFont(switchToFontSize.value)
                    switchToFontSize.value = size
                    onFontSizeChange(size)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The selected size is shown at full opacity, the other one dimmed
            Text(
                text = stringResource(id = R.string.settings_autoSizeText),
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.settings_fontSizeLarge_paddingStart))
                    .alignByBaseline(),
                color = colorResource(id = R.color.settings_label)
                    .copy(alpha = if (switchToFontSize.value == AppFontSize.FONT_SIZE_LARGE) 1.0f else 0.5f),
                fontSize = fontDimensionResource(R.dimen.settings_fontSizeLargeTextSize),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamilies.default
            )
            // Mirrors the first sample with the small size and normal weight. alignByBaseline on
            // both keeps their baselines level even though their sizes differ.
            Text(
                text = stringResource(id = R.string.settings_autoSizeText),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.settings_fontSizeSmall_paddingHorizontal))
                    .alignByBaseline(),
                color = colorResource(id = R.color.settings_label)
                    .copy(alpha = if (switchToFontSize.value == AppFontSize.FONT_SIZE_SMALL) 1.0f else 0.5f),
                fontSize = fontDimensionResource(R.dimen.settings_fontSizeSmallTextSize),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default
            )
        }
    }
}

/**
 * Unlike the font size toggle, this section keeps no local copy, so the display changes only when
 * the enabled value coming back through the state changes.
 */
@Composable
private fun NotificationSection(text: String, onNotificationsChange: (Boolean) -> Unit, enabled: Boolean) {
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.settings_notification_paddingStart),
                top = dimensionResource(R.dimen.settings_notification_paddingTop),
                end = dimensionResource(R.dimen.settings_notification_paddingEnd)
            )
            .fillMaxWidth()
    ) {
        Text(
            text = text,
            modifier = Modifier,
            color = colorResource(id = R.color.settings_label),
            fontSize = fontDimensionResource(R.dimen.settings_notificationLabelTextSize),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default
        )

        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier
                .height(dimensionResource(R.dimen.settings_notificationBox_height))
                .border(dimensionResource(R.dimen.settings_notificationBox_borderWidth), colorResource(id = R.color.settings_label))
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Sends the inverse of the shown value: a box showing enabled=true sends
                    // false. Two taps before the state updates would both send false.
                    onNotificationsChange(!enabled)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // NotificationToggleBox emits its label and square straight into this Row, so their
            // order decides which side the square appears on.
            NotificationToggleBox(enabled)
        }
    }
}

/**
 * Places the label at the start of the row and the sync dropdown after it.
 */
@Composable
private fun OfflineSection(offlineSyncOption: SettingsDropdownResources, onSyncChange: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.settings_offline_paddingStart),
                top = dimensionResource(R.dimen.settings_offline_paddingTop),
                end = dimensionResource(R.dimen.settings_offline_paddingEnd)
            )
    ) {
        Text(
            text = stringResource(id = R.string.settings_offlineSyncOption),
            modifier = Modifier,
            color = colorResource(id = R.color.settings_label),
            fontSize = fontDimensionResource(R.dimen.settings_offlineLabelTextSize),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default
        )

        Spacer(modifier = Modifier.weight(1f))

        // Row measures unweighted children first, so this fillMaxWidth dropdown takes all the
        // width left after the label, and the weighted spacer gets none.
        DropdownMenuContent(offlineSyncOption, onSyncChange)
    }
}

/**
 * Renders the terms and privacy links as underlined text that open the URLs from
 * generalSourcesGeneral in a custom tab. It emits two Texts directly into the caller's Column
 * rather than wrapping them.
 */
@Composable
private fun WebLinksSection(generalSourcesGeneral: GeneralSourcesGeneral) {

    val context = LocalContext.current

    // The underline comes from a SpanStyle over the whole appended string, so the link look does
    // not depend on the text of the resource.
    val termConditionText = buildAnnotatedString {
        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(stringResource(id = R.string.settings_termsAndConditionLabel))
        }
    }
    val privacyPolicyText = buildAnnotatedString {
        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(stringResource(id = R.string.settings_privacyPolicy))
        }
    }
    // Both links share one interaction source, and with a null indication neither shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val extraWebsiteTextColor = colorResource(id = R.color.settings_label)

    Text(
        text = termConditionText,
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.padding_22), top = dimensionResource(R.dimen.padding_12))
            .clickable(interactionSource = interactionSource, indication = null) {
                // The URL is read from the captured generalSourcesGeneral when the tap happens,
                // not when the text is built.
                openCustomTab(context, generalSourcesGeneral.termsAndConditions)
            },
        color = extraWebsiteTextColor,
        fontSize = fontDimensionResource(R.dimen.textSmall),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamilies.default)

    Text(
        text = privacyPolicyText,
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.settings_privacyPolicy_paddingStart), top = dimensionResource(R.dimen.padding_10))
            .clickable(interactionSource = interactionSource, indication = null) {
                // Follows the same pattern as the terms link, using the privacy policy URL.
                openCustomTab(context, generalSourcesGeneral.privacyPolicy)
            },
        color = extraWebsiteTextColor,
        fontSize = fontDimensionResource(R.dimen.textExtraSmall),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamilies.default)
}

/**
 * Static text with no state or callback.
 */
@Composable
private fun UserInfoSection() {
    Text(
        text = stringResource(id = R.string.settings_subscribeText),
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.padding_35), start = dimensionResource(R.dimen.settings_userInfo_paddingStart), end = dimensionResource(R.dimen.settings_userInfo_paddingEnd)),
        color = colorResource(id = R.color.settings_label),
        fontSize = fontDimensionResource(R.dimen.textMedium),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamilies.default)
}

/**
 * Draws a switch-like control. When enabled, the label comes first and the filled square sits at
 * the end. When disabled, the square comes first and the label follows, so the square appears to
 * slide from one side to the other.
 */
@Composable
private fun NotificationToggleBox(enabled: Boolean) {

    // Each branch uses its own size, border width and fill colour resources for the square, so the
    // two states can be styled independently.
    if(enabled) {
        Text(
            text = stringResource(R.string.settings_enabled),
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.padding_15),
                    end = dimensionResource(R.dimen.padding_14)),
            color = colorResource(id = R.color.settings_label),
            fontSize = fontDimensionResource(R.dimen.settings_enabledTextSize),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
            textAlign = TextAlign.Center
        )

        Box(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.profile_information_icon_size))
                .border(
                    BorderStroke(dimensionResource(id = R.dimen.profile_information_border_width),
                        colorResource(id = R.color.settings_background)
                    ),
                    shape = RectangleShape
                )
                .background(colorResource(id = R.color.on_air_background_color))
        )
    } else {
        Box(
            modifier = Modifier
                .padding(0.dp, 0.dp, dimensionResource(id = R.dimen.padding_8), 0.dp)
                .size(dimensionResource(id = R.dimen.profile_information_icon_size_disabled))
                .border(
                    BorderStroke(dimensionResource(id = R.dimen.profile_information_border_width_disabled), colorResource(id = R.color.settings_background)),
                    shape = RectangleShape
                )
                .background(colorResource(id = R.color.menu_selected_tab))
        )
        Text(
            text = stringResource(R.string.settings_disabled),
            modifier = Modifier
                .padding(0.dp, 0.dp, dimensionResource(id = R.dimen.padding_13), 0.dp),
            color = colorResource(id = R.color.settings_label),
            fontSize = fontDimensionResource(R.dimen.settings_disabledTextSize),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Dropdown for the offline sync option that asks for confirmation before a new pick is applied.
 */
@Composable
private fun DropdownMenuContent(offlineSyncOption: SettingsDropdownResources, onSyncChange: (Int) -> Unit) {
    // expanded controls the menu, selectedOption holds the pending pick while the dialog is open,
    // and openDialog shows the dialog.
    var expanded = remember { mutableStateOf(false) }
    // Option shown in the field; it only changes once the user confirms the dialog
    val currentOption = remember(offlineSyncOption) { mutableStateOf(offlineSyncOption) }
    // Not keyed on offlineSyncOption. It only has to hold the last item tapped, and it is set in
    // the same click that opens the dialog.
    var selectedOption = remember { mutableStateOf(offlineSyncOption) }
    var openDialog = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    // Start padding comes before clickable and border, so both the touch area and the drawn border
    // begin after that gap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.settings_dropdown_height))
            .padding(start = dimensionResource(id = R.dimen.settings_dropdown_paddingStart))
            .clickable(interactionSource = interactionSource, indication = null, onClick = { expanded.value = true })
            .border(dimensionResource(id = R.dimen.settings_dropdown_borderWidth), colorResource(id = R.color.settings_label)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight, a single line and ellipsis, a long option name is cut off instead of
        // pushing the arrow icon out of the row.
        Text(
            text = stringResource(id = currentOption.value.resourceId),
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.settings_dropdownText_paddingStart))
                .weight(1f),
            color = colorResource(id = R.color.settings_label),
            fontSize = fontDimensionResource(R.dimen.settings_dropdownTextSize),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Icon(
            imageVector = if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = stringResource(R.string.settings_dropdownIconDescription),
            tint = colorResource(id = R.color.settings_label)
        )
        // Placed inside the Row so the menu is anchored to the dropdown field.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
        ) {
            // Menu order follows the declaration order of SettingsDropdownResources.values(). The
            // current option is listed too, and tapping it still asks for confirmation.
            SettingsDropdownResources.values().forEach {
                // Tapping an item does not close the menu. It records the pick and opens the
                // dialog, and the menu closes only on confirm or on a dismiss request.
                DropdownMenuItem(
                    onClick = {
                        openDialog.value = true
                        selectedOption.value = it
                    }
                ) {
                    SettingsDropdown(it)
                }
            }
        }
        // On confirm, the dialog closes, the index is sent, the field shows the new option and the
        // menu collapses. For example, picking the entry with index 2 and pressing yes sends 2,
        // which SettingsScreen turns back into an entry through fromIndex. Dismissing sends
        // nothing and leaves the field and the menu as they were.
        if(openDialog.value) {
            ConfirmSyncStrategyChangeDialog(
                stringResource(R.string.settings_syncChangeConfirmText),
                onDismiss = { openDialog.value = false },
                onConfirm = {
                    openDialog.value = false
                    onSyncChange(selectedOption.value.index)
                    currentOption.value = selectedOption.value
                    expanded.value = false
                }
            )
        }
    }
}

/**
 * Yes/no dialog. The confirm button calls onConfirm, while the dismiss button and a tap outside
 * both call onDismiss. It never hides itself, so callers must clear their own visibility flag in
 * both callbacks.
 */
@Composable
fun ConfirmSyncStrategyChangeDialog(content: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Button(
                onClick = { onConfirm() },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.on_air_background_color))
            ) {
                Text(stringResource(R.string.settings_yesButton))
            }
        },
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(0.dp, 0.dp, 0.dp, dimensionResource(R.dimen.padding_5)),
        dismissButton = {
            Button(
                onClick = { onDismiss() },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.on_air_background_color))
            ) {
                Text(stringResource(R.string.settings_noButton))
            }
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(dimensionResource(R.dimen.padding_9))
            ) {
                // The content string is shown as plain text inside a padded, full-width Column.
                Text(text = content)
            }
        }
    )
}
