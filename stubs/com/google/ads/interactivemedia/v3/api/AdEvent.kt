// Stand-in for the IMA SDK's ad event: only the "all ads completed" type is ever delivered.
package com.google.ads.interactivemedia.v3.api

interface AdEvent {
    val type: AdEventType

    fun interface AdEventListener {
        fun onAdEvent(adEvent: AdEvent)
    }

    enum class AdEventType {
        ALL_ADS_COMPLETED
    }
}
