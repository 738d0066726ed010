/*
 * Compose effect result whose disposal does nothing.
 */
package com.zenvatra.newsreader.stirileprotv.ro.utils

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
