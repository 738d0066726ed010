/*
 * Compose effect result that unregisters the given observer from its lifecycle when the effect is
 * disposed.
 */
package com.zenvatra.newsreader.stirileprotv.ro.utils

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() = lifecycle.removeObserver(observer)
}
