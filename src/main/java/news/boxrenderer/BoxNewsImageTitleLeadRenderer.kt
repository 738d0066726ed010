/*
 * Renders each article summary of a title-and-lead box as a large item, in list order, with one
 * thin spacer above and one below. Tapping an item passes its summary to onClick. An empty
 * summaries list emits nothing.
 */
package news.boxrenderer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxImageTitleLead
import eldatix.BoxItemArticleTitleLeadHolderLarge

@Composable
fun render(
    newsBoxImageTitleLead: NewsBoxImageTitleLead,
    onClick: (ArticleSummary) -> Unit
) {
    // One remembered interaction source is shared by every item. Because indication is null, taps
    // show no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // Spacers sit above and below each item, so two neighbouring items are separated by two
    // padding_1 gaps.
    newsBoxImageTitleLead.summaries.forEach { summary ->
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_1)))
        BoxItemArticleTitleLeadHolderLarge.Render(
            modifier =
                Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // The summary is the one captured for this item, so each tap reports its
                        // own article.
                        onClick.invoke(summary)
                    },
            articleSummary = summary
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_1)))
    }
}
