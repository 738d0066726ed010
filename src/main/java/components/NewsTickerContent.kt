/*
 * Renders one news ticker as a single row: a bordered pill with the live or breaking label, a
 * fixed gap, then the title scrolling as a marquee. The pill text depends only on isLive, and the
 * title is the ticker's HTML title converted to text through HtmlUtils. Row height follows width
 * (360 dp wide gives about 40 dp tall). Its click uses the same debounce pattern as the live
 * banner, with separate state for each row.
 */
package components

import app.ui.shared.AppFontFamilies
import app.ui.util.HtmlUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsTicker
import app.ui.util.fontDimensionResource

/**
 * The whole row is one click target that passes the ticker's article id and link. It uses the same 400
 * ms debounce as the live banner.
 */
@Composable
fun NewsTickerContent(
    modifier: Modifier, newsTicker: NewsTicker, onNewsTickerClick: (String, String) -> Unit
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .aspectRatio(9.106f)
        .background(
            color = colorResource(id = R.color.news_ticker_language_background_color),
        )
        .composed {
            // Each row keeps its own last click time. Taps less than 400 ms after the last
            // accepted tap are dropped without resetting the timer, and the first tap always
            // passes because the time starts at 0.
            var lastClickTime by remember { mutableStateOf(0L) }
            // Debounce interval in milliseconds
            val interval = 400L
            // MutableInteractionSource for clickable modifier
            val interactionSource = remember { MutableInteractionSource() }
            // Clickable modifier with debounce logic
            clickable(interactionSource = interactionSource, indication = null) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime >= interval) {
                    lastClickTime = now
                    // The article id and link are passed in that order, matching the callback's
                    // (String, String) parameters.
                    onNewsTickerClick(newsTicker.articleId, newsTicker.link)
                }
            }
        },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // The start padding comes before the border, so the border is drawn inside the padded area,
    // leaving a gap between the row's start and the pill. The text's own padding then sets the
    // space between the border and the label.
    Box(
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.news_ticker_contraint_layout_live_news_pill_background_padding_start))
            .border(
                width = dimensionResource(R.dimen.news_ticker_contraint_layout_live_news_pill_background_width),
                color = colorResource(id = R.color.live_screen_view_onair_color),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.news_ticker_text_view_live_news_pill_padding_start),
                    top = dimensionResource(R.dimen.news_ticker_text_view_live_news_pill_padding_top),
                    end = dimensionResource(R.dimen.news_ticker_text_view_live_news_pill_padding_end),
                    bottom = dimensionResource(R.dimen.news_ticker_text_view_live_news_pill_padding_bottom),
                ),
            text = if (newsTicker.isLive) {
                // Kotlin's uppercase() uses locale-independent rules, so the label's casing does
                // not change with the device language.
                stringResource(id = R.string.live_text).uppercase()
            } else {
                stringResource(id = R.string.breaking_text).uppercase()
            },
            color = colorResource(id = R.color.live_screen_view_onair_color),
            fontSize = fontDimensionResource(id = R.dimen.news_ticker_text_view_live_news_pill_text_size),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
        )
    }

    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.news_ticker_news_contraint_layout_view_live_start_margin)))

    // htmlToText is a member extension of HtmlUtils, so it can only be called inside the with
    // block. basicMarquee scrolls only when the text is wider than the space it gets, and
    // Int.MAX_VALUE iterations keep it repeating for as long as the row is shown.
    Text(
        text = with(HtmlUtils) { newsTicker.title.htmlToText() },
        modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
        color = colorResource(id = R.color.live_screen_view_onair_color),
        fontSize = fontDimensionResource(id = R.dimen.news_ticker_text_view_scroll_news_text_size),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamilies.default
    )

}
