/*
 * Renders one related-video card: a thumbnail with a centred play icon that reports the video's
 * url through onClick, and the truncated video name below it. The card width is 42% of the screen
 * width, worked out in pixels and converted back to dp for the Column. Clicks on the thumbnail are
 * throttled, so repeated taps within 400 ms fire onClick only once.
 */
package eldatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription
import app.ui.shared.AppFontFamilies
import utils.fontDimensionResource

@Composable fun renderVideo(modifier : Modifier = Modifier, articleVideo : ArticleVideo, onClick : (String) -> Unit) {
    val density = LocalDensity.current
    val dimens = LocalConfiguration.current

    // Keyed on density and screenWidthDp so it is recomputed after a configuration change such as
    // rotation; for example, 400 dp at density 2.5 gives 1000 px.
    val screenWidth = remember(density, dimens.screenWidthDp) {
        with(density) {
            dimens.screenWidthDp.dp.roundToPx()
        }
    }
    // toInt() drops the fraction: 1000 px becomes 420 px, which toDp below turns back into 168 dp
    // at density 2.5.
    val screenWidthToPx = remember(screenWidth) {
        (screenWidth * 0.42).toInt()
    }

    Column(
        modifier = modifier
            .width(
                with(LocalDensity.current) {
                    screenWidthToPx.toDp()
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.composed {
                // Held inside composed so each card keeps its own last click time across
                // recompositions; starting at 0 lets the first click through.
                var lastClickTime by remember { mutableStateOf(0L) }
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Ignore a click that comes within 400 ms of the previous one
                    val now = System.currentTimeMillis()
                    // An ignored click does not move lastClickTime, so taps at 0, 300 and 450 ms
                    // after an accepted one fire onClick only at 0 and 450.
                    if (now - lastClickTime >= 400L) {
                        lastClickTime = now
                        onClick(articleVideo.url)
                    }
                }
            },
            contentAlignment = Alignment.TopStart
        ) {
            BoxArticleImage(
                url = articleVideo.thumbnail,
                aspectRatio = 1.81f
            )
            // Drawn after the thumbnail in the same Box, so the play icon sits centred on top of
            // it.
            Image(
                modifier = Modifier.align(Alignment.Center),
                painter = painterResource(id = R.drawable.ic_play),
                contentDescription = null
            )
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dimen_11dp)),
            text = articleVideo.name.truncateDescription(),
            color = colorResource(R.color.article_desc_text_color),
            fontSize = fontDimensionResource(R.dimen.font_10sp),
            fontFamily = AppFontFamilies.get(),
            fontWeight = FontWeight.Normal
        )
    }
}
