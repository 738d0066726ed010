/*
 * Builds the tappable live banner: an on-air label row, an animated colour strip, a layered logo
 * panel and a plain footer strip, stacked top to bottom in one column. The column itself carries a
 * debounced click that reports the given url, so a tap anywhere in the banner triggers it,
 * including on the strip and the logos. GradientSeparator runs its own endless colour animation
 * and can also be used on its own.
 */
package components

import app.ui.shared.AppFontFamilies
import util.fontDimensionResource
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R

@Composable
fun GradientSeparator(
) {
    // The infinite transition keeps running while this composable stays in the composition. It
    // cycles the colour between the two resource colours: 1000 ms from c1 to c2, then 1000 ms back
    // because of Reverse, so one full cycle takes 2000 ms.
    val transition = rememberInfiniteTransition()
    val c1 = colorResource(id = R.color.live_btn_gradient_color_1)
    val c2 = colorResource(id = R.color.live_btn_gradient_color_2)
    val color by transition.animateColor(
        initialValue = c1,
        targetValue = c2,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The strip's height is a fixed dimension and its width follows the parent; only its colour
    // changes from frame to frame.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.live_screen_view_live_bg_height))
            .background(color)
    )
}

@Composable
fun LiveScreenContent(
    url: String, onLiveFeedClick: (String) -> Unit
) = Column(
    modifier = Modifier
        .padding(vertical = dimensionResource(id = R.dimen.live_screen_view_b_live_padding_vertical))
        .composed {
            // composed gives each use of this modifier its own remembered click time and
            // interaction source. Because the time starts at 0, the first tap always passes.
            // Ignored taps leave lastClickTime unchanged, so with taps at 1000, 1300 and 1450 ms
            // the second is dropped (300 < 400) and the third fires (450 ≥ 400).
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
                    onLiveFeedClick(url)
                }
            }
        },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Height is width divided by 8.56, so a 360 dp width gives about 42 dp. SpaceBetween keeps the
    // label at the start and the icon at the far end, and padding is applied only at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(8.56f)
            .background(
                color = colorResource(id = R.color.live_screen_view_live_bg_color),
            )
            .padding(start = dimensionResource(id = R.dimen.live_onair_text_view_margin_start)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = stringResource(R.string.onair_text),
            color = colorResource(id = R.color.live_screen_view_onair_color),
            fontSize = fontDimensionResource(id = R.dimen.live_onair_text_view_text_size),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.montserratFontFamily
        )

        Image(
            painter = painterResource(R.drawable.public_ic_btn_live),
            contentDescription = null,
        )
    }

    GradientSeparator()

    // Height is width divided by 2.02, about 178 dp for a 360 dp width. Children are drawn in
    // order, so the cropped background sits under both centred images, and the logo takes 25.5% of
    // this height, about 45 dp at that size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.02f),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.bg_live),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = painterResource(R.drawable.logo_live),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(fraction = 0.255f),
            contentScale = ContentScale.Fit
        )
        // The top padding comes before the height fraction, so the fraction is taken of the height
        // left after the padding. Because the padded whole is centred, the image's centre falls
        // half the padding below the box centre.
        Image(
            painter = painterResource(R.drawable.ic_stiri),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.live_logo_image_view_stiri_margin_start))
                .fillMaxHeight(fraction = 0.1976f),
            contentScale = ContentScale.Fit
        )
    }


    // Height is width divided by 14.29, about 25 dp for a 360 dp width.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(14.29f)
            .background(colorResource(id = R.color.live_screen_view_live_live_domainbg_color))
    )
}
