package com.zenvatra.newsreader.stirileprotv.ro.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A click without ripple that drops taps within 400 ms of the last accepted one, as the live
 * banner and the news ticker do it inline.
 */
fun Modifier.debounceClickable(onClick: () -> Unit): Modifier = composed {
    var lastClickTime by remember { mutableStateOf(0L) }
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= 400L) {
            lastClickTime = now
            onClick()
        }
    }
}
