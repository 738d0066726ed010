/*
 * Renders one LiveBoxVideo entry as a bordered card showing the formatted timestamp above the
 * video thumbnail, with a play icon centered over the thumbnail. The whole card is one click
 * target, and an accepted tap passes item.file to onVideoClick. Repeated taps are throttled by a
 * timestamp remembered inside the card's modifier. Nothing leaves this function except through
 * that callback.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxVideo
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import app.ui.util.DateUtils
import androidx.compose.ui.platform.LocalContext

/**
 * Unlike the title-text card, this card takes no font-size setting, so every text size comes from
 * dimension resources.
 */
@Composable
fun LiveBoxVideoRenderer(
    item: LiveBoxVideo,
    onVideoClick: (String) -> Unit,
) {
    // Padding is applied before background and border, so this spacing sits outside the card's
    // fill and outline. There is no top gap; cards are separated only by the bottom padding.
    val padStartEnd = dimensionResource(id = R.dimen.live_article_box_horizontal_padding)
    val padBottom = dimensionResource(id = R.dimen.live_article_box_vertical_padding)

    Box(
        modifier = Modifier
            .padding(start = padStartEnd, top = 0.dp, end = padStartEnd, bottom = padBottom)
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.live_article_box_background_color))
            .border(
                width = dimensionResource(id = R.dimen.live_article_box_background_border_width),
                color = colorResource(id = R.color.live_article_box_background_border_color),
            )
            .composed {
                // composed gives each card its own remembered clickTime and interaction source.
                // clickTime starts at 0, so the first tap always passes the check. indication =
                // null means taps show no ripple or pressed highlight.
                var clickTime by remember { mutableStateOf(0L) }
                // Clicks within 400 ms of the previous accepted one are ignored
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) each@{
                    val now = System.currentTimeMillis()
                    // For example, with taps at 1000 and 1300 the gap is 300, which is under 400,
                    // so the second tap is dropped and clickTime stays 1000. A third tap at 1450
                    // has a gap of 450 and goes through.
                    if (now - clickTime < 400L) return@each
                    // clickTime is updated only for accepted taps, so a burst of rejected taps
                    // cannot keep pushing the 400 ms window forward.
                    clickTime = now
                    onVideoClick(item.file)
                }
            },
    ){

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        )
        {
            // The date sits at the top-left, above the thumbnail, with its own video-column
            // padding rather than the title card's values.
            Text(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_live_article_video_column_start),
                        top = dimensionResource(id = R.dimen.padding_live_article_video_column_top),
                    ),
                text = DateUtils.DateFormatter.formatTimestamp(LocalContext.current, item.timestamp, DateUtils.getLocale()),
                color = colorResource(id = R.color.live_article_box_date_color),
                fontSize = fontDimensionResource(R.dimen.live_article_video_date_font_size),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default,
            )

            // Box stacks its children in order, so the play icon drawn after the thumbnail appears
            // on top of it. The icon is centered in the whole box, whose size includes the
            // thumbnail's padding.
            Box {
                BoxArticleImage(
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.padding_live_article_video_inner_box_image_start),
                        top = dimensionResource(id = R.dimen.padding_live_article_video_inner_box_image_top),
                        end = dimensionResource(id = R.dimen.padding_live_article_video_inner_box_image_end),
                        bottom = dimensionResource(id = R.dimen.padding_live_article_video_inner_box_image_bottom),
                    ),
                    url = item.thumbnail,
                    aspectRatio = 1.933f,
                )

                // A null contentDescription leaves the icon unlabeled for accessibility services,
                // and the card's click modifier gives it no label either.
                Image(
                    modifier = Modifier.align(Alignment.Center),
                    painter = painterResource(id = R.drawable.ic_article_carrousel_video_play),
                    contentDescription = null,
                )
            }
        }
    }

}
