/*
 * Declares suspending reads and writes of stored user settings. Two timestamps, the offline cache
 * strategy, the font size and the tutorial flag each have a get and a save. Notifications enabled
 * has only a save here, so nothing reads it through this interface.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference

import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize

interface UserPreferenceService {
    suspend fun getBackgroundEnterTimestamp(): Long
    suspend fun saveBackgroundEnterTimestamp(timestamp: Long)
    suspend fun getLastCacheWipeTimestamp(): Long
    suspend fun saveLastCacheWipeTimestamp(timestamp: Long)
    suspend fun getOfflineCacheStrategy(): OfflineCacheStrategy
    suspend fun saveOfflineCacheStrategy(strategy: OfflineCacheStrategy)
    suspend fun getFontSize(): AppFontSize
    suspend fun saveFontSize(size: AppFontSize)
    suspend fun saveNotificationsEnabled(enabled: Boolean)
    suspend fun getShouldDisplayTutorial(): Boolean
    suspend fun saveShouldDisplayTutorial(shouldDisplay: Boolean)
}
