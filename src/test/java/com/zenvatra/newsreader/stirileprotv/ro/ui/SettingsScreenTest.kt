/*
 * Tests the settings screen against the real preferences and sources of ScreenData's data graph.
 * Before each test, the preferences store is cleared, system notifications are blocked, and the
 * screen is set with a fresh SettingsViewModel. The tests then check the font size, confirming and
 * refusing the offline sync change, the terms and privacy links, the close button, and the dialog
 * that leads to the notification settings. Saved values are read back with drive, and started
 * intents are read from Robolectric's record.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import app.di2.DatabaseModule
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.drive
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.OfflineCacheStrategy
import com.zenvatra.newsreader.stirileprotv.ro.ui.settings.SettingsScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.settings.SettingsViewModel
import notifications.NotificationsDetectServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** System notifications start blocked here, so no test reaches Firebase messaging. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    /**
     * Ordered first so the data graph exists before content is set.
     */
    @get:Rule(order = 0) val data = ScreenData()
    @get:Rule(order = 1) val compose = createComposeRule()
    private val text = { id: Int -> data.context.getString(id) }
    /**
     * Set by onBackPressed when the close button is tapped.
     */
    private var closed = false

    @Before
    fun open() {
        // Clearing the store starts each test from the defaults, where the saved sync choice is
        // WIFI_SYNC.
        drive { DatabaseModule.provideUserPrefsDataStore(data.context).edit { it.clear() } }
        shadowOf(data.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val model = SettingsViewModel(data.g.prefs, NotificationsDetectServiceImpl(data.context), data.g.sources)
        compose.setContent { SettingsScreen(onBackPressed = { closed = true }, model = model) }
        compose.waitForIdle()
    }

    @Test
    fun fontSizeAndConfirmedOfflineSyncAreSavedAndTheLinksOpen() {
        // More than one node shows this text; the first one selects FONT_SIZE_LARGE.
        compose.onAllNodesWithText(text(R.string.settings_autoSizeText))[0].performClick()
        // Opening the choice from "wifi only", picking offline and mobile, and confirming with Yes
        // saves WIFI_AND_MOBILE_DATA_SYNC.
        compose.onNodeWithText(text(R.string.settings_wifi_only)).performClick()
        compose.onNodeWithText(text(R.string.settings_offline_and_mobile)).performClick()
        compose.onNodeWithText(text(R.string.settings_yesButton)).performClick()
        compose.waitForIdle()
        assertEquals(AppFontSize.FONT_SIZE_LARGE, drive { data.g.prefs.getFontSize() })
        assertEquals(OfflineCacheStrategy.WIFI_AND_MOBILE_DATA_SYNC, drive { data.g.prefs.getOfflineCacheStrategy() })

        compose.onNodeWithText(text(R.string.settings_termsAndConditionLabel)).performClick()
        // Both links open addresses on the local server's origin.
        assertEquals("${data.origin}/termeni", shadowOf(data.context).nextStartedActivity.dataString)
        compose.onNodeWithText(text(R.string.settings_privacyPolicy)).performClick()
        assertEquals("${data.origin}/confidentialitate", shadowOf(data.context).nextStartedActivity.dataString)
        compose.onNodeWithContentDescription(text(R.string.close_screen_text)).performClick()
        assertTrue(closed)
    }

    @Test
    fun aRefusedSyncChangeKeepsTheSavedChoice() {
        compose.onNodeWithText(text(R.string.settings_wifi_only)).performClick()
        compose.onNodeWithText(text(R.string.settings_offline_and_mobile)).performClick()
        // Choosing No leaves the saved choice at WIFI_SYNC.
        compose.onNodeWithText(text(R.string.settings_noButton)).performClick()
        compose.waitForIdle()
        assertEquals(OfflineCacheStrategy.WIFI_SYNC, drive { data.g.prefs.getOfflineCacheStrategy() })
    }

    @Test
    fun notificationsBlockedBySystemAskToOpenItsSettings() {
        // Blocked notifications show the "disabled" label. Tapping it opens a dialog; No closes
        // the dialog and starts nothing.
        compose.onNodeWithText(text(R.string.settings_disabled)).performClick()
        compose.onNodeWithText(text(R.string.label_dialog_go_to_notification_settings_title)).assertExists()
        compose.onNodeWithText(text(R.string.settings_noButton)).performClick()
        compose.onNodeWithText(text(R.string.label_dialog_go_to_notification_settings_title)).assertDoesNotExist()
        assertNull(shadowOf(data.context).nextStartedActivity)

        compose.onNodeWithText(text(R.string.settings_disabled)).performClick()
        compose.onNodeWithText(text(R.string.settings_yesButton)).performClick()
        // Yes starts the system's app notification settings. The label stays "disabled" because
        // the system still blocks notifications.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(data.context).nextStartedActivity.action)
        compose.onNodeWithText(text(R.string.settings_disabled)).assertExists()
    }
}
