/*
 * Draws a compact related-video card whose width is a fixed share of the screen: a thumbnail with
 * a play icon centred over it, and a shortened title below. The width is worked out in whole
 * pixels and then turned back into dp for the column. Only a tap on the thumbnail area is
 * reported, and it passes the video's file value to the caller.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleVideo
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import com.zenvatra.newsreader.stirileprotv.ro.utils.debounceClickable
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription
import androidx.compose.foundation.layout.width

/**
 * The caller's modifier gets the computed width added after it, and onClick receives the article
 * video's file string, not its name or thumbnail URL.
 */
@Composable
fun BoxRelatedVideosSmallRenderer(
    modifier: Modifier = Modifier,
    articleVideo: ArticleVideo,
    onClick: (String) -> Unit
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Converting to whole pixels first keeps the 42% width on an exact pixel. This is recomputed
    // only when density changes.
    val screenWidthPx = remember(density, configuration.screenWidthDp) {
        // Both density and screenWidthDp are remember keys, so a change in either one, such as a
        // rotation, also reruns this conversion.
        with(density) { configuration.screenWidthDp.dp.roundToPx() }
    }
    // The renderer width is 42% of the screen width
    val itemWidth = remember(screenWidthPx) { (screenWidthPx * 0.42).toInt() }

    // Column width is the pixel value converted back to dp. Example: 411dp at density 2.625 gives
    // 1079px, times 0.42 truncates to 453px, which is about 172.6dp.
    Column(
        modifier = modifier.width(with(LocalDensity.current) { itemWidth.toDp() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click handler sits on the image Box only, so tapping the title text below does
        // nothing.
        Box(
            modifier = Modifier.debounceClickable {
                onClick(articleVideo.file)
            }
        ) {
            BoxArticleImage(
                url = articleVideo.thumbnail,
                aspectRatio = 1.81f
            )

            // Because it is declared after the thumbnail in the same Box, the play icon is drawn
            // on top of it; with a null contentDescription, accessibility services skip it.
            Image(
                modifier = Modifier.align(Alignment.Center),
                painter = painterResource(id = R.drawable.ic_article_carrousel_video_play),
                contentDescription = null,
            )
        }

        // fillMaxWidth stretches the title to the computed column width, and the video name is
        // passed through truncateDescription before it is shown.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.padding_related_video_top)),
            text = truncateDescription(articleVideo.name),
            color = colorResource(id = R.color.colorBlueDark),
            fontSize = fontDimensionResource(R.dimen.font_size_related_videos_title),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default
        )
    }
}
