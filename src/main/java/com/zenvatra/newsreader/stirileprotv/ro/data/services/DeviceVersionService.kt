/*
 * Declares a suspending device version check that returns its outcome wrapped in Result2 rather
 * than the model directly.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.models.CheckDeviceVersion
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2

interface DeviceVersionService {
    suspend fun checkDeviceVersion(): Result2<CheckDeviceVersion>
}
