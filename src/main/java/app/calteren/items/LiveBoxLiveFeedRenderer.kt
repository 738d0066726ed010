/*
 * Renders one live-feed entry as a full-width column: a locale-formatted timestamp line followed
 * by the live screen content for the entry's feed URL. Tapping the column reports the feed URL
 * through onLiveFeedClick, at most once per 400 ms.
 */
package app.calteren.items

import app.ui.formatting.TimestampFormatter
import app.ui.live.liveScreenContent
import app.ui.shared.AppFontFamilies
import app.ui.util.DateUtils
import app.ui.util.fontDimensionResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxLiveFeed

@Composable
fun renderLiveBoxLiveFeed(
    item: LiveBoxLiveFeed,
    onLiveFeedClick: (String) -> Unit
) {
    // The padding comes before the click modifier in the chain, so only the area inside the
    // padding responds to taps.
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.body_spacing_start),
                end = dimensionResource(R.dimen.body_spacing_end),
                bottom = dimensionResource(R.dimen.body_spacing_bottom)
            )
            .fillMaxWidth()
            .composed {
                // Debounce state to prevent double-clicks
                var lastClickTime by remember { mutableStateOf(0L) }
                // The last-click time is remembered inside composed, so each use of this modifier
                // keeps its own value across recompositions. It starts at 0, so the first tap
                // always passes the check because the current epoch time is far above 400.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 400L) {
                            // The time is stored only when a tap is accepted, so ignored taps do
                            // not extend the window. For example, taps at 1000, 1300 and 1400 ms
                            // fire at 1000, skip 1300 (300 < 400), and fire at 1400 (400 >= 400).
                            lastClickTime = now
                            // The same callback is also passed as is to liveScreenContent below,
                            // so taps handled there do not go through this 400 ms check.
                            onLiveFeedClick(item.feedUrl)
                        }
                    }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Timestamp
        val formattedTimestamp = TimestampFormatter.format(item.timestamp, DateUtils.getLocale())
        Text(
            text = formattedTimestamp,
            color = colorResource(R.color.live_timestamp_color),
            fontSize = fontDimensionResource(R.dimen.body_fontSize_small),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.fontFamily()
        )
        
        // Live feed box content
        liveScreenContent(
            item.feedUrl,
            onLiveFeedClick
        )
    }
}
