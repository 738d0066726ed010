/*
 * Draws the lead row of a horoscope box: on the left, a fixed icon and a localised title; on the
 * right, the horoscope's general text turned from HTML into plain text. Only generalText is read
 * from the NewsBoxHoroscope. The icon and the title come from resources, so they are the same for
 * every horoscope.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix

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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxHoroscope
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import app.ui.util.HtmlUtils


@Composable
fun BoxItemLeadHoroscopeHolder(
    newsBoxHoroscope: NewsBoxHoroscope
) {
    // Only generalText is read from this summary further down.
    val horoscopeSummary = newsBoxHoroscope.horoscope.horoscopeSummary

    // A Row measures unweighted children in order, so the left column is sized first and the
    // summary text takes whatever width is left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.padding_horoscope_box_main_row_top)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The drawable is fixed rather than chosen from the horoscope data, and a null
            // contentDescription leaves the image out of accessibility announcements.
            Image(
                painter = painterResource(id = R.drawable.aries_lead_icon),
                contentDescription = null
            )
            // fillMaxWidth(0.39F) takes a share of the full width the Row offers, not of the
            // column, because the Column passes that constraint through. For example, on a 400 dp
            // row the title is about 156 dp wide and wraps inside it. The column then grows to fit
            // the wider of the title and the icon.
            Text(
                text = stringResource(id = R.string.horoscope_lead_main_title),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.padding_horoscope_box_main_aries_title_top))
                    .fillMaxWidth(0.39F),
                color = colorResource(id = R.color.box_section_name_color),
                fontSize = fontDimensionResource(R.dimen.font_size_box_horoscope_aries_main_title),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.default,
                textAlign = TextAlign.Center
            )
        }
        // htmlToText comes into scope through with(HtmlUtils) as an extension on the string. The
        // start padding keeps the text apart from the left column.
        Text(
            text = with(HtmlUtils) { horoscopeSummary.generalText.htmlToText() },
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.padding_horoscope_box_html_text_start)),
            color = colorResource(id = R.color.colorTextPrimary),
            fontSize = fontDimensionResource(R.dimen.font_size_box_horoscope_general_text),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default
        )
    }
}
