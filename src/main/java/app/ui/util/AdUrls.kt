/*
 * Builds an ad-request URL by placing the receiver string as the ad unit value between fixed query
 * parameters.
 */
package app.ui.util

fun String.buildAdUrl(): String =
    "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=" +
            this +
            "&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dlinear&correlator="

fun emptyUrl(): String = ""
