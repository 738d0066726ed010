/*
 * Shows the body text of the update popup, inserting the given version string into a formatted
 * string resource and centring it across the full width.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.utils.DpResolver
import typography.AppTypography

@Composable
@Suppress("detekt:FunctionNaming")

internal fun UpdatePopupContent(
    modifier: Modifier,
    version: String,
) {
    // fillMaxWidth is chained after the caller's modifier, which has no default and must be
    // passed. Centring only shows because the text spans the whole width.
    Text(
        text = stringResource(R.string.update_popup_content, version),
        modifier = modifier.fillMaxWidth(),
        color = colorResource(R.color.colorTextPrimary),
        fontSize = DpResolver.textSize(R.dimen.update_dialog_content_font_size),
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.AppTypographyHolder.fontFamily(),
        textAlign = TextAlign.Center
    )
}
