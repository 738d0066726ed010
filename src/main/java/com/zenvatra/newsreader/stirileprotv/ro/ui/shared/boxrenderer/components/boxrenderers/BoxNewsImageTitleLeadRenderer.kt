/*
 * Renders an image, title and lead news box as one large item per article summary. Each item sits
 * between two vertical spacers, and tapping it passes that summary to onClick. An empty summaries
 * list emits nothing.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers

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
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix.BoxItemArticleTitleLeadHolderLarge

@Composable
fun BoxNewsImageTitleLeadRenderer(newsBoxImageTitleLead: NewsBoxImageTitleLead, onClick: (ArticleSummary) -> Unit) {
    // One remembered interaction source is shared by every item. With a null indication, taps show
    // no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Spacers come both before and after each item, so two adjacent items are separated by twice
    // padding_box_vertical.
    newsBoxImageTitleLead.summaries.forEach { summary ->
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_box_vertical)))

        BoxItemArticleTitleLeadHolderLarge(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { onClick(summary) },
            articleSummary = summary
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_box_vertical)))
    }
}
