package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object ScrollBar {
    /**
     * Draws a rounded track on the bottom edge (horizontal) or the end edge, inset by knobPadding,
     * and a knob on it: as long as the visible share of the items, placed at the first visible
     * item. Nothing is drawn while every item shows.
     */
    fun Modifier.scrollbar(
        state: LazyListState,
        horizontal: Boolean,
        trackWidth: Dp,
        roundedCornerRadius: Dp,
        dragColor: Color,
        trackColor: Color,
        knobPadding: Dp,
    ): Modifier = drawWithContent {
        drawContent()
        val total = state.layoutInfo.totalItemsCount
        val visible = state.layoutInfo.visibleItemsInfo.size
        if (total == 0 || visible >= total) return@drawWithContent
        val thickness = trackWidth.toPx()
        val inset = knobPadding.toPx()
        val radius = CornerRadius(roundedCornerRadius.toPx())
        val length = (if (horizontal) size.width else size.height) - 2 * inset
        val knobLength = length * visible / total
        val knobOffset = inset + length * state.firstVisibleItemIndex / total
        if (horizontal) {
            val y = size.height - thickness
            drawRoundRect(trackColor, Offset(inset, y), Size(length, thickness), radius)
            drawRoundRect(dragColor, Offset(knobOffset, y), Size(knobLength, thickness), radius)
        } else {
            val x = size.width - thickness
            drawRoundRect(trackColor, Offset(x, inset), Size(thickness, length), radius)
            drawRoundRect(dragColor, Offset(x, knobOffset), Size(thickness, knobLength), radius)
        }
    }
}
