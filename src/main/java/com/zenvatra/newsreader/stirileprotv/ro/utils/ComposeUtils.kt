/*
 * Collects a flow in the owner's lifecycleScope, passing each value to block only while the
 * lifecycle is at least minState.
 */
package com.zenvatra.newsreader.stirileprotv.ro.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.observeWithLifecycle(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    block: suspend (T) -> Unit
) {
    owner.lifecycleScope.launch {
        // Upstream collection is cancelled when the lifecycle drops below minState and restarts
        // from scratch when it returns.
        flowWithLifecycle(owner.lifecycle, minState)
            .collect { block(it) }
    }
}
