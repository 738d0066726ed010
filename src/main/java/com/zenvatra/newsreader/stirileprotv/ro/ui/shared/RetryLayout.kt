/*
 * Shows a full-screen, centred error message above a retry button, for when articles fail to load.
 * The layout holds no state, and each press only calls onRetryPressed. Reloading and hiding this
 * layout are left to the caller.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zenvatra.newsreader.stirileprotv.ro.R
import app.ui.util.fontDimensionResource
import app.ui.shared.AppFontFamilies

/**
 * The caller's modifier is extended with fillMaxSize, so the column takes all the space its parent
 * allows and centres both children in it.
 */
@Composable
@Suppress("detekt:FunctionNaming")
fun RetryLayout(
    modifier: Modifier = Modifier,
    onRetryPressed: () -> Unit
) {

    Column(
            modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The error message and the button label use the same font size dimension, so changing it
        // resizes both.
        Text(
            text = stringResource(id = R.string.label_articles_load_error),
            color = colorResource(R.color.colorTextPrimary),
            fontSize = fontDimensionResource(R.dimen.retry_layout_font_size),
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default,
            textAlign = TextAlign.Center
        )

        // The top padding separates the button from the message. Its background comes from a
        // colour resource, and its label uses the white text colour resource.
        Button(
            onClick = { onRetryPressed.invoke() },
            modifier = Modifier.padding(top = dimensionResource(R.dimen.retry_layout_padding)),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorBlue)),
            content = {
                Text(
                    text = stringResource(id = R.string.label_retry),
                    color = colorResource(R.color.colorTextWhite),
                    fontSize = fontDimensionResource(R.dimen.retry_layout_font_size),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamilies.default
                )
            }
        )
    }
}
