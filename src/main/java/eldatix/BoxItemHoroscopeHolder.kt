/*
 * Shows one zodiac sign as a horizontally centred column with its icon above its uppercased name.
 * When no sign is given, it shows an empty Spacer instead.
 */
package eldatix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ZodiacSign
import app.ui.shared.AppFontFamilies
import shared.ZodiacSignIcon
import util.fontDimensionResource
import java.util.Locale

@Composable
fun BoxItemHoroscopeHolder(modifier: Modifier = Modifier, sign: ZodiacSign?) {
    // A null sign still emits a Spacer carrying the modifier, so the slot keeps whatever size the
    // caller's modifier sets instead of collapsing.
    if (sign == null) {
        Spacer(modifier = modifier)
        return
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ZodiacSignIcon(zodiacSign = sign.zodiacSign)
        // Locale.ROOT keeps the uppercased name the same in every device language. The large top
        // padding separates the name from the icon above it.
        Text(
            text = sign.zodiacSign.name.uppercase(Locale.ROOT),
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.spacing_38),
            ),
            color = colorResource(id = R.color.tall_poppy),
            fontSize = fontDimensionResource(id = R.dimen.fontSizeBody),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
        )
    }
}
