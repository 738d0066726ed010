/*
 * Shows one live feed entry as a padded, full-width column with the entry's formatted timestamp
 * above its live content. Tapping the column passes the entry's feedUrl to onLiveFeedClick, with
 * quick repeat taps dropped.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxLiveFeed
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import app.ui.util.DateUtils
import androidx.compose.ui.platform.LocalContext
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.LiveScreenContent

@Composable
fun LiveBoxLiveFeedRenderer(
    item: LiveBoxLiveFeed,
    onLiveFeedClick: (url: String) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.padding_live_article_live_box_column_start),
                end = dimensionResource(id = R.dimen.padding_live_article_live_box_column_end),
                bottom = dimensionResource(id = R.dimen.padding_live_article_live_box_column_bottom)
            )
            .fillMaxWidth()
            .composed {
                // Because this is remembered inside composed, each place the modifier is used
                // keeps its own time across recompositions. Starting at 0 means the first tap
                // always passes the check.
                var lastClickTime by remember { mutableStateOf(0L) }
                // Passing null for indication means the tap shows no ripple or other visual
                // feedback.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // This uses wall-clock milliseconds. For example, if a tap is accepted at
                    // 1000, a tap at 1300 is dropped because 300 < 400, and a tap at 1450 is
                    // accepted.
                    val now = System.currentTimeMillis()
                    // Ignore clicks arriving within 400 ms of the last accepted one
                    if (now - lastClickTime < 400L) return@clickable
                    lastClickTime = now
                    onLiveFeedClick(item.feedUrl)
                }
            },
    ) {
        // The timestamp is formatted using the current context and the locale that DateUtils
        // returns.
        Text(
            text = DateUtils.DateFormatter.formatTimestamp(LocalContext.current, item.timestamp, DateUtils.getLocale()),
            color = colorResource(R.color.live_article_box_date_color),
            fontSize = fontDimensionResource(R.dimen.live_article_live_box_date_font_size),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default
        )
        // LiveScreenContent gets the same URL and callback that the column's tap handler uses.
        LiveScreenContent(item.feedUrl, onLiveFeedClick)
    }
}
