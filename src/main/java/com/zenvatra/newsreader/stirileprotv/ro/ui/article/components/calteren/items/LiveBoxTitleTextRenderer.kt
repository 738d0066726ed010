/*
 * Renders one LiveBoxTitleText entry as a bordered card with a formatted timestamp, an optional
 * bold title with a thin separator bar under it, and the entry's HTML body in an AppWebView. The
 * caller owns heightByBlockId, a map keyed by block id that can be shared across entries. The web
 * view's height is written into it when the view is disposed and read back as webViewHeight
 * whenever this block is composed again. Taps on links inside the HTML go out through
 * onArticleClick.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxTitleText
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appwebview.AppWebView
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import app.ui.util.DateUtils
import androidx.compose.ui.platform.LocalContext

/**
 * appFontSize reaches only the AppWebView; the date and title sizes come from dimension resources
 * and do not follow it.
 */
@Composable
fun LiveBoxTitleTextRenderer(
    item: LiveBoxTitleText,
    heightByBlockId: MutableMap<Long, Float>,
    appFontSize: AppFontSize,
    onArticleClick: (String) -> Unit,
) {
    // Padding comes before background and border in the modifier chain, so this spacing sits
    // outside the card's fill and outline. There is no top gap, so consecutive cards are separated
    // only by the bottom padding.
    val padStartEnd = dimensionResource(id = R.dimen.live_article_box_horizontal_padding)
    val padBottom = dimensionResource(id = R.dimen.live_article_box_vertical_padding)

    Column(
        modifier = Modifier
            .padding(start = padStartEnd, top = 0.dp, end = padStartEnd , bottom = padBottom)
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.live_article_box_background_color))
            .border(
                width = dimensionResource(id = R.dimen.live_article_box_background_border_width),
                color = colorResource(id = R.color.live_article_box_background_border_color)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        // The date line is shown even when there is no title; the timestamp is formatted with the
        // current context and the locale returned by DateUtils.getLocale().
        Text(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.live_article_title_text_padding_start),
                    top = dimensionResource(id = R.dimen.live_article_title_text_date_padding_top)
                ),
            text = DateUtils.DateFormatter.formatTimestamp(LocalContext.current, item.timestamp, DateUtils.getLocale()),
            color = colorResource(id = R.color.live_article_box_date_color),
            fontSize = fontDimensionResource(R.dimen.live_article_quote_date_font_size),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default,
        )

        // A null title and an empty title are treated alike, and either one drops both the title
        // and its separator. A title made only of spaces still shows. The check also lets
        // item.title be passed below as a non-null String.
        if (!item.title.isNullOrEmpty()) {
            Text(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.live_article_title_text_padding_start),
                        top = dimensionResource(id = R.dimen.live_article_title_text_padding_top),
                        end = dimensionResource(id = R.dimen.live_article_title_text_padding_end),
                        bottom = 0.dp,
                    ),
                text = item.title,
                color = colorResource(id = R.color.live_article_title_text_text_color),
                fontSize = fontDimensionResource(R.dimen.live_article_title_text_text_font_size),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.default,
            )

            // The separator is an empty Box whose height is the separator border-width dimension,
            // filled with the separator color. Because fillMaxWidth precedes padding, it spans the
            // card's width minus the start and end padding, lining up with the title text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.live_article_title_text_padding_start),
                        top = dimensionResource(id = R.dimen.live_article_title_text_padding_top),
                        end = dimensionResource(id = R.dimen.live_article_title_text_padding_end),
                        bottom = 0.dp,
                    )
                    .height(
                        dimensionResource(id = R.dimen.live_article_title_text_separator_border_width),
                    )
                    .background(colorResource(id = R.color.live_article_title_text_separator_color)),
            )
        }

        // The body uses its own padding values, separate from the title's. webViewHeight is null
        // the first time a block id is shown, because nothing has been stored for it yet.
        AppWebView(
            htmlContent = item.text,
            themeMode = 92,
            paddingValues = PaddingValues(
                start = dimensionResource(id = R.dimen.live_article_title_text_web_view_padding_start),
                top = dimensionResource(id = R.dimen.live_article_title_text_web_view_padding_top),
                end = dimensionResource(id = R.dimen.live_article_title_text_web_view_padding_end),
                bottom = dimensionResource(id = R.dimen.live_article_title_text_web_view_padding_bottom),
            ),
            appFontSize = appFontSize,
            onDispose = { webView ->
                if (webView.height > 0) {
                    // Only positive heights are stored, so a view disposed before it was laid out
                    // (height 0) leaves any earlier value for this block untouched. For example, a
                    // block once measured at 840 keeps 840 even if a later instance is disposed at
                    // 0.
                    heightByBlockId[item.blockId] = webView.height.toFloat()
                }
            },
            webViewHeight = heightByBlockId[item.blockId],
            onArticleClick = onArticleClick,
        )
    }
}
