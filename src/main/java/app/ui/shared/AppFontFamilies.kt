package app.ui.shared

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R

/**
 * The app's one font family, of the two given fonts. Callers set the weight apart; Compose picks the
 * nearer file for the other weights.
 */
object AppFontFamilies {
    val default: FontFamily = FontFamily(
        Font(R.font.roboto_light, FontWeight.Light),
        Font(R.font.roboto_bold, FontWeight.Bold),
    )
}
