/*
 * Draws a tappable live-feed box as a column: a header row with text and a logo, an animated
 * colour strip from GradientSeparator, an image area with a logo and a play icon stacked over a
 * background, and a plain bottom bar. Taps anywhere in the column are debounced and then report
 * the given url to the caller. GradientSeparator holds its own infinite animation, so it needs no
 * state from LiveScreenContent.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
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
import androidx.compose.material.Text
import com.zenvatra.newsreader.stirileprotv.ro.R
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource

/**
 * The url is not read or checked here; it is passed unchanged to onLiveFeedClick each time a tap
 * gets through the debounce.
 */
@Composable
fun LiveScreenContent(
    url: String,
    onLiveFeedClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(
                vertical = dimensionResource(id = R.dimen.padding_box_live_feed_vertical),
            )
            .composed {
                // Because this sits inside composed, each element using the modifier remembers its
                // own timestamp. It starts at 0, so the first tap always passes, since the current
                // time in milliseconds is far above 400.
                var lastClickTime by remember { mutableStateOf(0L) }
                // Passing null as the indication turns off the ripple, and the remembered
                // interaction source is passed along with it.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Ignored taps do not update lastClickTime, so the window counts from the last
                    // accepted tap. Example: accepted at 1000, tap at 1300 gives 300 and is
                    // dropped, tap at 1450 gives 450 and passes.
                    val currentTime = System.currentTimeMillis()
                    // Ignore clicks arriving within 400 ms of the previous one
                    if (currentTime - lastClickTime < 400L) return@clickable
                    // The timestamp is stored before the callback runs, so a tap made while the
                    // callback is still working is already measured against this one.
                    lastClickTime = currentTime
                    onLiveFeedClick(url)
                }
            },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(8.56F)
                .background(color = colorResource(id = R.color.colorBlueDark))
                .padding(start = dimensionResource(id = R.dimen.padding_box_live_feed_row_start)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.box_live_feed_protv_text),
                color = colorResource(id = R.color.colorPrimary),
                fontSize = fontDimensionResource(R.dimen.font_size_live_feed_protv_text),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default,
            )
            Image(
                painter = painterResource(id = R.drawable.logo_protv_news_colored_live_feed),
                contentDescription = null
            )
        }
        GradientSeparator()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.02F),
            contentAlignment = Alignment.Center,
        ) {
            // Box draws its children in order, so the background goes underneath. Crop fills the
            // whole area without leaving empty bands.
            Image(
                painter = painterResource(id = R.drawable.live_feed_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // The height is a fraction of the box height: 0.255 of 178dp is about 45dp. The width
            // follows from Fit.
            Image(
                painter = painterResource(id = R.drawable.logo_protv_news_live_feed),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(0.255F),
                contentScale = ContentScale.Fit,
            )
            // Like the logo, the icon is centred in the box, and the top padding moves it lower
            // than the logo.
            Image(
                painter = painterResource(id = R.drawable.play_icon_live_feed),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.padding_box_live_feed_play_icon_top))
                    .fillMaxHeight(0.1976F),
                contentScale = ContentScale.Fit,
            )
        }
        // Height is width / 14.29, which is about 25dp at 360dp.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(14.29F)
                .background(color = colorResource(id = R.color.colorBlueExtraDark)),
        )
    }
}

@Composable
fun GradientSeparator() {
    val infiniteTransition = rememberInfiniteTransition()
    // Moves linearly from the dark sweep colour to blue over 1000 ms, then reverses, so one full
    // cycle takes 2 s and repeats without end.
    val currentSweepColor by infiniteTransition.animateColor(
        initialValue = colorResource(id = R.color.colorBlueSweepDark),
        targetValue = colorResource(id = R.color.colorBlue),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1_000,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
    )
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.box_live_feed_separator_height))
            .background(color = currentSweepColor),
    )
}
