/*
 * Draws one quote entry of a live article as a bordered, filled card. The card holds a date line,
 * a quote icon beside the bold quote text, and the author's name set against the end edge. The
 * only inputs are the item's timestamp, text and author. Every size, color and the icon come from
 * resources, so restyling means editing those resources, not this code.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxQuote
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import app.ui.util.DateUtils
import androidx.compose.ui.platform.LocalContext

@Composable
fun LiveBoxQuoteRenderer(item: LiveBoxQuote) {
    // The padding comes before fillMaxWidth, background and border in the chain, so it acts as an
    // outer margin and the fill and border cover only the inner area. Moving it after background
    // would paint the card color into the margin. The horizontal and bottom resources also set the
    // gap between stacked cards, because there is no top padding.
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
        // The column stacks the date, the icon-and-quote row and the author. Each child sets its
        // own padding, so the card itself has no inner padding.
        Column(modifier = Modifier.fillMaxWidth()) {
            // The timestamp is formatted on every recomposition, using whatever locale
            // DateUtils.getLocale() returns at that moment.
            val dateText = DateUtils.DateFormatter.formatTimestamp(LocalContext.current, item.timestamp, DateUtils.getLocale())
            
            // The date's start padding uses the same resource as the icon's start padding, so the
            // date and the icon share one left edge.
            Text(
                text = dateText,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.live_article_quote_padding_start),
                    top = dimensionResource(id = R.dimen.live_article_quote_padding_top)
                ),
                color = colorResource(id = R.color.live_article_box_date_color),
                fontSize = fontDimensionResource(R.dimen.live_article_quote_date_font_size),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default
            )

            // The quote text has no start padding, so the icon's end padding alone sets the gap
            // between the icon and the text.
            Row {
                // A null contentDescription marks the icon as decorative to accessibility
                // services. ContentScale.Fit scales the drawable to fit its bounds while keeping
                // its aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.ic_quote),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.live_article_quote_padding_start),
                        top = dimensionResource(id = R.dimen.live_article_quote_icon_padding_top),
                        end = dimensionResource(id = R.dimen.live_article_quote_icon_padding_end)
                    ),
                    contentScale = ContentScale.Fit
                )
                // This Text has no weight, so the Row measures it with whatever width is left
                // after the icon. Long quotes wrap within that width rather than pushing past the
                // card.
                Text(
                    text = item.text,
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.live_article_quote_text_padding_top),
                        end = dimensionResource(id = R.dimen.live_article_quote_padding_end)
                    ),
                    color = colorResource(id = R.color.live_article_quote_text_color),
                    fontSize = fontDimensionResource(R.dimen.live_article_quote_text_font_size),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilies.default
                )
            }

            // align(Alignment.End) pushes the author to the column's end edge. Its end padding
            // uses the same resource as the quote text's end padding, so their right edges line
            // up. The bottom padding is the only space between the last line and the card's bottom
            // border.
            Text(
                text = item.author,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.live_article_quote_author_padding_top),
                        end = dimensionResource(id = R.dimen.live_article_quote_padding_end),
                        bottom = dimensionResource(id = R.dimen.live_article_quote_padding_bottom)
                    )
                    .align(Alignment.End),
                color = colorResource(id = R.color.live_article_quote_author_color),
                fontSize = fontDimensionResource(R.dimen.live_article_quote_author_font_size),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.default
            )
        }
    }
}
