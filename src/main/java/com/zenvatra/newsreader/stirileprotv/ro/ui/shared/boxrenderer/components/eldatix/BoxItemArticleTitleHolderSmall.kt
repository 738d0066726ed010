/*
 * Renders one small article item in a box layout, in one of two arrangements chosen by the screen
 * it appears on. Homepage and section screens get a row with the image on the left and the title
 * on the right, followed by an uppercase section or label line. Category2 and detail screens get
 * the title on top, then a row with the image beside the publish date and an HTML-stripped
 * summary. Both arrangements share the same image helper and the same centred video-play overlay,
 * and they read only the given ArticleSummary and app resources.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import java.util.Locale
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRendererScreen
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription
import app.ui.util.DateUtils
import app.ui.util.HtmlUtils

/**
 * Draws the article image at half the width offered to it, with height set by the 1.921 ratio; for
 * example, 360dp available gives a 180dp wide, about 93.7dp tall image.
 */
@Composable
private fun BoxHolderSmallImage(
    image : String)
{
    // The wrapper and BoxArticleImage use the same 1.921 ratio, so the slot reserved here matches
    // the picture drawn inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .aspectRatio(1.921f)
    ) {
        BoxArticleImage(url = image, aspectRatio = 1.921f)
    }
}

/**
 * Dispatches on the screen type; a screen that is neither Homepage, Section, Category2 nor Detail
 * matches no branch and renders nothing.
 */
@Composable
fun BoxItemArticleTitleHolderSmall(modifier: Modifier, articleSummary: ArticleSummary, boxRendererScreen: BoxRendererScreen)
{
    // Section is checked with `is`, so every Section subtype takes the homepage layout; the label
    // line inside it then tells SectionRoot apart from the others.
    if(boxRendererScreen is BoxRendererScreen.Homepage || boxRendererScreen is BoxRendererScreen.Section)
        BoxItemArticleTitleHolderSmallHomepageContent(modifier, articleSummary, boxRendererScreen)
   else if(boxRendererScreen is BoxRendererScreen.Category2 || boxRendererScreen is BoxRendererScreen.Detail)
    // This layout takes no screen argument because nothing inside it depends on the screen.
    BoxItemArticleTitleHolderSmallSectionContent(modifier, articleSummary)
}

/**
 * Emits two sibling nodes, the image-and-title row and the label text, so the caller's parent
 * layout decides how they stack.
 */
@Composable
fun BoxItemArticleTitleHolderSmallHomepageContent(modifier: Modifier, articleSummary: ArticleSummary, screen: BoxRendererScreen)
{
    // The row keeps the shared horizontal box padding on both sides; inside it the image box is
    // measured first, and the title gets the width that remains.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.padding_box_item_horizontal),
                end = dimensionResource(id = R.dimen.padding_box_item_horizontal)
            )
    ) {
        // A Box is used so the play icon can be layered over the image instead of placed beside
        // it.
        Box(
            modifier = modifier,
        ) {
            BoxHolderSmallImage(image = articleSummary.image)
            // The play icon is drawn only when the article has video, centred over the image and
            // sized at 11% of the width offered to the box.
            if (articleSummary.hasVideo) {
                Image(
                    painter = painterResource(id = R.drawable.ic_video_play),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(0.11f)
                )
            }
        }

        // The title sits right of the image with its own small start spacing, bold, in the
        // small-title font size.
        Text(
            text = truncateDescription(articleSummary.title),
            modifier = modifier
                .padding(start = dimensionResource(id = R.dimen.spacing_box_item_between_image_and_title_small)),
            color = colorResource(id = R.color.colorTextPrimary),
            fontSize = fontDimensionResource(R.dimen.font_size_box_small_title),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default
        )
    }

    // Homepage and section root show the section name, other screens the article label
    Text(
        text = if(screen == BoxRendererScreen.Section.SectionRoot || screen == BoxRendererScreen.Homepage) articleSummary.sectionName.uppercase(Locale.ROOT) else articleSummary.label.uppercase(Locale.ROOT),
        modifier = modifier
            .padding(
                start = dimensionResource(id = R.dimen.padding_box_item_horizontal),
                top = dimensionResource(id = R.dimen.space_box_item_small_between_image_and_section),
                end = dimensionResource(id = R.dimen.padding_box_item_horizontal)
            ),
        color = colorResource(id = R.color.box_section_name_color),
        fontSize = fontDimensionResource(R.dimen.font_size_box_small_section_name),
        fontWeight = FontWeight.Black,
        fontFamily = AppFontFamilies.default
    )
}

/**
 * Reads the composition's context for date formatting, then stacks the title above a row that
 * holds the image and a text column.
 */
@Composable
fun BoxItemArticleTitleHolderSmallSectionContent(modifier: Modifier, articleSummary: ArticleSummary)
{
    // The context is needed only by formatTimestamp below.
    val context = LocalContext.current

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // In this layout the title spans the full width above the image, with top and bottom
        // padding and the in-section font size, which differ from the homepage variant.
        Text(
            text = truncateDescription(articleSummary.title),
            modifier = modifier.padding(
                start = dimensionResource(id = R.dimen.padding_box_item_horizontal),
                top = dimensionResource(id = R.dimen.padding_top_box_article_small_image_title),
                end = dimensionResource(id = R.dimen.padding_box_item_horizontal),
                bottom = dimensionResource(id = R.dimen.padding_bottom_box_article_small_image_title)
            ),
            color = colorResource(id = R.color.colorTextPrimary),
            fontSize = fontDimensionResource(R.dimen.font_size_box_small_title_in_section),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default
        )

        // The image and the date-and-summary column share this row; the image is measured first,
        // so the column gets the remaining width.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.padding_box_item_horizontal),
                    end = dimensionResource(id = R.dimen.padding_box_item_horizontal)
                )
        ) {
            // This image box with its video overlay matches the one in the homepage layout.
            Box(
                modifier = modifier,
            ) {
                BoxHolderSmallImage(image = articleSummary.image)
                if (articleSummary.hasVideo) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_video_play),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth(0.11f)
                    )
                }
            }

            // The column carries the smaller image-to-text spacing on both sides and holds the
            // date above the summary.
            Column(
                modifier = modifier.padding(
                    start = dimensionResource(id = R.dimen.spacing_box_item_between_image_and_title_smaller),
                    end = dimensionResource(id = R.dimen.spacing_box_item_between_image_and_title_smaller)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The date is formatted with the locale from DateUtils.getLocale() rather than taken from
                // the composition.
                Text(
                    text = DateUtils.DateFormatter.formatTimestamp(context, articleSummary.publishedFrom, DateUtils.getLocale()),
                    color = colorResource(id = R.color.colorTextSecondaryDarker),
                    fontSize = fontDimensionResource(R.dimen.font_size_box_date),
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppFontFamilies.default
                )

                // The summary is converted from HTML to plain text through the HtmlUtils
                // extension, then capped at five lines with an ellipsis so long summaries cannot
                // grow the item.
                Text(
                    text = with(HtmlUtils) { articleSummary.summary.htmlToText() },
                    color = colorResource(id = R.color.colorTextPrimary),
                    fontSize = fontDimensionResource(R.dimen.font_size_box_small_title),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamilies.default,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5
                )
            }
        }
    }
}
