/*
 * Compose effect result that runs the supplied lambda when the effect is disposed.
 */
package com.zenvatra.newsreader.stirileprotv.ro.utils

import androidx.compose.runtime.DisposableEffectResult

class NavigateActionDisposable(
    private val action: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = action()
}
