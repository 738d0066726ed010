/*
 * Renders one partner-article card as a top-aligned column: an uppercased label, an image at a
 * 1.85:1 aspect ratio, and the title passed through truncateDescription. The caller's modifier
 * goes only on the outer column, and that column is sized to wrap its content. The three children
 * each start from a fresh Modifier, so padding or size set by the caller applies once to the card
 * and is not repeated on the label or the title. Colors, font sizes and paddings all come from app
 * resources.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription


@Composable
fun BoxItemArticlePartnersHolderMedium(
    modifier: Modifier = Modifier,
    articleSummary: ArticleSummary
) {
    // wrapContentSize lets the card's width follow the widest child, within the constraints given
    // by the parent.
    Column(
        modifier = modifier
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kotlin's uppercase() is locale-invariant, so the label's case mapping does not follow
        // the device language. Vertical padding separates the label from the edge above it and
        // from the image below.
        Text(
            text = articleSummary.label.uppercase(),
            modifier =  Modifier
                .padding(
                    top = dimensionResource(R.dimen.padding_box_item_partners_text_label_top),
                    bottom = dimensionResource(R.dimen.padding_box_item_partners_text_label_bottom)
                ),
            color = colorResource(R.color.colorBlueDark),
            fontSize = fontDimensionResource(R.dimen.font_size_box_partners_label_text),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default
        )
        // The image sits between the label and the title and keeps a 1.85:1 ratio.
        BoxArticleImage(url = articleSummary.image, aspectRatio = 1.85f)
        // IntrinsicSize.Max sizes the title to the width its text needs without wrapping. Inside
        // the wrap-content column, a long title can therefore widen the card up to the parent's
        // maximum width instead of wrapping early.
        Text(
            text = truncateDescription(articleSummary.title),
            modifier =  Modifier
                .width(IntrinsicSize.Max)
                .padding(
                    top = dimensionResource(R.dimen.padding_box_item_partners_text_title_top)
                ),
            color = colorResource(R.color.colorTextPrimary),
            fontSize = fontDimensionResource(R.dimen.font_size_box_partners_title_text),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default
        )
    }
}
