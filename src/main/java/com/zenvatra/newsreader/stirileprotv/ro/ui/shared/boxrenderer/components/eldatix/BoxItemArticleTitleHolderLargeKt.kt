/*
 * Renders one large article entry in a box list as three sibling elements: an image box, a row
 * with the section name and date, and a title. No wrapping layout is emitted, so the caller's
 * container stacks them. The caller's modifier is applied to each of the three, and every size,
 * colour and font comes from resources.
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

/**
 * Article title holder for large size in the box list
 */
@Composable
fun BoxItemArticleTitleHolderLarge(
    modifier: Modifier,
    articleSummary: ArticleSummary
) {
    // Read once here and passed to the date formatter in the row below.
    val context = LocalContext.current

    // Children of a Box are drawn in declaration order, so the play icon declared after the image
    // sits on top of it.
    Box(
        modifier = modifier.padding(
            bottom = dimensionResource(id = R.dimen.padding_box_item_image_large_bottom)
        )
    ) {
        BoxArticleImage(
            url = articleSummary.image,
            aspectRatio = 1.781f
        )

        if (articleSummary.hasVideo) {
            // Drawn centred at 0.33 of the box width, for example about 119dp in a 360dp box; the
            // null content description keeps accessibility services from announcing it.
            Image(
                painterResource(id = R.drawable.ic_video_play),
                null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.33f),
            )
        }
    }

    // Section name and date share one line, and the date keeps its full width.
    Row(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.padding_box_item_horizontal))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start

    ) {
        // The date has no weight, so it is measured first and the weighted section name gets the
        // rest of the row; a long name wraps to two lines, then ends in an ellipsis. Locale.ROOT
        // keeps the upper-casing the same whatever the device language.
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

    // No maxLines is set, so the title's height is limited only by what truncateDescription
    // returns.
    Text(
        text = truncateDescription(articleSummary.title),
        modifier = modifier.padding(
            start = dimensionResource(id = R.dimen.padding_box_item_horizontal),
            top = dimensionResource(id = R.dimen.padding_box_item_text_title_top),
            end = dimensionResource(id = R.dimen.padding_box_item_horizontal),
            bottom = dimensionResource(id = R.dimen.padding_box_item_text_title_bottom)
        ),
        color = colorResource(id = R.color.colorTextPrimary),
        fontSize = fontDimensionResource(R.dimen.font_size_box_image_title_large),
        fontWeight = FontWeight.Medium,
        fontFamily = AppFontFamilies.default
    )
}
