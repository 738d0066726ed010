/*
 * Holds the endpoint URLs that the app calls for category layout, ads, update checks and the page
 * layouts. It is built from a server response that may be partial. fromResponse starts from the
 * built-in defaults and replaces a field only where the response gives a non-null value, so no
 * field of the result is ever null.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.GeneralSourcesWebApiResponse

data class GeneralSourcesWebApi(
    val categoryLayout: String,
    val ads: String,
    val checkDeviceVersion: String,
    val homepage: String,
    val homepageTablet: String,
    val videos: String,
    val images: String,
    val topRead: String
) {
    companion object {
        /**
         * These are the built-in endpoints. checkDeviceVersion is a template, and its {device} and
         * {version} placeholders are left for the caller to fill in.
         */
        fun default() = GeneralSourcesWebApi(
            categoryLayout = "https://app-api-v2.news.example/api/v3/category/layout",
            ads = "https://app-api-v2.news.example/api/v3/setup/ads",
            checkDeviceVersion = "https://app-api-v2.news.example/api/v3/device/{device}/check-update/{version}",
            homepage = "https://app-api-v2.news.example/api/v3/page/layout/homepage",
            homepageTablet = "https://app-api-v2.news.example/api/v3/page/layout/homepage-tablet",
            videos = "https://app-api-v2.news.example/api/v3/page/layout/videos",
            images = "https://app-api-v2.news.example/api/v3/page/layout/images",
            topRead = "https://app-api-v2.news.example/api/v3/page/layout/top-citite"
        )

        fun fromResponse(response: GeneralSourcesWebApiResponse?): GeneralSourcesWebApi {
            val default = default()
            // A null response returns the defaults unchanged. Otherwise each field falls back on
            // its own: a response with only homepage set keeps the default for the other seven
            // fields.
            return if (response == null) default
            else GeneralSourcesWebApi(
                categoryLayout = response.categoryLayout ?: default.categoryLayout,
                ads = response.ads ?: default.ads,
                checkDeviceVersion = response.checkDeviceVersion ?: default.checkDeviceVersion,
                homepage = response.homepage ?: default.homepage,
                homepageTablet = response.homepageTablet ?: default.homepageTablet,
                videos = response.videos ?: default.videos,
                images = response.images ?: default.images,
                topRead = response.topRead ?: default.topRead
            )
        }
    }
}
