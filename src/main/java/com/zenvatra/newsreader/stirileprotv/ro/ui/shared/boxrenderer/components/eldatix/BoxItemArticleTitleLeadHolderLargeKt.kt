/*
 * Renders a large lead article entry as four sibling elements: an image box, a row with the
 * section name and date, a title and a summary derived from HTML. No wrapping container is
 * emitted, so the caller's layout stacks them. The entry matches the plain large holder up to the
 * title, then uses a different title colour and size and adds the summary. The caller's modifier
 * is applied to each element, and all dimensions, colours and fonts come from resources.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import java.util.Locale
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription
import app.ui.util.DateUtils
import app.ui.util.HtmlUtils

/**
 * Article title holder for large size in the box list
 */
@Composable
fun BoxItemArticleTitleLeadHolderLarge(
    modifier: Modifier,
    articleSummary: ArticleSummary
) {

    // Captured once for the date formatter below.
    val context = LocalContext.current

    // The play icon declared after the image is drawn over it, since a Box stacks its children in
    // declaration order.
    Box(
        modifier = modifier.padding(
            bottom = dimensionResource(id = R.dimen.padding_box_item_image_large_bottom)
        )
    ) {
        BoxArticleImage(
            url = articleSummary.image,
            aspectRatio = 1.781f
        )

        // Only video articles get the centred icon, sized to 0.33 of the box width (about 119dp of
        // 360dp) and given no accessibility description.
        if (articleSummary.hasVideo) {
            Image(
                painterResource(id = R.drawable.ic_video_play),
                null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.33f),
            )
        }
    }

    Row(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.padding_box_item_horizontal))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1 gives the section name whatever width the date leaves; the name wraps to two
        // lines, then ellipsizes, and Locale.ROOT keeps the upper-casing independent of the device
        // language.
        Text(
            text = articleSummary.sectionName.uppercase(Locale.ROOT),
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.box_section_name_color),
            fontSize = fontDimensionResource(R.dimen.font_size_box_large_section_name),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // The date has no weight, so it keeps its natural width and a long section name never
        // pushes it off the row.
        Text(
            text = DateUtils.DateFormatter.formatTimestamp(
                context,
                articleSummary.publishedFrom,
                DateUtils.getLocale()
            ),
            modifier = Modifier,
            color =  colorResource(id =R.color.colorTextSecondaryDarker) ,
            fontSize = fontDimensionResource(R.dimen.font_size_box_date),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default
        )
    }

    // Uses the lead-specific colour and size resources; unlike the summary, it has no line limit
    // beyond what truncateDescription leaves.
    Text(
        text = truncateDescription(articleSummary.title),
        modifier = modifier.padding(
            start = dimensionResource(id = R.dimen.padding_box_item_horizontal),
            top = dimensionResource(id = R.dimen.padding_box_item_text_title_top),
            end = dimensionResource(id = R.dimen.padding_box_item_horizontal),
            bottom = dimensionResource(id = R.dimen.padding_box_item_text_title_bottom)
        ),
        color = colorResource(id = R.color.box_large_title_lead_color),
        fontSize = fontDimensionResource(R.dimen.font_size_box_large_title),
        fontWeight = FontWeight.Medium,
        fontFamily = AppFontFamilies.default
    )

     // Only horizontal padding is added, so the gap above comes from the title's bottom padding;
     // text beyond five lines is cut with an ellipsis.
     Text(
        // Summary is converted by an extension declared inside HtmlUtils, using its default options
        text = with(HtmlUtils) { articleSummary.summary.htmlToText() },
        modifier = modifier.padding(
            start = dimensionResource(id = R.dimen.padding_box_item_horizontal),
            end = dimensionResource(id = R.dimen.padding_box_item_horizontal)
        ),
        color = colorResource(id = R.color.colorTextSecondary),
        fontSize = fontDimensionResource(R.dimen.font_size_box_large_summary),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamilies.default,
        overflow = TextOverflow.Ellipsis,
        maxLines = 5
    )
}
