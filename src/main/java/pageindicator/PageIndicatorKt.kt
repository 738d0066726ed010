/*
 * Renders a numbered pager row showing the first and last page, the current page with its
 * neighbours, dot separators where pages are skipped, and Previous/Next controls. PageIndicator
 * decides which pieces appear. Each helper composable emits Spacers and a styled Text straight
 * into the caller's Row, so the helpers must be called from a row scope to lay out horizontally.
 * Every tap goes to one onPageTap callback with a 1-based page number. The caller owns currentPage
 * and must recompose with the new value for the selection to move.
 */
package pageindicator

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
import kotlin.math.max
import kotlin.math.min

import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource


/**
 * Emits a gap, a separator text that cannot be tapped and a second gap. Both gaps use the
 * items-and-dots width rather than the usual item gap.
 */
@Composable
fun DotsIndicator() {
    Spacer(
        modifier = Modifier.width(dimensionResource(R.dimen.page_indicator_padding_between_items_and_dots))
    )
    Text(
        modifier = Modifier
            .defaultMinSize(minHeight = dimensionResource(R.dimen.page_indicator_min_height))
            .background(Color.White)
            .padding(top = dimensionResource(R.dimen.page_indicator_dots_top_padding)),
        text = stringResource(R.string.page_indicator_between_dots),
        textAlign = TextAlign.Center,
        color = colorResource(R.color.colorBlueDark),
        fontFamily = AppFontFamilies.default,
        fontWeight = FontWeight.Bold,
        fontSize = fontDimensionResource(R.dimen.font_size_page_indicator_dots)
    )
    Spacer(
        modifier = Modifier.width(dimensionResource(R.dimen.page_indicator_padding_between_items_and_dots))
    )
}

/**
 * Emits a gap, the bordered "next" label and a trailing gap. This is the only trailing spacer,
 * because Page and Previous add space only before themselves.
 */
@Composable
fun Next(onNextTap: () -> Unit) {
    Spacer(
        modifier = Modifier.width(dimensionResource(R.dimen.page_indicator_padding_between_items))
    )
    // Background and border cover the whole padded box, but clickable comes after padding, so only
    // the inner text area takes taps. The fresh interaction source with a null indication means no
    // ripple is drawn.
    Text(
        modifier = Modifier
            .defaultMinSize(minHeight = dimensionResource(R.dimen.page_indicator_min_height))
            .background(Color.White)
            .border(
                dimensionResource(R.dimen.border_small),
                colorResource(R.color.colorBlueDark),
                RectangleShape
            )
            .padding(
                top = dimensionResource(R.dimen.page_indicator_prev_next_top_padding),
                bottom = dimensionResource(R.dimen.page_indicator_bottom_padding),
                start = dimensionResource(R.dimen.page_indicator_start_padding),
                end = dimensionResource(R.dimen.page_indicator_end_padding)
            )
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onNextTap() }
            ),
        text = stringResource(R.string.page_indicator_next),
        textAlign = TextAlign.Center,
        color = colorResource(R.color.colorBlueDark),
        fontFamily = AppFontFamilies.default,
        fontWeight = FontWeight.Bold,
        fontSize = fontDimensionResource(R.dimen.font_size_page_indicator_next_prev)
    )
    Spacer(
        modifier = Modifier.width(dimensionResource(R.dimen.page_indicator_padding_between_items))
    )
}

/**
 * selected defaults to false, so only the call for currentPage passes true. A tap reports this
 * page's own number.
 */
@Composable
fun Page(pageNumber: Int, selected: Boolean = false, onPageTap: (Int) -> Unit) {
    Spacer(
        modifier = Modifier.width(dimensionResource(R.dimen.page_indicator_padding_between_items))
    )
    // Here clickable is applied first, so the whole padded and bordered box is the tap target,
    // unlike in Previous and Next.
    val baseModifier = Modifier
        .clickable(
            interactionSource = MutableInteractionSource(),
            indication = null,
            onClick = { onPageTap(pageNumber) }
        )
        .defaultMinSize(minHeight = dimensionResource(R.dimen.page_indicator_min_height))
    // Unselected pages are outlined, the selected one is filled
    val modifier = if (!selected) {
        baseModifier
            .background(Color.White)
            .border(
                dimensionResource(R.dimen.border_small),
                colorResource(R.color.colorBlueDark),
                RectangleShape
            )
    } else {
        baseModifier.background(
            colorResource(R.color.colorBlueDark),
            RectangleShape
        )
    }
    Text(
        modifier = modifier.padding(
            top = dimensionResource(R.dimen.page_indicator_page_top_padding),
            bottom = dimensionResource(R.dimen.page_indicator_bottom_padding),
            start = dimensionResource(R.dimen.page_indicator_start_padding),
            end = dimensionResource(R.dimen.page_indicator_end_padding)
        ),
        textAlign = TextAlign.Center,
        text = pageNumber.toString(),
        color = if (!selected) {
            // The text colour inverts along with the background so the number stays readable on
            // the filled selected cell.
            colorResource(R.color.colorBlueDark)
        } else {
            Color.White
        },
        fontFamily = AppFontFamilies.default,
        fontWeight = FontWeight.Bold,
        fontSize = fontDimensionResource(R.dimen.font_size_page_indicator)
    )
}

/**
 * pageCount and currentPage are 1-based, with currentPage expected in 1..pageCount. With pageCount
 * 10: currentPage 1 draws 1 2 … 10 Next, currentPage 5 draws Prev 1 … 4 5 6 … 10 Next, and
 * currentPage 10 draws Prev 1 … 9 10.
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
        if (currentPage > 1) {
            // currentPage is above 1 here, so the max leaves the value unchanged and Previous
            // reports currentPage - 1.
            Previous(onPreviousTap = { onPageTap(max(currentPage - 1, 1)) })
        }
        if (currentPage != 1) {
            // Skipped when page 1 is current, because it is then drawn below as the selected page.
            Page(1, onPageTap = onPageTap)
        }
        // Dots only when at least one page between the first and the previous one is hidden
        if (currentPage > 3) {
            DotsIndicator()
        }
        // The previous page is drawn only for values 2 and above; 1 is excluded because the first
        // page is already drawn above.
        val previousPage = currentPage - 1
        // For example, currentPage 3 draws 1 2 3 with no dots, while currentPage 4 draws 1 … 3 4,
        // hiding page 2.
        if (previousPage >= 2) {
            Page(previousPage, onPageTap = onPageTap)
        }
        Page(currentPage, true, onPageTap)
        val nextPage = currentPage + 1
        // The test is strictly less than pageCount because the last page is drawn separately
        // further down. With pageCount 5 and currentPage 4, page 5 therefore appears once.
        if (nextPage < pageCount) {
            Page(nextPage, onPageTap = onPageTap)
        }
        // Mirrors the leading dots. With pageCount 10 and currentPage 7, page 9 is hidden and dots
        // show; at currentPage 8 the next page 9 sits beside 10, so no dots appear.
        if (pageCount - currentPage > 2) {
            DotsIndicator()
        }
        // With pageCount 1 and currentPage 1, only the selected page is drawn, with no arrows.
        if (currentPage != pageCount) {
            Page(pageCount, onPageTap = onPageTap)
        }
        if (currentPage < pageCount) {
            // currentPage is below pageCount here, so the min leaves the value unchanged and Next
            // reports currentPage + 1.
            Next(onNextTap = { onPageTap(min(currentPage + 1, pageCount)) })
        }
    }
}

/**
 * Emits only a leading gap and the bordered "previous" label. As in Next, taps register only
 * inside the padding, and no ripple is drawn.
 */
@Composable
fun Previous(onPreviousTap: () -> Unit) {
    Spacer(
        modifier = Modifier.width(dimensionResource(R.dimen.page_indicator_padding_between_items))
    )
    Text(
        modifier = Modifier
            .defaultMinSize(minHeight = dimensionResource(R.dimen.page_indicator_min_height))
            .background(Color.White)
            .border(
                dimensionResource(R.dimen.border_small),
                colorResource(R.color.colorBlueDark),
                RectangleShape
            )
            .padding(
                top = dimensionResource(R.dimen.page_indicator_prev_next_top_padding),
                bottom = dimensionResource(R.dimen.page_indicator_bottom_padding),
                start = dimensionResource(R.dimen.page_indicator_start_padding),
                end = dimensionResource(R.dimen.page_indicator_end_padding)
            )
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onPreviousTap() }
            ),
        text = stringResource(R.string.page_indicator_prev),
        textAlign = TextAlign.Center,
        color = colorResource(R.color.colorBlueDark),
        fontFamily = AppFontFamilies.default,
        fontWeight = FontWeight.Bold,
        fontSize = fontDimensionResource(R.dimen.font_size_page_indicator_next_prev)
    )
}
