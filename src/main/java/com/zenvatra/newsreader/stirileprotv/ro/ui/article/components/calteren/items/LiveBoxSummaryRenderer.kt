/*
 * Renders a live-update summary box as a bold title followed by one tappable row per summary item,
 * each showing a formatted time, a thin vertical divider and the item's text. With more than six
 * items, the first six are always shown and the rest go into an expandable section that is opened
 * and closed by tapping a drawn triangle arrow. ExpandableContent keeps its own remembered
 * expanded flag and arrow rotation, and ExpandableIcon draws the arrow and forwards its taps. The
 * renderer measures the expandable section and passes that height to onCollapse when the user
 * collapses it.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxSummaryItem
import app.ui.util.DateUtils
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource

/**
 * Tapping any row passes that row's LiveBoxSummaryItem to onSummaryItemClick. onCollapse gets a
 * height in pixels, read from the wrapper's latest layout at the moment collapse is requested.
 */
@Composable
fun LiveBoxSummaryRenderer(
    item: LiveBoxSummary,
    onCollapse: (Float) -> Unit,
    onSummaryItemClick: (LiveBoxSummaryItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.spx_2))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        SummaryTitle()
        // With six or fewer items, every row is shown directly and no arrow is drawn. An empty
        // list renders only the title.
        if (item.items.size <= 6) {
            for (summaryItem in item.items) {
                SummaryItemContent(onClick = { onSummaryItemClick(summaryItem) }, item = summaryItem)
            }
        } else {
            // take(6) here and takeLast(size - 6) below split the list without overlap. With 10
            // items, this loop shows indices 0–5 and the expandable part shows 6–9.
            for (summaryItem in item.items.take(6)) {
                SummaryItemContent(onClick = { onSummaryItemClick(summaryItem) }, item = summaryItem)
            }
            // Remembered so the measurement survives recomposition. It stays 0 until the wrapper
            // has been laid out once.
            var collapsedHeight = remember { mutableStateOf(0f) }
            Column(
                modifier = Modifier.onGloballyPositioned {
                    // This runs on every layout pass. While the section is open, it therefore
                    // holds the full expanded height, and that is the value onCollapse receives,
                    // because the toggle calls it before hiding the content.
                    collapsedHeight.value = it.size.height.toFloat()
                }
            ) {
                // expanded only seeds ExpandableContent's remembered state. If this argument
                // changed later, the section would not follow it.
                ExpandableContent(
                    expanded = false,
                    onCollapse = { onCollapse(collapsedHeight.value) }
                ) {
                    // Items beyond the first six, shown once expanded
                    for (summaryItem in item.items.takeLast(item.items.size - 6)) {
                        SummaryItemContent(onClick = { onSummaryItemClick(summaryItem) }, item = summaryItem)
                    }
                }
            }
        }
    }
}

@Composable
fun SummaryItemContent(onClick: () -> Unit, item: LiveBoxSummaryItem) {
    // indication = null removes the ripple, so a tap gives no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // IntrinsicSize.Min makes the row as tall as its tallest child. That gives the divider's
    // fillMaxHeight a bounded height to fill, so it spans the wrapped text.
    Row(
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) { onClick.invoke() }
            .padding(
                start = dimensionResource(R.dimen.spx_4),
                end = dimensionResource(R.dimen.spx_3),
                bottom = dimensionResource(R.dimen.spx_1)
            ).height(IntrinsicSize.Min)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The time text is formatted with the locale that DateUtils supplies.
        Text(
            text = DateUtils.DateFormatter.formatWithPattern(item.time, DateUtils.getLocale()),
            color = colorResource(R.color.rlp_advertisement_text2),
            fontSize = fontDimensionResource(R.dimen.live_summary_time_text_size),
            fontStyle = FontStyle.Normal,
            fontFamily = AppFontFamilies.default,
            fontWeight = FontWeight.Normal
        )
        // This vertical rule has a fixed width and stretches to the row's intrinsic height.
        Divider(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spx_5),
                end = dimensionResource(R.dimen.spx_5),
            ).fillMaxHeight()
                .width(dimensionResource(R.dimen.live_summary_divider_width)),
            color = colorResource(R.color.rlp_advertisement_background)
        )
        Text(
            text = item.text,
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.live_summary_text_vertical_padding),
                bottom = dimensionResource(R.dimen.live_summary_text_vertical_padding)
            ),
            color = colorResource(R.color.rlp_advertisement_priceNew),
            fontSize = fontDimensionResource(R.dimen.live_summary_text_size),
            fontFamily = AppFontFamilies.default,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun SummaryTitle() {
    Text(
        text = stringResource(R.string.live_summary_title),
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.live_summary_title_start_padding),
            bottom = dimensionResource(R.dimen.live_summary_title_bottom_padding)
        ),
        color = colorResource(R.color.rlp_advertisement_text1),
        fontSize = fontDimensionResource(R.dimen.live_summary_title_text_size),
        fontFamily = AppFontFamilies.default,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun ExpandableContent(
    expanded: Boolean,
    onCollapse: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The arrow's rotation is kept separately from the expanded flag. An effect keyed on the flag
    // updates it after each composition in which the flag changes.
    val iconRotation = remember { mutableStateOf(0f) }
    val isExpanded = remember { mutableStateOf(expanded) }
    // When collapsing, onCollapse runs first, while the content is still laid out at full size,
    // and only then is the flag flipped.
    val onToggle: () -> Unit = {
        if (isExpanded.value) {
            onCollapse()
        }
        isExpanded.value = !isExpanded.value
    }
    // Arrow points up while expanded
    LaunchedEffect(isExpanded.value) {
        iconRotation.value = if (isExpanded.value) 180f else 0f
    }

    // When collapsed, a single arrow sits above the hidden content at rotation 0, pointing down.
    // When expanded, this arrow is removed and the one after the content is shown instead, at 180
    // degrees, pointing up.
    if (!isExpanded.value) {
        ExpandableIcon(
            rotation = iconRotation.value,
            onClick = onToggle
        )
    }

    // Opening grows the section vertically while fading it in. Closing shrinks and fades it out.
    AnimatedVisibility(
        visible = isExpanded.value,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
    ) {
        Column(

        ) {
            content()
            ExpandableIcon(
                rotation = iconRotation.value,
                onClick = onToggle
            )
        }
    }
}

@Composable
fun ExpandableIcon(
    rotation: Float,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The context is captured here because the color is resolved inside the draw lambda. That
    // lambda is not composable, so colorResource cannot be called there.
    val ctx = LocalContext.current
    // The rotation applies to the whole full-width box, about its centre, so the centred triangle
    // flips in place.
    Box(
        modifier = Modifier
            .rotate(rotation)
            .clickable(interactionSource = interactionSource, indication = null) { onClick() }
            .fillMaxWidth()
    ) {
        Canvas(
            modifier = Modifier
                .align(Alignment.Center)
                .size(dimensionResource(R.dimen.live_summary_arrow_size)),
            onDraw = {
                // Downward-pointing triangle
                val path = Path().apply {
                    // Both the triangle's width and its depth come from the canvas width. On a 12
                    // px square canvas the vertices are (0,0), (12,0) and (6,6), so the shape
                    // fills only the top half.
                    val width = size.width
                    moveTo(0f, 0f)
                    lineTo(width, 0f)
                    lineTo(width / 2, width / 2)
                    close()
                }

                drawPath(
                    path = path,
                    color = Color(ContextCompat.getColor(ctx, R.color.live_summary_arrow))
                )
            }
        )
    }
}
