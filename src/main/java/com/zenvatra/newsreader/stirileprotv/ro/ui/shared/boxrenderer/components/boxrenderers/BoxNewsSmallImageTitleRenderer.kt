/*
 * Renders a box of small image-and-title article rows, with an optional uppercase heading,
 * separators between rows and banner ads inserted among them. The screen type passed in changes
 * the heading's top padding and text alignment, and it is also forwarded to every row. Ads are
 * only shown when the box has ad units and `hideAds` is false; the available units are used in
 * turn, starting again from the first once all have been used.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSmallImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ads.BannerAd
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix.BoxItemArticleTitleHolderSmall
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRendererScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.NewsSeparator

@Composable
fun BoxNewsSmallImageTitleRenderer(
    newsBoxSmallImageTitle: NewsBoxSmallImageTitle,
    boxRendererScreen: BoxRendererScreen,
    onClick: (ArticleSummary) -> Unit,
    hideAds: Boolean
) {
    // Homepage and Section screens are grouped together here; for them the heading is placed with
    // no top padding.
    val directionOnlineScreen = boxRendererScreen is BoxRendererScreen.Homepage
            || boxRendererScreen is BoxRendererScreen.Section
    newsBoxSmallImageTitle.title?.let {
        Text(
            text = it.uppercase(), modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.padding_box_item_horizontal),
                    end = dimensionResource(R.dimen.padding_box_item_horizontal),
                    top = if (directionOnlineScreen) {
                        dimensionResource(R.dimen.zero)
                    } else {
                        dimensionResource(R.dimen.padding_box_vertical)
                    }
                ), color = colorResource(R.color.box_section_name_color),
            fontSize = fontDimensionResource(R.dimen.font_size_section_name),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
            textAlign = if (boxRendererScreen is BoxRendererScreen.Detail || boxRendererScreen is BoxRendererScreen.Category2) {
                // On Detail and Category2 screens no alignment is passed, so the text keeps its
                // default alignment; all other screens justify it.
                null
            } else {
                TextAlign.Justify
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // This separator sits under the heading, so it appears only when the box has a title.
        NewsSeparator(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.padding_box_item_horizontal),
                vertical = dimensionResource(R.dimen.box_separator_padding)
            )
        )
    }
    // One shared, indication-free interaction source is used for all rows, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // `adIndex` is a plain local variable, not remembered state, so it starts again at 0 on every
    // recomposition, and the ad order is the same each time.
    var adIndex = 0
    newsBoxSmallImageTitle.summaries.forEachIndexed { index, summary ->
        BoxItemArticleTitleHolderSmall(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(summary) }
            ),
            summary,
            boxRendererScreen
        )
        // Nothing follows the last row: it gets no separator and no ad.
        if (newsBoxSmallImageTitle.summaries.lastIndex != index) {
            NewsSeparator(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.padding_box_item_horizontal),
                    vertical = dimensionResource(R.dimen.box_separator_padding_small)
                )
            )
            // Ads follow rows at indices 0, 4, 8 and so on. For example, with 10 summaries and 2
            // ad units, `adUnits[0]` follows row 0, `adUnits[1]` follows row 4 and `adUnits[0]`
            // follows row 8; row 9 is the last row, so it gets no ad.
            if ((index == 0 || index % 4 == 0)
                && newsBoxSmallImageTitle.adUnits.isNotEmpty() && !hideAds
            ) {
                // The index is checked before each use, so it never goes past the end of
                // `adUnits`; once every unit has been shown, the cycle starts again.
                if (adIndex == newsBoxSmallImageTitle.adUnits.size) {
                    adIndex = 0
                }
                BannerAd(newsBoxSmallImageTitle.adUnits[adIndex])
                adIndex++
            }
        }
    }
    // A bottom gap the same size as the heading separator's padding ends the box.
    Spacer(
        modifier = Modifier.height(
            dimensionResource(
                R.dimen.box_separator_padding
            )
        )
    )
}
