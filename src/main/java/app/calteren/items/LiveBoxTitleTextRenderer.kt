/*
 * Draws one live-feed text entry as a bordered card: a timestamp formatted for the current locale,
 * an optional bold title with a divider bar under it, then the entry body in an AppWebView. The
 * caller owns heightByBlockId and must pass the same map on every call; this composable reads the
 * cached height for item.blockId when building the web view and writes each new positive
 * measurement back, so a later composition starts from the last measured height instead of none.
 */
package app.calteren.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.shared.AppFontFamilies
import app.ui.util.LocaleProvider
import app.ui.util.fontDimensionResource
import appwebview.AppWebView
import app.util.TimestampFormatter
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxTitleText

/**
 * appFontSize and onArticleClick are forwarded unchanged to the web view, so the body text size
 * follows the caller's setting while the timestamp and title use fixed dimens.
 */
@Composable
fun render(
    item: LiveBoxTitleText,
    heightByBlockId: MutableMap<Long, Float>,
    appFontSize: AppFontSize,
    onArticleClick: (String) -> Unit,
) {
    // Padding comes before background and border in the chain, so the content margins stay outside
    // the tinted, bordered area and act as spacing between cards.
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.article_content_margin),
                end = dimensionResource(R.dimen.article_content_margin),
                bottom = dimensionResource(R.dimen.article_paragraph_spacing)
            )
            .fillMaxWidth()
            .background(colorResource(R.color.article_timestamp_background))
            .border(
                BorderStroke(
                    dimensionResource(R.dimen.article_timestamp_border_width),
                    colorResource(R.color.article_timestamp_border)
                )
            )
    ) {
        Text(
            text = TimestampFormatter.toLiveBoxTimestamp(item.timestamp, LocaleProvider.getLocale()),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.article_timestamp_padding_start),
                top = dimensionResource(R.dimen.article_timestamp_padding_top)
            ),
            color = colorResource(R.color.article_timestamp_text),
            fontSize = fontDimensionResource(R.dimen.article_timestamp_text_size),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.Open_sans
        )

        // Copied into a local so the isNullOrEmpty check can smart-cast it to a non-null String; a
        // null or empty title drops both the title text and its divider, leaving only timestamp
        // and body.
        val title = item.title
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.article_timestamp_padding_start),
                    end = dimensionResource(R.dimen.article_timestamp_padding_end),
                    top = dimensionResource(R.dimen.article_title_padding_top)
                ),
                color = colorResource(R.color.article_title_text),
                fontSize = fontDimensionResource(R.dimen.article_title_text_size),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.Open_sans
            )
            // Acts as a divider: padding is applied before height and background, so the colored
            // bar is exactly the divider-height dimen tall and inset by the same start and end
            // padding as the title, with the top padding left unpainted.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.article_timestamp_padding_start),
                        end = dimensionResource(R.dimen.article_timestamp_padding_end),
                        top = dimensionResource(R.dimen.article_title_padding_top)
                    )
                    .height(dimensionResource(R.dimen.article_title_divider_height))
                    .background(colorResource(R.color.article_title_text_2))
            )
        }

        AppWebView(
            body = item.text,
            margin = 92,
            padding = PaddingValues(
                start = dimensionResource(R.dimen.article_bottom_padding_start),
                top = dimensionResource(R.dimen.article_webview_bottom),
                end = dimensionResource(R.dimen.article_bottom_padding_end),
                bottom = dimensionResource(R.dimen.article_story_padding_top)
            ),
            fontSize = appFontSize,
            onWebViewHeightChanged = { webView ->
                // Cache the measured web view height per block
                val measuredHeight = webView.height
                if (measuredHeight > 0) {
                    // Only positive heights are stored, so a zero reading taken before layout
                    // never overwrites a good value; e.g. a block with id 7 measured at 540 px
                    // stores 540f, and the next call passes 540f back through height.
                    heightByBlockId[item.blockId] = measuredHeight.toFloat()
                }
            },
            height = heightByBlockId[item.blockId],
            onArticleClick = onArticleClick
        )
    }
}
