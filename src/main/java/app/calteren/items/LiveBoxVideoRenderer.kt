/*
 * Draws one live-feed video entry as a bordered, tappable card holding a locale-formatted
 * timestamp above a thumbnail with a play icon centered on it. Any tap inside the card's border
 * reports item.source through onVideoClick, and the rendering itself keeps no state between calls.
 */
package app.calteren.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.shared.AppFontFamilies
import app.ui.util.LocaleProvider
import app.ui.util.fontDimensionResource
import app.util.TimestampFormatter
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxVideo
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import com.zenvatra.newsreader.stirileprotv.ro.utils.debounceClickable

/**
 * Unlike the text renderer it needs no height cache or font size, only the video item and the
 * callback that receives its source.
 */
@Composable
fun render(
    item: LiveBoxVideo,
    onVideoClick: (String) -> Unit,
) {
    // debounceClickable sits after padding, background and border in the chain, so the tap area
    // matches the tinted card and excludes the outer margins.
    Box(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.article_content_margin),
                end = dimensionResource(R.dimen.article_content_margin),
                bottom = dimensionResource(R.dimen.article_paragraph_spacing)
            )
            .fillMaxWidth()
            .background(colorResource(R.color.article_timestamp_background))
            .border(
                BorderStroke(
                    dimensionResource(R.dimen.article_timestamp_border_width),
                    colorResource(R.color.article_timestamp_border)
                )
            )
            .debounceClickable { onVideoClick(item.source) }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Uses the video-specific padding and text-size dimens rather than those of the text
            // card, while color, weight and font family match it.
            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.article_video_timestamp_padding_start),
                    top = dimensionResource(R.dimen.article_video_timestamp_padding_top)
                ),
                text = TimestampFormatter.toLiveBoxTimestamp(item.timestamp, LocaleProvider.getLocale()),
                color = colorResource(R.color.article_timestamp_text),
                fontSize = fontDimensionResource(R.dimen.article_video_timestamp_text_size),
                fontFamily = AppFontFamilies.Open_sans,
                fontWeight = FontWeight.Normal,
            )
            // Stacks its children: the thumbnail is drawn first and the play icon after, so the
            // icon paints on top, and the Box takes the thumbnail's size, padding included, so
            // Alignment.Center centers the icon over that area.
            Box(
                modifier = Modifier,
            ) {
                BoxArticleImage(
                    imageUrl = item.thumbnail,
                    imageHeightRatio = 1.933f,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.article_video_thumbnail_padding_start),
                        top = dimensionResource(R.dimen.article_video_thumbnail_padding_top),
                        end = dimensionResource(R.dimen.article_video_thumbnail_padding_end),
                        bottom = dimensionResource(R.dimen.article_video_thumbnail_padding_bottom)
                    )
                )

                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it; the card's click handler carries the action.
                Image(
                    modifier = Modifier.align(Alignment.Center),
                    painter = painterResource(R.drawable.ic_play_24dp),
                    contentDescription = null
                )
            }
        }
    }
}
