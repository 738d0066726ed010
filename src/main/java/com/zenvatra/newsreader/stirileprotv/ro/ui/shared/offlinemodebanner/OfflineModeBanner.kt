/*
 * Draws a full-width dark-grey row with the offline_mode_banner_first_text string at the start and
 * a close arrow at the end. Its padding, colors and text size all come from resources. Tapping the
 * image calls onDismiss through debounceClickable. The composable holds no visibility state of its
 * own, so hiding the banner after that call is up to the caller.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.offlinemodebanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.utils.debounceClickable
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource

@Composable
public fun OfflineModeBanner(
    modifier: Modifier = Modifier, onDismiss: () -> Unit
) {

    Row(modifier = modifier
        .fillMaxWidth()
        .background(color = colorResource(id = R.color.colorDarkGrey))
        .padding(
            start = dimensionResource(id = R.dimen.offline_mode_banner_padding_start),
            top = dimensionResource(id = R.dimen.offline_mode_banner_padding_top),
            end = dimensionResource(id = R.dimen.offline_mode_banner_padding_end),
            bottom = dimensionResource(id = R.dimen.offline_mode_banner_padding_bottom)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        Text(
            text = stringResource(id = R.string.offline_mode_banner_first_text),
            color = colorResource(id = R.color.colorMediumGrey),
            fontSize = fontDimensionResource(R.dimen.offline_mode_banner_text_size),
            fontFamily = AppFontFamilies.default,
            fontWeight = FontWeight.Normal
        )

        // The weighted spacer takes all the width left after the text and image and pushes the
        // image to the end edge. Without it, Arrangement.Start would place the image right after
        // the text.
        Spacer(modifier = Modifier.weight(1f))

        // The image has no size modifier, so it draws at the drawable's intrinsic size. Its only
        // click handling is the onDismiss callback passed to debounceClickable.
        Image(painter = painterResource(id = R.drawable.arrow_close_gallery),
        contentDescription = null,
        modifier = Modifier
            .debounceClickable(onClick = onDismiss)
            )
    }
}
