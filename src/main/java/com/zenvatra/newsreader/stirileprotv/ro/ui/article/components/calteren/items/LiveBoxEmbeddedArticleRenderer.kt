/*
 * Draws a tappable card for an article embedded in a live feed: an optional formatted date, a row
 * with the image on the left and the underlined title on the right, then the summary converted by
 * HtmlUtils and shown through HtmlText. Every size, colour and the summary font come from
 * resources. A tap only passes item.articleId to onArticleClick, so what happens next is up to the
 * caller. The composable keeps no state and redraws only from item.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.htmltext.HtmlText
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import app.ui.util.DateUtils
import app.ui.util.HtmlUtils

@Composable
fun renderLiveBoxEmbeddedArticle(
    item: LiveBoxEmbeddedArticle,
    onArticleClick: (articleId: String) -> Unit
) {
    val context = LocalContext.current
    // Modifier order matters here. clickable comes first, so the touch area also covers the outer
    // padding. padding comes before background and border, so it acts as an uncoloured margin
    // outside the bordered card; moving background above padding would paint the margin too.
    Box(
        modifier = Modifier
            .clickable(enabled = true, onClick = {
                onArticleClick(item.articleId)
            })
            .padding(
                start = dimensionResource(R.dimen.live_article_box_horizontal_padding),
                end = dimensionResource(R.dimen.live_article_box_horizontal_padding),
                bottom = dimensionResource(R.dimen.live_article_box_vertical_padding)
            )
            .fillMaxWidth()
            .background(colorResource(id = R.color.live_article_box_background_color))
            .border(
                width = dimensionResource(R.dimen.live_article_box_background_border_width),
                color = colorResource(id = R.color.live_article_box_background_border_color),
            )
    ) {
        // This inner padding sits inside the border. Its top and bottom use the embedded-body
        // dimensions, while start and end reuse the general live-article text insets.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.live_article_text_padding_start),
                    top = dimensionResource(R.dimen.live_article_embedded_body_padding_top),
                    end = dimensionResource(R.dimen.live_article_text_padding_end),
                    bottom = dimensionResource(R.dimen.live_article_embedded_body_padding_bottom)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When timestamp is null the date line is left out and the image row becomes the first
            // child. The date is formatted with the context and the locale from
            // DateUtils.getLocale().
            if (item.timestamp != null) Text(
                text = DateUtils.DateFormatter.formatTimestamp(LocalContext.current, item.timestamp, DateUtils.getLocale()),
                color = colorResource(id = R.color.live_article_box_date_color),
                fontSize = fontDimensionResource(R.dimen.live_article_text_date_font_size),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default
            )
            // This Row has no width modifier of its own; its two children use weights, which split
            // the width the Column offers.
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // 4f.div(10) is 0.4 and the title's 6f.div(10) is 0.6. On a 300dp-wide row the
                // image slot gets 120dp and the title gets 180dp.
                Box(
                    modifier = Modifier.weight(
                        weight = 4f.div(10)
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // aspectRatio is null, so the image's height is left to BoxArticleImage; this
                    // Box only centres the image within its 40% slot.
                    BoxArticleImage(
                        url = item.image,
                        aspectRatio = null
                    )
                }
                // padding comes after weight, so the spacing is taken out of the title's 60% share
                // rather than added to it. The underline comes through style, while colour, size
                // and weight come from the direct parameters.
                Text(
                    modifier = Modifier
                        .weight(
                            weight = 6f.div(10)
                        )
                        .padding(start = dimensionResource(R.dimen.live_article_embedded_body_inner_horizontal_padding)),
                    text = item.title,
                    color = colorResource(id = R.color.live_article_embedded_title_color),
                    fontSize = fontDimensionResource(R.dimen.live_article_embedded_title_font_size),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilies.default,
                    style = TextStyle(textDecoration = TextDecoration.Underline)
                )
            }
            // The summary goes through HtmlUtils before HtmlText. No onLinkClicked handler is
            // passed for this box.
            HtmlText(
                html = with(HtmlUtils) { item.summary.htmlToText() },
                fontRes = R.font.roboto_light,
                colorRes = R.color.live_article_embedded_text_color,
                textSizeRes = R.dimen.live_article_embedded_body_font_size
            )
        }
    }
}
