/*
 * Holds one retry-button label as a lambda created once, so any composable that receives it gets
 * the same instance on each recomposition.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource

object ComposableSingletonsRetryLayoutKt {

    /**
     * The RowScope receiver fits row-based content slots such as Material button content. The
     * label is semibold italic in the primary color, with its size read from a dimension resource
     * through fontDimensionResource.
     */
    val retryButtonLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(
                    id = R.string.label_articles_load_error_retry_button_label,
                ),
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamilies.default,
            fontSize = fontDimensionResource(
                    id = R.dimen.retry_layout_font_size,
                ),
            fontStyle = FontStyle.Italic,
            color = androidx.compose.ui.res.colorResource(id = R.color.colorPrimary),
        )
    }
}
