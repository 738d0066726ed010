// Stand-in for Google Mobile Ads' MobileAds (the ads SDK stays out of the build): nothing to start.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
