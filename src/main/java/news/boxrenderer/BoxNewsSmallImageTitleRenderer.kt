/*
 * Draws one news box as a sequence of composables. First comes an optional uppercase title with a
 * separator under it. Each article summary follows, drawn by renderArticleTitleHolderSmall and
 * made clickable, with separators between entries and ad units placed in between. A spacer ends
 * the box. The BoxRenderer variant decides the title's top padding and its alignment. One
 * remembered MutableInteractionSource serves every article's click target, and no ripple
 * indication is drawn. Ads are left out when hideAds is true or the box has no ad units.
 */
package news.boxrenderer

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
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import eldatix.renderArticleTitleHolderSmall
import ads.render
import rendering.BoxRenderer
import separators.newsSeparator
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSmallImageTitle
import java.util.Locale

/**
 * onClick receives the tapped ArticleSummary. Only the title section depends on BoxRenderer; the
 * same renderer is passed on unchanged to each article holder.
 */
@Composable
fun BoxNewsSmallImageTitleRenderer(newsBoxSmallImageTitle: NewsBoxSmallImageTitle,
                                   boxRendererScreen: BoxRenderer,
                                   onClick: (ArticleSummary) -> Unit,
                                   hideAds: Boolean) {

    //title -----------------------------------------------------------
    newsBoxSmallImageTitle.title?.let { boxTitle ->
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.text_padding),
                    top = if (boxRendererScreen is BoxRenderer.Default ||
                        boxRendererScreen is BoxRenderer.SummaryCardStyles
                    ) {
                        // Default and SummaryCardStyles get the larger top gap above the title.
                        dimensionResource(R.dimen.double_margin)
                    } else when (boxRendererScreen) {
                        is BoxRenderer.Compact, is BoxRenderer.Wide -> {
                            // Compact and Wide get big_margin. Any other renderer reaching this
                            // branch throws NoWhenBranchMatchedException during composition.
                            dimensionResource(R.dimen.big_margin)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    },
                    end = dimensionResource(R.dimen.text_padding)),
            color = colorResource(id = R.color.dark_red_text_color),
            fontFamily = AppFontFamilies.instance.fontFamily(),
            fontSize = fontDimensionResource(id = R.dimen.sarbatoare),
            fontWeight = FontWeight.Normal,
            textAlign = when (boxRendererScreen) {
                // A null alignment lets Text use its default start alignment for Compact and Wide.
                // Default and SummaryCardStyles centre the title, matching their larger top
                // padding.
                BoxRenderer.Compact, BoxRenderer.Wide -> null
                is BoxRenderer.Default, is BoxRenderer.SummaryCardStyles -> TextAlign.Center
            },
            overflow = TextOverflow.Ellipsis,
            text = boxTitle.uppercase(Locale.ROOT),
            maxLines = 1
        )

        // This is the separator under the title. Both branches below resolve to the same margin
        // dimension, so the vertical gap is currently the same for every renderer.
        newsSeparator(
            Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.text_padding),
                    vertical = when (boxRendererScreen) {
                        is BoxRenderer.Default, is  BoxRenderer.SummaryCardStyles -> {
                            dimensionResource(R.dimen.margin)
                        }
                        is BoxRenderer.Compact, is BoxRenderer.Wide -> {
                            dimensionResource(R.dimen.margin)
                        }
                    }
                )
        )
    }


    //summaries -------------------------------------------------------
    val interactionSource = remember { MutableInteractionSource() }
    // This is a plain local var, not remembered state, so ad rotation restarts from the first unit
    // on every recomposition.
    var adUnitsIndex = 0
    // The clickable modifier is built per article, so each closure captures its own
    // articleSummary.
    newsBoxSmallImageTitle.summaries.forEachIndexed { index, articleSummary ->
        renderArticleTitleHolderSmall(
            Modifier.clickable(
                enabled = true,
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onClick(articleSummary)
                }
            ),
            articleSummary,
            boxRendererScreen
        )

        // Separators and ads go only between entries. Nothing follows the last one, so a box with
        // a single summary never shows an ad.
        if (index != newsBoxSmallImageTitle.summaries.lastIndex) {
            // Inner separators use small_padding vertically, which is tighter than the separator
            // under the title.
            newsSeparator(
                Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.text_padding),
                        vertical = dimensionResource(R.dimen.small_padding)
                    )
            )

            // an ad unit follows the first article and every fourth one, cycling through the box's ad units
            if ((index == 0 || (index % 4 == 0)) && newsBoxSmallImageTitle.adUnits.isNotEmpty() && !hideAds) {
                // This wraps around once every unit has been used. For example, with 10 summaries
                // and 2 ad units, indices 0, 4 and 8 qualify (the lastIndex is 9), giving units 0,
                // 1 and then 0 again.
                if (adUnitsIndex == newsBoxSmallImageTitle.adUnits.size) {
                    adUnitsIndex = 0
                }
                // The post-increment renders the current unit and then advances the cursor for the
                // next ad slot.
                render(newsBoxSmallImageTitle.adUnits[adUnitsIndex++])
            }
        }
    }

    //spacer ----------------------------------------------------------
    Spacer(
        modifier = Modifier.height(
            dimensionResource(R.dimen.margin)
        ))
}
