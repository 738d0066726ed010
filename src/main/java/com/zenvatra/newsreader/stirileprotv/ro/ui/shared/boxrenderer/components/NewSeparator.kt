/*
 * Draws a full-width horizontal rule with a fixed height and colour taken from resources. The rule
 * can be dimmed to half opacity, and the caller's modifier is applied first.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.draw.alpha
import com.zenvatra.newsreader.stirileprotv.ro.R

@Composable
fun NewsSeparator(
    modifier: Modifier = Modifier,
    isDimmed: Boolean = false,
) {
    // Dimmed separators are drawn at half opacity
    val alpha = remember(isDimmed) { if (isDimmed) 0.5F else 1.0F }
    // The alpha is applied before the background, so it dims the fill colour. Any modifiers the
    // caller passes are applied before both.
    Box(
        modifier = modifier
            .alpha(alpha)
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.box_separator_height))
            .background(color = colorResource(id = R.color.colorBlueDark)),
    )
}
