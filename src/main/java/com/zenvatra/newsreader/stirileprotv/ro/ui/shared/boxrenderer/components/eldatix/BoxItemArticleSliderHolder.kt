/*
 * Renders one slider card whose width is a fixed share of the screen width. The image sits at the
 * top, a play icon is centred over it when the article has video, and a bold title follows below.
 * The width is found by converting the screen width from dp to pixels, scaling it, truncating it
 * to whole pixels and converting the result back to dp. The caller's modifier is applied before
 * the fixed width, so any size the caller sets is overridden by that width.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription
import androidx.compose.foundation.layout.width


@Composable
fun BoxItemArticleSliderHolder(
    modifier: Modifier = Modifier,
    articleSummary: ArticleSummary
) {
    val localDensity = LocalDensity.current
    val localConfiguration = LocalConfiguration.current
    // Example: a 360 dp wide screen at density 3.0 gives 1080 px. Then 1080 × 0.38 = 410.4, which
    // toInt truncates to 410 px, or about 136.7 dp.
    val screenWidth = with (localDensity) { localConfiguration.screenWidthDp.dp.toPx() }

    // Item width is 38% of the screen width
    val itemWidthDP = with (localDensity) { (screenWidth * 0.38).toInt().toDp() }

    // The width is fixed by screen width, so every card in the row is the same width and the title
    // wraps below the image.
    Column(
        modifier = modifier
            .width(itemWidthDP),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the play icon on top of the image, so the icon is laid out inside the
        // image's bounds.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The image keeps a 1.711:1 ratio at the card's fixed width, so every card's image has
            // the same height.
            BoxArticleImage(url = articleSummary.image, aspectRatio = 1.711f)

            // When hasVideo is false, only the image is drawn.
            if (articleSummary.hasVideo) {
                // align(Center) overrides the Box's TopStart alignment for this child.
                // fillMaxSize(0.3f) makes the icon 30% of the Box's width and height. Because
                // contentDescription is null, accessibility services skip the icon.
                Image(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize(0.3f),
                    painter = painterResource(R.drawable.ic_video_play),
                    contentDescription = null,
                )
            }
        }
        // fillMaxWidth stretches the title to the column's fixed width, so the truncated title
        // breaks at the card's edge rather than at the text's own width.
        Text(
            text = truncateDescription(articleSummary.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.padding_slider_title_top)
                ),
            color = colorResource(R.color.colorTextPrimary),
            fontSize = fontDimensionResource(R.dimen.font_size_box_slider_title),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default
        )
    }
}
