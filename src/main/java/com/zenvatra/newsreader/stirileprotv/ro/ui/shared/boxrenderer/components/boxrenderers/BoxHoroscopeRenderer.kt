/*
 * Draws a horoscope news box as an optional title header followed by a grid of zodiac signs. The
 * public renderer emits the header and the content one after the other, straight into whatever
 * layout its caller provides. The content places a lead item above the grid and lays the signs out
 * in rows of three equal-width cells. Tapping a cell opens that sign's URL.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxHoroscope
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix.BoxItemHoroscopeHolder
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix.BoxItemLeadHoroscopeHolder
import com.zenvatra.newsreader.stirileprotv.ro.utils.openUrl
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.NewsSeparator

@Composable
fun BoxNewsHoroscopeRenderer(newsBoxHoroscope: NewsBoxHoroscope) {
    // The header emits nothing at all when the box has no title, so in that case the content
    // starts directly at the top.
    HoroscopeHeader(newsBoxHoroscope)

    HoroscopeBoxContent(newsBoxHoroscope)
}

@Composable
private fun HoroscopeBoxContent(newsBoxHoroscope: NewsBoxHoroscope) {
    // Only the summary part of the model is used by the grid; the lead holder below receives the
    // whole box.
    val horoscope = newsBoxHoroscope.horoscope.horoscopeSummary

    // This one interaction source is remembered across recompositions and shared by every sign
    // cell. Because indication is null below, pressing a cell shows no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding_horoscope_box_horizontal)
            )
    ) {
        BoxItemLeadHoroscopeHolder(newsBoxHoroscope = newsBoxHoroscope)

        // Zodiac signs are laid out in rows of three
        for (numberOfRows in 0 until horoscope.zodiacSigns.size step 3) {
            // numberOfRows holds the index of the row's first sign and steps 0, 3, 6 and so on, so
            // seven signs give three rows.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_horoscope_box_content_row_start),
                        top = dimensionResource(id = R.dimen.padding_horoscope_box_content_row_top)
                    )
            ) {
                repeat(3) { numberOfItem ->
                    val index = remember(numberOfRows, numberOfItem) { numberOfRows + numberOfItem }
                    // getOrNull yields null past the end of the list. With seven signs, the last
                    // row asks for indices 6, 7 and 8, so two of its cells get null. Those cells
                    // still take weight 1f, which keeps the lone sign at one third of the width.
                    val zodiacSign = horoscope.zodiacSigns.getOrNull(index)

                    BoxItemHoroscopeHolder(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // A click on an empty cell does nothing.
                                zodiacSign?.let { openUrl(context, it.url) }
                            },
                        zodiacSign
                    )
                }
            }
        }
    }

    // This spacer sits outside the Column, so it lands in the caller's layout below the whole
    // grid, unaffected by the Column's horizontal padding.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.height_horoscope_box_spacer)))
}

@Composable
private fun HoroscopeHeader(newsBoxHoroscope: NewsBoxHoroscope) {
    // With no title, the separator is skipped as well.
    if (newsBoxHoroscope.title != null) {
        // Kotlin's uppercase() is locale-invariant, so the title's casing does not depend on the
        // device language.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = newsBoxHoroscope.title.uppercase(),
            color = colorResource(id = R.color.box_section_name_color),
            fontSize = fontDimensionResource(R.dimen.font_size_box_horoscope_title),
            fontWeight = FontWeight.Companion.Bold,
            fontFamily = AppFontFamilies.default,
            textAlign = TextAlign.Start
        )

        NewsSeparator(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.padding_horoscope_box_separator_horizontal),
                vertical = dimensionResource(R.dimen.padding_horoscope_box_separator_vertical)
            )
        )
    }
}
