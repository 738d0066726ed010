/*
 * Holds a composable lambda with a RowScope receiver that draws the bold time-title label. Its
 * text, color, size and letter spacing all come from resources, which are resolved each time it
 * composes. Because the lambda is stored as a val in an object, callers share one instance and can
 * pass it as content to a Row-based composable.
 */
package news.boxrenderer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import app.ui.util.letterSpacingDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.R

/**
 * The object holds no state beyond the lambda, so using it from several places does not affect any
 * of them.
 */
object BoxNewsTimeTitleComposables {
    // Label content of the time title button.
    val timeTitleLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.title_time),
            color = colorResource(R.color.colorTitle),
            fontSize = fontDimensionResource(id = R.dimen.text_size_7),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
            letterSpacing = letterSpacingDimensionResource(id = R.dimen.letter_spacing_normal)
        )
    }
}
