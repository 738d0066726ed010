/*
 * Stores a handful of user settings and timestamps in a Preferences DataStore and reads them back
 * as typed values. Each getter maps the shared data flow to one key, takes its first emission as a
 * one-off snapshot and substitutes a default when the key has never been written. Each setter
 * writes exactly one key through an edit transaction. Every read and write runs on the injected
 * dispatcher, so callers may invoke them from any coroutine context.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class UserPreferenceServiceImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPrefsDataStore: DataStore<Preferences>
) : UserPreferenceService {
    /**
     * The string passed to each key factory is what is persisted, so changing one makes reads miss
     * earlier values and fall back to their defaults.
     */
    private val offlineCacheStrategyKey = intPreferencesKey("OFFLINE_CACHE_STRATEGY_KEY")
    private val fontSizeKey = intPreferencesKey("FONT_SIZE_CODE_KEY")
    private val notificationsEnabledKey = booleanPreferencesKey("NOTIFICATIONS_ENABLED_KEY")
    private val firstInstallKey = booleanPreferencesKey("FIRST_INSTALL_KEY")
    private val backgroundEnterTimestampKey = longPreferencesKey("BACKGROUND_ENTER_TIMESTAMP_KEY")
    /**
     * The stored name differs from the property name, and only the string matters for existing
     * data.
     */
    private val lastCacheWipeTimestampKey =
        longPreferencesKey("LAST_CACHE_CLEAR_TIMESTAMP_KEY")

    /**
     * first() takes the current snapshot and returns instead of following later updates, and 0L is
     * returned when no timestamp has been saved.
     */
    override suspend fun getBackgroundEnterTimestamp(): Long =
        withContext(ioDispatcher) {
            userPrefsDataStore.data
                .map {
                    it[backgroundEnterTimestampKey]
                }
                .first() ?: 0L
        }

    override suspend fun getLastCacheWipeTimestamp(): Long =
        withContext(ioDispatcher) {
            userPrefsDataStore.data
                .map {
                    it[lastCacheWipeTimestampKey]
                }
                .first() ?: 0L
        }

    /**
     * When nothing is stored, the default strategy's code is passed through fromCode, so both
     * paths go through the same conversion.
     */
    override suspend fun getOfflineCacheStrategy(): OfflineCacheStrategy =
        withContext(ioDispatcher) {
            val code =
                userPrefsDataStore.data
                    .map {
                        it[offlineCacheStrategyKey]
                    }.first()

            return@withContext OfflineCacheStrategy.fromCode(
                code
                    ?: OfflineCacheStrategy.getDefault().code
            )
        }

    override suspend fun getShouldDisplayTutorial(): Boolean =
        withContext(ioDispatcher) {
            val result =
                userPrefsDataStore.data
                    .map {
                        it[firstInstallKey]
                    }.first()

            // Nothing stored yet means a first install, so the tutorial is shown
            return@withContext result ?: true
        }

    /**
     * Like the strategy getter, a missing code is replaced by the default size's code before
     * conversion.
     */
    override suspend fun getFontSize(): AppFontSize =
        withContext(ioDispatcher) {
            val code =
                userPrefsDataStore.data
                    .map {
                        it[fontSizeKey]
                    }.first()

            return@withContext AppFontSize.fromCode(code ?: AppFontSize.default().code)
        }

    /**
     * edit applies the change as a single transaction and suspends until it is written, leaving
     * all other keys untouched.
     */
    override suspend fun saveBackgroundEnterTimestamp(timestamp: Long) {
        withContext(ioDispatcher) {
            userPrefsDataStore.edit { prefs ->
                prefs[backgroundEnterTimestampKey] = timestamp
            }
        }
    }

    override suspend fun saveFontSize(size: AppFontSize) {
        withContext(ioDispatcher) {
            userPrefsDataStore.edit { prefs ->
                prefs[fontSizeKey] = size.code
            }
        }
    }

    override suspend fun saveLastCacheWipeTimestamp(timestamp: Long) {
        withContext(ioDispatcher) {
            userPrefsDataStore.edit { prefs ->
                prefs[lastCacheWipeTimestampKey] = timestamp
            }
        }
    }

    /**
     * Only this method touches notificationsEnabledKey, and no getter here reads it.
     */
    override suspend fun saveNotificationsEnabled(enabled: Boolean) {
        withContext(ioDispatcher) {
            userPrefsDataStore.edit { prefs ->
                prefs[notificationsEnabledKey] = enabled
            }
        }
    }

    override suspend fun saveOfflineCacheStrategy(strategy: OfflineCacheStrategy) {
        withContext(ioDispatcher) {
            userPrefsDataStore.edit { prefs ->
                prefs[offlineCacheStrategyKey] = strategy.code
            }
        }
    }

    /**
     * The flag is stored under firstInstallKey, the key getShouldDisplayTutorial reads, so saving
     * false stops the tutorial on later reads.
     */
    override suspend fun saveShouldDisplayTutorial(shouldDisplay: Boolean) {
        withContext(ioDispatcher) {
            userPrefsDataStore.edit { prefs ->
                prefs[firstInstallKey] = shouldDisplay
            }
        }
    }
}
