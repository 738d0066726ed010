// Stand-in for the IMA SDK's ads loader (the IMA SDK is not served).
package com.google.ads.interactivemedia.v3.api

interface AdsLoader {
    fun release()
}
