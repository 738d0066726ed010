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
import com.zenvatra.newsreader.stirileprotv.ro.utils.LocaleProvider
import com.zenvatra.newsreader.stirileprotv.ro.utils.cleanText
import com.zenvatra.newsreader.stirileprotv.ro.utils.fontSizeResource

import formatting.ArticleDateFormatter

import screens.BoxRendererScreen

import theme.AppTypography

/**
 * Row with the formatted date, then the title. Homepage uses its own font sizes; every other
 * BoxRendererScreen value uses the inside-article sizes.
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
        // The locale is read on each composition, so the date text follows the current locale.
        val locale = LocaleProvider.currentLocale()
        val date = ArticleDateFormatter.format(
            articleSummary,
            locale)
        // This Row has no weights, so the date is measured first at its full width. The title gets
        // only the width that remains.
        Text(
            text = date,
            color = colorResource(R.color.colorBlueDark),
            fontSize = fontSizeResource(
                if (boxRendererScreen == BoxRendererScreen.Homepage) R.dimen.font_size_time_box_date
                else R.dimen.font_size_time_box_date_inside_article),
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.fontFamily()
        )
        // The horizontal padding keeps the title apart from the date. It also adds the same gap
        // after the title's trailing edge.
        Text(
            text = articleSummary.title.cleanText(),
            modifier = modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_time_box_item_between_date_and_title),
                ),
            color = colorResource(R.color.colorTextPrimary),
            fontSize = fontSizeResource(
                if (boxRendererScreen == BoxRendererScreen.Homepage) R.dimen.font_size_time_box_title
                else R.dimen.font_size_time_box_title_inside_article),
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.fontFamily()
        )
    }
}
