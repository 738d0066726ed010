/*
 * Declares the ads source. The suspending load reports its outcome as a Result2, while the video
 * ad and banner getters return at once.
 */
package com.zenvatra.newsreader.stirileprotv.ro.domain.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.models.Ad
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AdUnit
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2

interface AdsRepository {
    suspend fun load(): Result2<Unit>
    fun getVideoAd(): Ad?
    fun getBannerAds(): List<AdUnit>
}
