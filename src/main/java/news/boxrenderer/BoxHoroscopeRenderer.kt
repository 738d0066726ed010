/*
 * Renders a horoscope news box: an optional centered uppercase title with a separator, then a lead
 * horoscope block and a grid of zodiac signs, three per row, ending with a bottom spacer. render
 * calls renderHeader before renderContent, and both emit straight into the caller's layout, so
 * that call order fixes their vertical order. Each sign cell opens its own URL in a custom tab
 * when tapped. All sign cells share one remembered interaction source and draw no indication, so a
 * tap gives no ripple.
 */
package news.boxrenderer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import eldatix.BoxItemHoroscopeHolder
import eldatix.BoxItemLeadHoroscopeHolder
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxHoroscope
import com.zenvatra.newsreader.stirileprotv.ro.utils.openCustomTab
import components.newsSeparator

@Composable
fun render(newsBoxHoroscope: NewsBoxHoroscope) {
    // The header must come first for the title to sit above the horoscope content.
    renderHeader(newsBoxHoroscope)
    renderContent(newsBoxHoroscope)
}

@Composable
private fun renderHeader(newsBoxHoroscope: NewsBoxHoroscope) {
    // With a null title, neither the text nor the separator is emitted, and the content starts at
    // the top of the box.
    newsBoxHoroscope.title?.let { title ->
        Text(
            text = title.uppercase(),
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(R.color.colorTitle),
            fontSize = fontDimensionResource(id = R.dimen.text_size_10),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.primary(),
            textAlign = TextAlign.Center,
        )
        newsSeparator(
            modifier =
                Modifier.padding(
                    horizontal = dimensionResource(R.dimen.padding_8),
                    vertical = dimensionResource(R.dimen.padding_4)
                )
        )
    }
}

@Composable
private fun renderContent(newsBoxHoroscope: NewsBoxHoroscope) {
    // The context is read during composition because the click lambdas run later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    val horoscopeSummary = newsBoxHoroscope.horoscope.horoscopeSummary
    // One source is remembered across recompositions and shared by every sign cell. Since
    // indication is null below, it only tracks presses and draws nothing.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lead horoscope block sits inside the padded column, above the sign grid.
        BoxItemLeadHoroscopeHolder.renderHoroscope(newsBoxHoroscope)
        // Zodiac signs are laid out three per row.
        for (rowIndex in 0 until horoscopeSummary.zodiacSigns.size step 3) {
            // Example: with 8 signs, rows start at 0, 3 and 6, and the last row gets minOf(3, 8 -
            // 6) = 2 cells, so each of those is half the row wide. An empty sign list emits no
            // rows.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.padding_14),
                            top = dimensionResource(R.dimen.padding_2),
                        ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each row takes up to three consecutive signs. For example, the row starting at index 3
                // shows signs 3, 4 and 5.
                for (index in 0 until minOf(3, horoscopeSummary.zodiacSigns.size - rowIndex)) {
                    // The value is keyed on both loop counters, so it is only recomputed when a
                    // cell's position changes.
                    val signIndex = remember(rowIndex, index) { rowIndex + index }
                    // signIndex stays below the list size because index < size - rowIndex.
                    val sign = horoscopeSummary.zodiacSigns[signIndex]
                    // Equal weights split the row width into cells of the same size.
                    BoxItemHoroscopeHolder.Render(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // The URL is the one captured for this cell's sign when the row
                                // was composed.
                                context.openCustomTab(url = sign.url)
                            },
                        zodiacSign = sign
                    )
                }
            }
        }
    }
    // This spacer is emitted after the column in the caller's layout and separates the box from
    // whatever follows.
    Spacer(
        modifier =
            Modifier
                .height(dimensionResource(R.dimen.padding_13)),
    )
}
