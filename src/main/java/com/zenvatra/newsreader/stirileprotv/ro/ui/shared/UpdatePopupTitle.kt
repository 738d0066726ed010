/*
 * Shows the update popup's title, picking a mandatory or an optional wording from the mandatory
 * flag.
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

/**
 * As with the content text, the modifier is required and gets fillMaxWidth, so the centred title
 * spans the popup's width.
 */
@Composable
@Suppress("detekt:FunctionNaming")

internal fun UpdatePopupTitle(
    mandatory: Boolean,
    modifier: Modifier
) {
    // true gives the mandatory title and false the optional one. Both branches share colour, size,
    // weight, font family and alignment and differ only in the string resource, so a style change
    // must be made in both Text calls.
    if (mandatory) Text(
        text = stringResource(R.string.update_popup_mandatory_title),
        modifier = modifier.fillMaxWidth(),
        color = colorResource(R.color.colorTextPrimary),
        fontSize = DpResolver.textSize(R.dimen.update_dialog_title_font_size),
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.AppTypographyHolder.fontFamily(),
        textAlign = TextAlign.Center
    ) else
        Text(
            text = stringResource(R.string.update_popup_optional_title),
            modifier = modifier.fillMaxWidth(),
            color = colorResource(R.color.colorTextPrimary),
            fontSize = DpResolver.textSize(R.dimen.update_dialog_title_font_size),
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.AppTypographyHolder.fontFamily(),
            textAlign = TextAlign.Center
        )
}
