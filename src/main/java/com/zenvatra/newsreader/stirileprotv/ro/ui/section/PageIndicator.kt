/*
 * Draws a numbered pager strip. PageIndicator lays out a centered Row with optional Previous and
 * Next buttons, the first and last page numbers, the pages beside the current one, and
 * DotsIndicator fillers where pages are skipped. Each helper emits a Spacer and a Text straight
 * into the calling Row rather than into a layout of its own, so the helpers must be called from
 * inside a Row. Every tap goes to one callback with the target page number, and the caller keeps
 * the current page and recomposes with the new value.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.section

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.utils.textSizeResource
import kotlin.math.max
import kotlin.math.min
import theme.Fonts

/**
 * Marks skipped pages with a label from resources and puts a Spacer on both sides, whereas each
 * Page adds only a leading Spacer.
 */
@Composable
fun DotsIndicator() {
    Spacer(
        modifier = Modifier.width(
            dimensionResource(id = R.dimen.page_indicator_padding_between_items_and_dots)
        )
    )

    Text(
        modifier = Modifier
            .defaultMinSize(minHeight = dimensionResource(id = R.dimen.page_indicator_min_height))
            .background(color = Color.White)
            .padding(top = dimensionResource(id = R.dimen.page_indicator_dots_top_padding)),
        text = stringResource(id = R.string.page_indicator_between_dots),
        color = colorResource(id = R.color.colorBlueDark),
        fontFamily = Fonts.latoBoldFontFamily,
        fontSize = textSizeResource(R.dimen.font_size_page_indicator_dots),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )

    Spacer(
        modifier = Modifier.width(
            dimensionResource(id = R.dimen.page_indicator_padding_between_items_and_dots)
        )
    )
}

/**
 * Draws the bordered next label, and because indication is null a tap shows no ripple. Since
 * clickable comes after padding in the chain, only the area inside the padding reacts to taps. The
 * trailing Spacer ends the strip with a gap.
 */
@Composable
fun Next(onNextTap: () -> Unit) {
    Spacer(
        modifier = Modifier.width(
            dimensionResource(id = R.dimen.page_indicator_padding_between_items)
        )
    )

    Text(
        modifier = Modifier
            .defaultMinSize(minHeight = dimensionResource(id = R.dimen.page_indicator_min_height))
            .background(color = Color.White)
            .border(
                border = BorderStroke(
                    dimensionResource(id = R.dimen.border_small),
                    colorResource(id = R.color.colorBlueDark)
                ),
                shape = RectangleShape
            )
            .padding(
                start = dimensionResource(id = R.dimen.page_indicator_start_padding),
                top = dimensionResource(id = R.dimen.page_indicator_prev_next_top_padding),
                end = dimensionResource(id = R.dimen.page_indicator_end_padding),
                bottom = dimensionResource(id = R.dimen.page_indicator_bottom_padding)
            )
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onNextTap() }
            ),
        text = stringResource(id = R.string.page_indicator_next),
        color = colorResource(id = R.color.colorBlueDark),
        fontFamily = Fonts.latoBoldFontFamily,
        fontSize = textSizeResource(R.dimen.font_size_page_indicator_next_prev),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )

    Spacer(
        modifier = Modifier.width(
            dimensionResource(id = R.dimen.page_indicator_padding_between_items)
        )
    )
}

/**
 * A selected page gets a filled dark blue box with white text, and any other page gets a white box
 * with a dark blue border and dark blue text. A tap passes this item's own number to onPageTap.
 */
@Composable
fun Page(page: Int, selected: Boolean = false, onPageTap: (Int) -> Unit) {
    Spacer(
        modifier = Modifier.width(
            dimensionResource(id = R.dimen.page_indicator_padding_between_items)
        )
    )

    // Because clickable comes first, the whole box, padding included, takes taps, and because
    // background comes before padding, the padding area is filled too.
    val selectedModifier = Modifier
        .clickable(
            interactionSource = MutableInteractionSource(),
            indication = null,
            onClick = { onPageTap(page) }
        )
        .defaultMinSize(minHeight = dimensionResource(id = R.dimen.page_indicator_min_height))
        .let {
            if (!selected) {
                // the white background is applied first and the border is chained onto it
                it.background(color = Color.White)
                .border(
                    border = BorderStroke(
                        dimensionResource(id = R.dimen.border_small),
                        colorResource(id = R.color.colorBlueDark)
                    ),
                    shape = RectangleShape
                )
            } else
                it.background(color = colorResource(id = R.color.colorBlueDark), shape = RectangleShape)
        }
        .padding(
            start = dimensionResource(id = R.dimen.page_indicator_start_padding),
            top = dimensionResource(id = R.dimen.page_indicator_page_top_padding),
            end = dimensionResource(id = R.dimen.page_indicator_end_padding),
            bottom = dimensionResource(id = R.dimen.page_indicator_bottom_padding)
        )

    Text(
        modifier = selectedModifier,
        text = page.toString(),
        textAlign = TextAlign.Center,
        color = if (!selected)
            colorResource(id = R.color.colorBlueDark)
        else Color.White,
        fontFamily = Fonts.latoBoldFontFamily,
        fontSize = textSizeResource(R.dimen.font_size_page_indicator),
        fontWeight = FontWeight.Bold
    )
}

/**
 * Pages are numbered from 1. For pageCount 10 and currentPage 5 it shows Previous, 1, dots, 4,
 * [5], 6, dots, 10, Next, while pageCount 1 and currentPage 1 shows only the selected 1.
 */
@Composable
fun PageIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    currentPage: Int,
    onPageTap: (Int) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because of the guard, the clamp gives currentPage - 1, so 5 goes to 4.
        if (currentPage > 1)
            Previous(onPreviousTap = { onPageTap(max(currentPage - 1, 1)) })
        if (currentPage != 1)
            Page(1, onPageTap = onPageTap)
        // dots only when at least one page lies between the first page and the previous one
        if (currentPage > 3)
            DotsIndicator()
        // Needs currentPage >= 3 so that page 1, already drawn above, is not drawn twice;
        // currentPage 2 shows only 1 and [2].
        if ((currentPage - 1) >= 2) {
            Page((currentPage - 1), onPageTap = onPageTap)
        }
        Page(currentPage, true, onPageTap = onPageTap)

        // The test is strictly below pageCount so that the last page is not drawn twice; with
        // pageCount 10 and currentPage 9, page 10 comes only from the check below.
        if ((currentPage + 1) < pageCount) {
            Page((currentPage + 1), onPageTap = onPageTap)
        }
        // Shows dots when a page lies between the next page and the last one. With pageCount 10
        // and currentPage 7, page 9 is hidden; with currentPage 8, 10 - 8 = 2 and no dots show.
        if (pageCount - currentPage > 2)
            DotsIndicator()
        // Skipped on the last page, because the selected item already shows that number.
        if (currentPage != pageCount) {
            Page(pageCount, onPageTap = onPageTap)
        }
        if (currentPage < pageCount) {
            // Because of the guard, the min clamp gives currentPage + 1.
            Next(onNextTap = { onPageTap(min(currentPage + 1, pageCount)) })
        }
    }
}

/**
 * Works like Next but shows the previous label and has only a leading Spacer; here too only the
 * area inside the padding reacts to taps.
 */
@Composable
fun Previous(onPreviousTap: () -> Unit) {
    Spacer(
        modifier = Modifier.width(
            dimensionResource(id = R.dimen.page_indicator_padding_between_items)
        )
    )

    Text(
        modifier = Modifier
            .defaultMinSize(minHeight = dimensionResource(id = R.dimen.page_indicator_min_height))
            .background(color = Color.White)
            .border(
                border = BorderStroke(
                    dimensionResource(id = R.dimen.border_small),
                    colorResource(id = R.color.colorBlueDark)
                ),
                shape = RectangleShape
            )
            .padding(
                start = dimensionResource(id = R.dimen.page_indicator_start_padding),
                top = dimensionResource(id = R.dimen.page_indicator_prev_next_top_padding),
                end = dimensionResource(id = R.dimen.page_indicator_end_padding),
                bottom = dimensionResource(id = R.dimen.page_indicator_bottom_padding)
            )
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onPreviousTap() }
            ),
        text = stringResource(id = R.string.page_indicator_prev),
        color = colorResource(id = R.color.colorBlueDark),
        fontFamily = Fonts.latoBoldFontFamily,
        fontSize = textSizeResource(R.dimen.font_size_page_indicator_next_prev),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
