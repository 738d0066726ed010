/*
 * Splash screen outcomes: open a given URL, or simply finish.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.splash

sealed class SplashEvent(
    val isFinished: Boolean
) {
    class OpenUrl(val url: String) : SplashEvent(true)
    object Finished : SplashEvent(false)
}
