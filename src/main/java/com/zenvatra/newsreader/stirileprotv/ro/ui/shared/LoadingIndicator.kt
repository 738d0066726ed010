/*
 * Draws a loading placeholder: an iron-colored square, sized by the double_3_5x dimension,
 * centered in a full-size box and spinning without end. The angle lives in a remembered Animatable
 * driven by a LaunchedEffect, and rotate reads degree.value on every frame. The effect stops when
 * the indicator leaves composition.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.R

@Composable
fun LoadingIndicator() =
    Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        val degree = remember { Animatable(0f) }
        // Keyed on Unit, so the effect starts once each time the indicator enters composition. The
        // infiniteRepeatable animateTo never completes on its own, so the loop does not advance
        // past its first call.
        LaunchedEffect(Unit) {
            while (true) {
                // Each 2-second linear cycle runs from the current value to that value plus 360,
                // for example 0 to 360, then restarts at 0. Since 0° and 360° look the same, the
                // spin looks seamless.
                degree.animateTo(
                    targetValue = degree.value + 360, animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 2_000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart,
                    )
                )
            }
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.double_3_5x))
                    .rotate(degree.value)
                    .background(colorResource(R.color.iron)),
            )
        }
    }
