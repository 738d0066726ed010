/*
 * Splash screen state; initial() starts with no error, the Finished event, and animation, forced
 * update and the no-internet dialog all off.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.splash

import app.ui.util.emptyUrl

data class SplashUiState(
    val error: Exception?,
    val finished: SplashEvent,
    val animate: Boolean,
    val forceUpdate: Boolean,
    val updateDialogMessage: String,
    val showNoInternetDialog: Boolean,
) {
    companion object {
        fun initial() = SplashUiState(null, SplashEvent.Finished, false, false, emptyUrl(), false)
    }
}
