/*
 * Renders each article summary of an image-title box as a large title item, in list order, framed
 * by thin spacers. A tap passes that item's summary to onClick. An empty list emits nothing.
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
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxImageTitle
import eldatix.BoxItemArticleTitleHolderLarge

@Composable
fun render(
    newsBoxImageTitle: NewsBoxImageTitle,
    onClick: (ArticleSummary) -> Unit
) {
    // Every item shares this remembered source, and with no indication a tap draws nothing.
    val interactionSource = remember { MutableInteractionSource() }
    // Each item gets its own spacer pair, so adjacent items end up two padding_1 gaps apart.
    newsBoxImageTitle.summaries.forEach { summary ->
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_1)))
        BoxItemArticleTitleHolderLarge.Render(
            modifier = Modifier
                .clickable(interactionSource = interactionSource, indication = null) {
                    // The summary passed is the one captured for this item.
                    onClick.invoke(summary)
                },
            articleSummary = summary,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_1)))
    }
}
