/*
 * Holds the ad configuration: one video slot, three medium box banner slots and a refresh
 * interval. It is built either as an empty default or from a setup response, where each slot is
 * mapped on its own.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.SetupAdsResponse

data class AdsSetup(
    val videoGeneral: Ad?,
    val boxBannerMedium1General: Ad?,
    val boxBannerMedium2General: Ad?,
    val boxBannerMedium3General: Ad?,
    val refreshInterval: RefreshInterval
) {
    companion object {

        /**
         * Every ad slot is null, so no ad unit is set until a response is applied.
         */
        fun default() =
            AdsSetup(
                videoGeneral = null,
                boxBannerMedium1General = null,
                boxBannerMedium2General = null,
                boxBannerMedium3General = null,
                refreshInterval = RefreshInterval.default()
            )

        fun fromResponse(response: SetupAdsResponse) =
            AdsSetup(
                videoGeneral = Ad.fromResponse(response.videoGeneral),
                boxBannerMedium1General = Ad.fromResponse(response.boxBannerMedium1General),
                boxBannerMedium2General = Ad.fromResponse(response.boxBannerMedium2General),
                boxBannerMedium3General = Ad.fromResponse(response.boxBannerMedium3General),
                refreshInterval = RefreshInterval.fromResponse(response.refreshInterval)
            )
    }
}
