/*
 * Lists the offline caching modes with stable integer codes; fromCode maps a stored code back,
 * returning WIFI_SYNC for unknown codes.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference

enum class OfflineCacheStrategy(val code: Int) {
    NO_CACHE(0),
    WIFI_SYNC(1),
    WIFI_AND_MOBILE_DATA_SYNC(2);

    companion object {
        fun getDefault() = WIFI_SYNC

        fun fromCode(code: Int): OfflineCacheStrategy {
            return OfflineCacheStrategy.values().firstOrNull { it.code == code } ?: getDefault()
        }
    }
}
