/*
 * Draws one time-title news box as a sequence of composables: an optional uppercased heading with
 * a separator, one clickable article row per summary, then a full-width "see more" button and a
 * bottom spacer. Nothing is handled here; article taps go out through onArticleClick, and button
 * taps through onSeeMoreNewsClick with the whole box. The screen value controls only the heading's
 * alignment and is passed on to each article row.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix.BoxItemArticleTimeTitleHolder
import java.util.Locale
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRendererScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.NewsSeparator
import app.ui.util.letterSpacingDimensionResource
import app.ui.shared.SharedInteractionSource

/**
 * The caller's layout arranges these composables, because they are emitted one after another with
 * no container of their own.
 */
@Composable
fun BoxNewsTimeTitleRenderer(
    boxRendererScreen: BoxRendererScreen,
    newsBoxTimeTitle: NewsBoxTimeTitle,
    onArticleClick: (ArticleSummary) -> Unit,
    onSeeMoreNewsClick: (NewsBoxTimeTitle) -> Unit
) {
    // When the title is null, both the heading and its separator are skipped, and the box starts
    // with its first article. The null check smart-casts the title, so uppercase needs no null
    // assertion.
    if (newsBoxTimeTitle.title != null) {
        // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
        Text(
            text = newsBoxTimeTitle.title.uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_box_time_item_text_title_horizontal)
                ),
            color = colorResource(id = R.color.box_section_name_color),
            fontSize = fontDimensionResource(R.dimen.font_size_section_name),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default,
            textAlign = when (boxRendererScreen) {
                // Because this when is used as an expression, it must cover every
                // BoxRendererScreen case, so a new screen type has to be added here. Only a
                // Section screen centres the heading; a null alignment leaves the Text default.
                BoxRendererScreen.Detail,
                BoxRendererScreen.Homepage,
                BoxRendererScreen.Category2 -> null
                is BoxRendererScreen.Section -> TextAlign.Center
            }
        )
        NewsSeparator(modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.padding_box_item_horizontal),
            vertical = dimensionResource(
                id = R.dimen.box_separator_padding
            )
        ))
    }
    // One remembered source is shared by every article row. With indication set to null, pressing
    // a row shows no ripple.
    val buttonInteraction = remember { MutableInteractionSource() }
    // An empty summaries list gives no rows, but the button below is still drawn.
    newsBoxTimeTitle.summaries.forEach { article ->
        BoxItemArticleTimeTitleHolder(
            modifier = Modifier.clickable(
                interactionSource = buttonInteraction,
                indication = null,
                onClick = { onArticleClick(article) }
            ),
            articleSummary = article,
            boxRendererScreen = boxRendererScreen
        )
        // Every row gets a dimmed separator after it, including the last one, so that separator
        // sits directly above the button.
        NewsSeparator(modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.padding_box_item_horizontal),
            vertical = dimensionResource(
                id = R.dimen.box_separator_padding
            )
        ), isDimmed = true)
    }

    // The button background is black at 0.7 alpha, so 30% of what lies behind shows through.
    val buttonColors =  ButtonDefaults.buttonColors(
        backgroundColor = Color.Black.copy(alpha = 0.7f)
    )
    val buttonInteractionSource = SharedInteractionSource()
    val buttonShape = RectangleShape
    // The border width and colour come from resources, and the shape is a plain rectangle.
    val buttonBorderStroke = BorderStroke(
        dimensionResource(id = R.dimen.box_item_time_title_button_border_stroke),
        colorResource(id = R.color.colorBlueDark)
    )
    val buttonPaddingHorizontal = dimensionResource(id = R.dimen.box_item_time_title_button_padding_horizontal)
    // The callback gets the whole box rather than one article, so the caller can tell which box's
    // "see more" was pressed.
    Button(
        onClick = {
            onSeeMoreNewsClick.invoke(newsBoxTimeTitle)
                  },
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.box_item_time_title_button_height))
            .padding(
                horizontal = buttonPaddingHorizontal
            ),
        interactionSource = buttonInteractionSource,
        elevation = null,
        shape = buttonShape,
        border = buttonBorderStroke,
        colors = buttonColors
    ) {
        Text(
            text = stringResource(id = R.string.box_item_time_title_button_text),
            color = colorResource(id = R.color.box_section_name_color),
            fontSize = fontDimensionResource(R.dimen.font_size_time_box_button_text),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default,
            letterSpacing = letterSpacingDimensionResource(R.dimen.box_time_item_button_text_letter_spacing)
        )
    }

    // The trailing gap uses the same size as the separator's vertical padding.
    Spacer(
        modifier = Modifier.height(dimensionResource(id = R.dimen.box_separator_padding))
    )
}
