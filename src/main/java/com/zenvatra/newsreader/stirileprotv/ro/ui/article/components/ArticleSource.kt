/*
 * Renders an article's attribution block as two left-aligned rows, each pairing a regular-weight
 * label with a bold blue value: first the source names, then the publication time. All four texts
 * share one font size resource and the default app font family, so changing that dimension resizes
 * the whole block.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import androidx.compose.ui.platform.LocalContext
import app.ui.shared.AppFontFamilies
import app.ui.util.DateUtils
import app.ui.util.fontDimensionResource

@Composable
fun ArticleSource(modifier: Modifier, publishedAt: Long, source: List<String>) {
    Column(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.article_source_horizontal_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No spacer separates label and value; the two texts sit directly side by side.
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // Label
            Text(
                text = stringResource(id = R.string.label_article_source_name),
                color = colorResource(R.color.colorTextPrimary),
                fontSize = fontDimensionResource(R.dimen.article_source_label_text_size_),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default
            )

            // Names are joined with a comma and no space, e.g. ["A", "B"] shows as "A,B"; an empty
            // list leaves the value empty next to its label.
            Text(
                text = source.joinToString(","),
                color = colorResource(R.color.colorBlueDark),
                fontSize = fontDimensionResource(R.dimen.article_source_label_text_size_),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.default
            )

        }
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = R.string.label_article_published_at),
                color = colorResource(R.color.colorTextPrimary),
                fontSize = fontDimensionResource(R.dimen.article_source_label_text_size_),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default
            )

            // The date is formatted with DateUtils' locale each time this composes.
            Text(
                text = DateUtils.DateFormatter.formatTimestamp(LocalContext.current, publishedAt, DateUtils.getLocale()),
                color = colorResource(R.color.colorBlueDark),
                fontSize = fontDimensionResource(R.dimen.article_source_label_text_size_),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.default
            )
        }

    }

}
