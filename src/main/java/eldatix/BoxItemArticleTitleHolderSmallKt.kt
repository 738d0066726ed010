/*
 * Draws a small article tile in one of two layouts, picked by the kind of BoxRenderer passed in.
 * The homepage layout is a row: on the left, a column with the picture, an optional overlay and a
 * label line; on the right, the title. The section layout puts the title on top, then a row with
 * the picture column on the left and a text column on the right holding the publish time and a
 * summary. Both layouts share BoxHolderSmallImage, so the picture gets the same width fraction and
 * ratio in each. Each call recomposes from the ArticleSummary alone and keeps no state of its own.
 */
package eldatix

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
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription
import boxrenderer.BoxRenderer
import app.ui.util.DateFormatter
import app.ui.util.HtmlUtils
import helpers.fontDimensionResource
import app.ui.shared.AppFontFamilies
import app.ui.shared.LabelPartnersBox

@Composable
fun BoxItemArticleTitleHolderSmall(modifier: Modifier, articleSummary: ArticleSummary, boxRendererScreen: BoxRenderer) {
    // Homepage and SummaryCardStyles share the homepage layout, and Section and SectionAlt share
    // the section layout. This is a when statement, so a renderer matching none of the four
    // branches emits nothing.
    when (boxRendererScreen) {
        is BoxRenderer.Homepage, is BoxRenderer.SummaryCardStyles -> BoxItemArticleTitleHolderSmallHomepageContent(modifier,articleSummary)
        is BoxRenderer.Section, is BoxRenderer.SectionAlt -> BoxItemArticleTitleHolderSmallSectionContent(modifier, articleSummary)
    }
}

@Composable
fun BoxItemArticleTitleHolderSmallHomepageContent(modifier: Modifier, articleSummary: ArticleSummary) {
    // An empty sectionName is not an error; the label below falls back to articleSummary.label
    // when it is empty.
    val sectionName = articleSummary.sectionName
    val title = truncateDescription(articleSummary.title)

    // The same margin is used on both sides so the tile lines up with the screen's guide line.
    val guideLinePadding = dimensionResource(R.dimen.margin_smaller)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = guideLinePadding,
                end = guideLinePadding
            ),
    ) {
        Column {
            // The caller's modifier is applied to the outer Row and again to this Box, the section
            // Text and the title, so any size or padding in it is applied at each of those levels.
            Box(modifier = modifier) {
                BoxHolderSmallImage(articleSummary.image)

                // The overlay is 11% of the Box's available width and kept square by
                // aspectRatio(1f). For example, 200 px of width gives a 22 x 22 px overlay centred
                // on the picture.
                if (articleSummary.hasVideo) {
                    Image(
                        painter = painterResource(id = R.drawable.ikona_play),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth(fraction = 0.11f)
                            .aspectRatio(1f)
                    )
                }
            }
            // The label row takes half the column's maximum width, matching the half-width picture
            // above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.5f),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // This is the only weighted child, so the partners Box is measured first at its
                // natural width and this Box gets all the remaining space; the value 2f only
                // matters relative to other weights.
                Box(modifier = Modifier.weight(2f)) {
                    // If sectionName is "" and label is "news", this shows "NEWS"; otherwise the
                    // section name is shown in upper case.
                    Text(
                        text = if (sectionName.isEmpty()) articleSummary.label.uppercase() else sectionName.uppercase(),
                        color = colorResource(R.color.label_small),
                        fontSize = fontDimensionResource(R.dimen.text_size_small),
                        fontWeight = FontWeight.Black,
                        fontFamily = AppFontFamilies.magistral,
                        modifier = modifier
                            .padding(top = dimensionResource(R.dimen.table_title_margin))
                    )
                }
                Box {
                    // The partners label is drawn only when its text is neither null nor empty;
                    // the surrounding Box stays in the row either way.
                    if (!articleSummary.labelPartners.text.isNullOrEmpty()) {
                        LabelPartnersBox(
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.grid_1)),
                            labelPartners = articleSummary.labelPartners
                        )
                    }
                }
            }
        }
        // The title is the Row's second child, so it sits to the right of the picture column and
        // starts after the footnote margin.
        Text(
            text = title,
            color = colorResource(R.color.star_full),
            fontSize = fontDimensionResource(R.dimen.title_grid_small),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.magistral,
            modifier = modifier.padding(start = dimensionResource(R.dimen.footnote_margin))
        )
    }
}

@Composable
fun BoxItemArticleTitleHolderSmallSectionContent(modifier:Modifier, articleSummary: ArticleSummary){
    // The context is read here because DateFormatter.formatTimestamp below needs it to build the
    // time text.
    val context = LocalContext.current

    val title = truncateDescription(articleSummary.title)
    val guideLinePadding = dimensionResource(R.dimen.margin_smaller)
    // Unlike the homepage layout, the title spans the full width above the picture row, using the
    // larger title size.
    Column {
        Text(
            text = title,
            fontSize = fontDimensionResource(R.dimen.title_grid_big),
            color = colorResource(R.color.star_full),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.magistral,
            modifier = modifier
                .padding(
                    start = guideLinePadding,
                    top = dimensionResource(R.dimen.margin_base),
                    end = guideLinePadding,
                    bottom = dimensionResource(R.dimen.margin_medium)
                )
        )

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = guideLinePadding,
                    end = guideLinePadding
                ),
        ) {
            Column {
                Box(modifier = modifier) {
                    BoxHolderSmallImage(articleSummary.image)

                    if (articleSummary.hasVideo) {
                        Image(
                            painter = painterResource(id = R.drawable.ikona_play),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxWidth(fraction = 0.11f)
                                .aspectRatio(1f)
                        )
                    }
                }

                // In this layout, the partners label sits under the picture, right-aligned within
                // the column, instead of sharing a row with a section label.
                if (!articleSummary.labelPartners.text.isNullOrEmpty()) {
                    LabelPartnersBox(
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.grid_1))
                            .align(Alignment.End),
                        labelPartners = articleSummary.labelPartners
                    )
                }
            }

            // The same margin is used on both sides so the text column stands apart from the
            // picture and from the right edge.
            Column(
                modifier = modifier
                    .padding(
                        start = dimensionResource(R.dimen.table_background_start_margin),
                        end =  dimensionResource(R.dimen.table_background_start_margin)
                    ),
            ) {
                // The publish time comes from DateFormatter using the locale it reports, so its
                // format follows that setting rather than this composable.
                Text(
                    text = DateFormatter.formatTimestamp(
                        context = context,
                        sourceTimestamp = articleSummary.publishedFrom,
                        locale = DateFormatter.getLocale()
                    ),
                    color = colorResource(R.color.label_small_gray),
                    fontSize = fontDimensionResource(R.dimen.navigation),
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppFontFamilies.magistral
                )

                // The summary is cut to 125 characters and further limited to five lines.
                Text(
                    text = HtmlUtils.htmlToText(articleSummary.summary)
                        .take(125),
                    color = colorResource(R.color.star_full),
                    fontSize = fontDimensionResource(R.dimen.title_grid_small),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamilies.magistral,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5
                )
            }
        }
    }
}

/**
 * The box takes half the available width and sets its height to width / 1.921. For example, 400 px
 * available gives 200 px wide and about 104 px high.
 */
@Composable
private fun BoxHolderSmallImage(imageUrl: String){
    Box(
        modifier = Modifier
            .fillMaxWidth(fraction = 0.5f)
            .aspectRatio(1.921f)

    ) {
        // The same 1.921 ratio is passed down so the loaded image fills the box that was sized
        // above.
        BoxArticleImage(
            imageUrl = imageUrl,
            aspectRatio = 1.921f
        )
    }
}
