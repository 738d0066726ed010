/*
 * Draws a thin full-width bar in the live background colour, optionally at half opacity. The
 * caller's modifier comes first in the chain, so its padding or sizing applies before the width,
 * height and background set here.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.R

@Composable
fun NewsSeparator(
    modifier: Modifier, dimmed: Boolean = false
) {
    Box(
        modifier = modifier
            .alpha(remember(dimmed) {
                // The alpha is remembered per dimmed value and is recomputed only when dimmed
                // changes.
                if (dimmed) 0.5f
                else 1.0f
            })
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.article_separator_height))
            .background(colorResource(R.color.live_screen_view_live_bg_color))
    )
}
