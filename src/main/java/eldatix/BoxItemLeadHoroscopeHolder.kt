/*
 * Draws a horoscope teaser row: on the left, a column holds the horoscope icon and a bold,
 * centred, white title from string resources; on the right is the summary's general text,
 * converted with HtmlUtils.htmlToText and shown in a small font. The function only reads
 * newsBoxHoroscope and keeps no state of its own, so each call with new data simply redraws the
 * row.
 */
package eldatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxHoroscope
import app.ui.shared.AppFontFamilies
import app.ui.util.HtmlUtils
import utils.fontDimensionResource

@Composable fun renderHoroscope(newsBoxHoroscope : NewsBoxHoroscope) {
    val title = stringResource(R.string.horoscope)
    val summary = newsBoxHoroscope.horoscope.horoscopeSummary
    // Whatever HtmlUtils.htmlToText returns for the general text is shown as it is; the summary
    // Text below sets no maxLines, so long text wraps over as many lines as it needs.
    val text = HtmlUtils.htmlToText(summary.generalText)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.dimen_8dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_horoscope),
                contentDescription = null
            )
            // fillMaxWidth(0.39f) takes 39% of the width the Column is offered, and since the
            // Column is measured first in the Row this is about 39% of the row, which widens the
            // Column and leaves the summary Text the remaining space.
            Text(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dimen_5dp))
                    .fillMaxWidth(0.39f),
                text = title,
                color = colorResource(R.color.white),
                fontSize = fontDimensionResource(R.dimen.font_13sp),
                fontFamily = AppFontFamilies.get(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        Text(
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.dimen_4dp)),
            text = text,
            color = colorResource(R.color.limitedTextColor),
            fontSize = fontDimensionResource(R.dimen.font_8sp),
            fontFamily = AppFontFamilies.get(),
            fontWeight = FontWeight.Normal
        )
    }

}
