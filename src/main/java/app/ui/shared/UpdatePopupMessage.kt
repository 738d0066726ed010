/*
 * Wraps the update popup's description in a small class whose instances are called like a
 * composable. The variant flag and modifier are fixed at construction and read on each invocation.
 * Both branches draw the same centred, full-width primary-colour text and differ only in which
 * string resource they show.
 */
package app.ui.shared

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zenvatra.newsreader.stirileprotv.ro.R
import app.ui.util.fontDimensionResource

/**
 * Displays the description of the version update in the update popup.
 *
 * [firstVariant] selects which of the two messages is shown.
 */
class UpdatePopupMessage(
    private val firstVariant: Boolean,
    private val modifier: Modifier,
) {
    /**
     * Calling an instance, such as UpdatePopupMessage(true, Modifier)(), runs content() inside the
     * caller's composition.
     */
    @Composable
    operator fun invoke() = content()

    @Composable
    private fun content() {
        // true shows update_description_first_variant and false shows the second; the styling is
        // repeated in both branches, so a style change has to be made twice.
        if (firstVariant) {
            Text(
                modifier = modifier.fillMaxWidth(),
                text = stringResource(R.string.update_description_first_variant),
                textAlign = TextAlign.Center,
                color = colorResource(R.color.colorTextPrimary),
                fontSize = fontDimensionResource(R.dimen.text_large),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamilies.default,
            )
        } else {
            Text(
                modifier = modifier.fillMaxWidth(),
                text = stringResource(R.string.update_description_second_variant),
                textAlign = TextAlign.Center,
                color = colorResource(R.color.colorTextPrimary),
                fontSize = fontDimensionResource(R.dimen.text_large),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamilies.default,
            )
        }
    }
}
