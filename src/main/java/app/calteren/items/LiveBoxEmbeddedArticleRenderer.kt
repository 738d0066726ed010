/*
 * Renders a live-feed entry that embeds another article as a bordered, tappable card. Inside the
 * card are an optional formatted timestamp, a row with the article image beside its title, and the
 * summary converted from HTML. The caller passes onArticleClick and receives the embedded
 * article's id when the card is tapped. The composable keeps no state of its own and takes all
 * sizes, colours and fonts from resources and the shared typography.
 */
package app.calteren.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxEmbeddedArticle
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import app.ui.util.DateUtils
import app.ui.util.HtmlUtils
import common.dimensionResourceSp
import formatters.TimestampFormatter
import html.HtmlText
import typography.AppFonts

@Composable
fun LiveBoxEmbeddedArticleRenderer(
    item: LiveBoxEmbeddedArticle,
    onArticleClick: (String) -> Unit
) {
    val context = LocalContext.current

    // Modifier order matters here. Because clickable comes before padding, the touch area includes
    // the outer bottom and side margins. Background and border come after padding, so they are
    // drawn only inside those margins.
    Box(
        modifier = Modifier
            .clickable {
                // Only the id is handed back, so the caller decides how to open the article.
                onArticleClick(item.articleId)
            }
            .padding(
                bottom = dimensionResource(R.dimen.live_article_box_vertical_padding),
                start = dimensionResource(R.dimen.live_article_box_horizontal_padding),
                end = dimensionResource(R.dimen.live_article_box_horizontal_padding)
            )
            .fillMaxWidth()
            .background(color = colorResource(R.color.live_article_box_background_color))
            .border(
                BorderStroke(
                    width = dimensionResource(R.dimen.live_article_box_background_border_width),
                    color = colorResource(R.color.live_article_box_background_border_color)
                )
            )
    ) {
        // This inner padding keeps the text and image away from the border drawn on the outer box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.live_article_text_padding_start),
                    end = dimensionResource(R.dimen.live_article_text_padding_end),
                    top = dimensionResource(R.dimen.live_article_embedded_body_padding_top),
                    bottom = dimensionResource(R.dimen.live_article_embedded_body_padding_bottom)
                )
        ) {

            // The timestamp is optional here. When it is null the date line is left out entirely,
            // and the image-and-title row becomes the first child of the column.
            if (item.timestamp != null) {

                Text(
                    text = TimestampFormatter.formatTimestamp(item.timestamp, DateUtils.currentLocale()),
                    color = colorResource(R.color.live_article_box_date_color),
                    fontSize = dimensionResourceSp(R.dimen.live_article_text_date_font_size),
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Companion.b()
                )

            }

            Row {

                // Both row children are weighted, so they share the row's width 40/60. For
                // example, a 300dp row gives 120dp to the image box and 180dp to the title, and
                // the title's start padding comes out of its own share.
                Box(
                    modifier = Modifier.weight(0.4f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The image has no content description, so accessibility services skip it and
                    // the title next to it carries the meaning.
                    BoxArticleImage(
                        imageUrl = item.image,
                        contentDescription = null
                    )
                }

                Text(
                    text = item.title,
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(start = dimensionResource(R.dimen.live_article_embedded_body_inner_horizontal_padding)),
                    style = TextStyle(textDecoration = TextDecoration.Companion.d()),
                    color = colorResource(R.color.live_article_embedded_title_color),
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Companion.f(),
                    fontSize = dimensionResourceSp(R.dimen.live_article_embedded_title_font_size)
                )

            }

            // The summary is converted from HTML with trimWhitespace set to false, so its
            // surrounding whitespace is kept. Font, colour and size are passed as resource ids
            // rather than resolved values.
            HtmlText(
                HtmlUtils.htmlToText(
                    html = item.summary,
                    trimWhitespace = false
                ),
                R.font.roboto_light,
                R.color.live_article_embedded_text_color,
                R.dimen.live_article_embedded_body_font_size,
                onLinkClick = null
            )

        }
    }
}
