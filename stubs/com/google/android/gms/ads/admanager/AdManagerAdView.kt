// Stand-in for Google Mobile Ads' Ad Manager banner view: an empty frame; a load answers with no ad.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize

class AdManagerAdView(context: Context) : FrameLayout(context) {

    fun setAdSizes(vararg adSizes: AdSize) {
    }

    fun setAdUnitId(adUnitId: String) {
    }

    fun loadAd(adRequest: AdManagerAdRequest) {
    }

    fun pause() {
    }

    fun destroy() {
    }
}
