/*
 * Shows the new version number in the update popup as centred, full-width extra-bold text. It is
 * built like the message class: constructed with a modifier and version, then invoked as a
 * composable.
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
 * Displays the updated version number in the update popup
 */
class UpdatePopupVersionText(
    private val modifier: Modifier,
    private val version: String
) {
    @Composable
    operator fun invoke() = content()

    @Composable
    private fun content() {
        // version is the format argument of app_version, so the resource decides where it appears;
        // fillMaxWidth is appended to the caller's modifier so centring spans the full width.
        Text(
            modifier = modifier.fillMaxWidth(),
            text = stringResource(R.string.app_version, version),
            textAlign = TextAlign.Center,
            fontFamily = AppFontFamilies.default,
            color = colorResource(R.color.colorTextPrimary),
            fontSize = fontDimensionResource(R.dimen.text_gallery_title),
            fontWeight = FontWeight.ExtraBold
        )
    }
}
