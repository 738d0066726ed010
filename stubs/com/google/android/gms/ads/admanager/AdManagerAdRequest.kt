// Stand-in for Google Mobile Ads' Ad Manager request: an empty request.
package com.google.android.gms.ads.admanager

class AdManagerAdRequest private constructor() {

    class Builder {
        fun build() = AdManagerAdRequest()
    }
}
