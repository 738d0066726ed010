/*
 * Draws one plain-text live article entry as a card. The outer margin, fill and border use the
 * same resources as the quote card. Inside, a formatted date line sits above an HTML body that is
 * first converted with HtmlUtils.htmlToText and then handed to HtmlText. The spacing and font-size
 * resources are specific to text entries, so this card can be spaced differently from the quote
 * card.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxText
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.htmltext.HtmlText
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import app.ui.util.DateUtils
import app.ui.util.HtmlUtils

@Composable
fun LiveBoxTextRenderer(item: LiveBoxText) {
    val context = LocalContext.current
    // Padding is placed before fillMaxWidth, background and border, so it stays an outer margin
    // outside the filled, bordered area. Reordering the chain would extend the fill into the gap
    // between cards.
    Box(
        Modifier
            .then(
                Modifier.padding(
                    start = dimensionResource(id = R.dimen.live_article_box_horizontal_padding),
                    end = dimensionResource(id = R.dimen.live_article_box_horizontal_padding),
                    bottom = dimensionResource(id = R.dimen.live_article_box_vertical_padding)
                )
            )
            .then(
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.live_article_box_background_color))
                    .border(
                        BorderStroke(
                            dimensionResource(id = R.dimen.live_article_box_background_border_width),
                            colorResource(id = R.color.live_article_box_background_border_color)
                        )
                    )
            )
    ) {
        // The column holds only the date and the body. The body's bottom padding supplies the
        // card's inner bottom space.
        Column(modifier = Modifier.fillMaxWidth()) {
            // This is the same formatting call the quote card uses, so both kinds of entry show
            // their timestamps in one format.
            val dateText = DateUtils.DateFormatter.formatTimestamp(LocalContext.current, item.timestamp, DateUtils.getLocale())
            
            // The date takes its start and top padding and its font size from text-entry
            // resources, not the quote ones, so changing the quote card's resources leaves this
            // line unchanged.
            Text(
                text = dateText,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.live_article_text_padding_start),
                    top = dimensionResource(id = R.dimen.live_article_text_padding_top)
                ),
                color = colorResource(id = R.color.live_article_box_date_color),
                fontSize = fontDimensionResource(R.dimen.live_article_text_date_font_size),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default
            )

            // htmlToText is called inside with(HtmlUtils) because it is reached through that
            // scope. HtmlText takes resource ids rather than resolved values. The start padding
            // matches the date's, so both left edges align. The top padding sets the gap below the
            // date.
            HtmlText(
                html = with(HtmlUtils) { item.body.htmlToText() },
                fontRes = R.font.roboto_bold,
                colorRes = R.color.live_article_text_text_color,
                textSizeRes = R.dimen.live_article_text_body_font_size,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.live_article_text_padding_start),
                    top = dimensionResource(id = R.dimen.live_article_text_element_spacing_vertical),
                    end = dimensionResource(id = R.dimen.live_article_text_padding_end),
                    bottom = dimensionResource(id = R.dimen.live_article_text_padding_bottom)
                ),
                null
            )
        }
    }
}
