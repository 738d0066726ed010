/*
 * Holds two composable lambdas for the app bar search field, a search icon and placeholder text,
 * both using the same washed-grey color resource so they match. As properties of a singleton
 * object, each lambda is created once and reused wherever it is passed.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.appbar

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

object AppBarComposableSingletons {
    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            tint = colorResource(id = R.color.colorWashedGrey)
        )
    }
    val searchBarPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.search_bar_placeholder_text),
            color = colorResource(id = R.color.colorWashedGrey),
            fontSize = fontDimensionResource(R.dimen.search_box_text_field_font_size),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default
        )
    }
}
