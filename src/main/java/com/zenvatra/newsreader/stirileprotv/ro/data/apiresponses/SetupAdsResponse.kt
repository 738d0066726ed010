/*
 * Gson model of the ad setup payload: one video ad, three medium box banners and a refresh
 * interval.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

import com.google.gson.annotations.SerializedName

data class SetupAdsResponse(
    val videoGeneral: AdResponse?,
    @SerializedName("boxBannerMedium_1General")
    val boxBannerMedium1General: AdResponse?,
    @SerializedName("boxBannerMedium_2General")
    val boxBannerMedium2General: AdResponse?,
    @SerializedName("boxBannerMedium_3General")
    val boxBannerMedium3General: AdResponse?,
    val refreshInterval: RefreshIntervalResponse?
)
