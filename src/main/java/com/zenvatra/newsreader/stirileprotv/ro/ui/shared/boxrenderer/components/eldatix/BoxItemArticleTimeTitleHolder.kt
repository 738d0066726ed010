/*
 * Renders one row of a time-ordered list: the article's publish date, formatted by DateUtils with
 * its locale, followed by the bold title. Each text takes its font size from whether
 * boxRendererScreen is the homepage or any other screen. The caller's modifier is the base for
 * both the Row and the title Text. The row fills the available width and is padded on both sides.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary


import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRendererScreen
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription
import app.ui.util.DateUtils


/**
 * modifier has no default, so every caller must pass one.
 */
@Composable
fun BoxItemArticleTimeTitleHolder(
    modifier: Modifier,
    articleSummary: ArticleSummary,
    boxRendererScreen: BoxRendererScreen) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding_box_item_horizontal),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The locale is looked up and the date is formatted again on every recomposition of the
        // row.
        val locale = DateUtils.getLocale()
        val date = DateUtils.DateFormatter.formatWithPattern(articleSummary.publishedFrom, locale)
        // Only BoxRendererScreen.Homepage uses the homepage date size. Every other value falls
        // back to the inside-article size.
        Text(
            text = date,
            color = colorResource(R.color.colorBlueDark),
            fontSize = fontDimensionResource(
                if (boxRendererScreen == BoxRendererScreen.Homepage) R.dimen.font_size_time_box_date
                else R.dimen.font_size_time_box_date_inside_article),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamilies.default
        )
        // The title starts from the caller's modifier, just as the Row does. Horizontal padding is
        // added at both its start and its end, and the start padding sets the gap after the date.
        // Font size follows the same Homepage-or-other rule as the date.
        Text(
            text = truncateDescription(articleSummary.title),
            modifier = modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_time_box_item_between_date_and_title),
                ),
            color = colorResource(R.color.colorTextPrimary),
            fontSize = fontDimensionResource(
                if (boxRendererScreen == BoxRendererScreen.Homepage) R.dimen.font_size_time_box_title
                else R.dimen.font_size_time_box_title_inside_article),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default
        )
    }
}
