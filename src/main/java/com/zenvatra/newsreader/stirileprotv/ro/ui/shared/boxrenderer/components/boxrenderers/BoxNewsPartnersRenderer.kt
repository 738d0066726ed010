/*
 * Renders a partners box: an optional centered, uppercased title with a separator, then the
 * article summaries two to a row, then a fixed vertical gap. BoxNewsPartnersRenderer calls
 * PartnersHeader first, so the header sits above the grid. Each card passes its own summary's url
 * to onClick. The grid walks the summary list by index in steps of two, so a list of odd length
 * ends with a single card at half width.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxPartners
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix.BoxItemArticlePartnersHolderMedium
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.NewsSeparator

/**
 * Emits the header, the grid column and the spacer side by side with no wrapping layout, so the
 * caller's container decides how they stack.
 */
@Composable
fun BoxNewsPartnersRenderer(newsBoxPartners: NewsBoxPartners, onClick: (String) -> Unit) {

    PartnersHeader(newsBoxPartners)

    // Shared by all items; clicks are shown without indication
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.padding_box_partners_horizontal)) ){

        // Two summaries per row
        for (index in newsBoxPartners.summaries.indices step 2) {

            val item = newsBoxPartners.summaries[index]
            // getOrNull gives null past the end: five summaries visit indices 0, 2 and 4, and at 4
            // there is no partner, so that row holds one card.
            val itemNext = newsBoxPartners.summaries.getOrNull(index+1)
            Row (
                modifier = Modifier.fillMaxWidth()
            ) {
                // The first card takes half the row's width, and the second card's
                // fillMaxWidth(1f) then fills whatever width the row has left.
                BoxItemArticlePartnersHolderMedium(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(end = dimensionResource(id = R.dimen.padding_box_item_partners_end))
                        .clickable(interactionSource = interactionSource, indication = null) { onClick(item.url) },
                    articleSummary = item )

                itemNext?.let {
                    BoxItemArticlePartnersHolderMedium(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(start = dimensionResource(id = R.dimen.padding_box_item_partners_start))
                            .clickable(interactionSource = interactionSource, indication = null) { onClick(itemNext.url) },
                        articleSummary = itemNext )
                }
            }
        }
    }

    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.box_separator_padding)))
}

@Composable
fun PartnersHeader(newsBoxPartners: NewsBoxPartners) {
    // A null title skips both the text and the separator, so the grid starts at the top of the
    // box.
    newsBoxPartners.title?.let { title ->
        Text(
            text = title.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.box_section_name_color),
            fontSize = fontDimensionResource(R.dimen.font_size_section_name),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
            textAlign = TextAlign.Center
        )
        NewsSeparator(
            modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.padding_box_partners_label_horizontal),
            vertical = dimensionResource(id = R.dimen.box_separator_padding)) )
    }
}
