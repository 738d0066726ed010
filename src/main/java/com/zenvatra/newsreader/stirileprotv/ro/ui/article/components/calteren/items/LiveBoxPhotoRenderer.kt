/*
 * Renders one live-feed photo entry as a bordered card with a formatted timestamp, an optional
 * bold title, a tappable image and an optional source credit. Whether item.source is empty decides
 * two things: the image's bottom padding and whether the credit line is drawn, so those two checks
 * must stay in step. Image taps are throttled inside a composed modifier and passed to onImageTap
 * with the photo's filename, both as the tapped item and as a one-element list.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxPhoto
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage

import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription
import app.ui.util.DateUtils
import androidx.compose.ui.platform.LocalContext


/**
 * The second callback argument is the list of filenames the tap belongs to; this renderer always
 * passes a list holding only its own filename.
 */
@Composable
internal fun LiveBoxPhotoRenderer(
    item: LiveBoxPhoto,
    onImageTap: (filename: String, filenames: List<String>) -> Unit,
) {
    // Top padding is zero, so the gap between stacked cards comes only from bottom padding.
    // Background and border are applied after padding, so both are drawn inside the padded area
    // rather than under it.
    Box(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.live_article_box_horizontal_padding),
                top = 0.dp,
                end = dimensionResource(R.dimen.live_article_box_horizontal_padding),
                bottom = dimensionResource(R.dimen.live_article_box_vertical_padding),
            )
            .fillMaxWidth()
            .background(colorResource(R.color.live_article_box_background_color))
            .border(
                border =
                BorderStroke(
                    dimensionResource(R.dimen.live_article_box_background_border_width),
                    colorResource(R.color.live_article_box_background_border_color),
                ),
            ),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The timestamp is formatted with the current Context and the locale from DateUtils on
            // every recomposition.
            Text(
                text = DateUtils.DateFormatter.formatTimestamp(LocalContext.current, item.timestamp, DateUtils.getLocale()),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.live_article_photo_padding_start),
                        top = dimensionResource(R.dimen.live_article_photo_padding_top),
                    ),
                color = colorResource(R.color.live_article_box_date_color),
                fontSize = fontDimensionResource(R.dimen.live_article_photo_date_font_size),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default,
            )

            // A null title and an empty title are handled the same way: the Text and its padding
            // are skipped, so no blank row is left above the image.
            if (!item.title.isNullOrEmpty()) {
                // Any shortening by truncateDescription happens before layout; Ellipsis only takes
                // effect if the laid-out text still overflows its constraints.
                Text(
                    text = truncateDescription(item.title),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.live_article_photo_title_padding_start),
                            top = dimensionResource(R.dimen.live_article_photo_title_padding_top),
                            end = dimensionResource(R.dimen.live_article_photo_title_padding_end),
                        ),
                    color = colorResource(R.color.colorTextPrimary),
                    fontSize = fontDimensionResource(R.dimen.live_article_photo_title_font_size),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilies.default,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            val imagePaddingTop = dimensionResource(R.dimen.live_article_photo_image_padding_top)
            val imagePaddingStart = dimensionResource(R.dimen.live_article_photo_image_padding_start)
            val imagePaddingEnd = dimensionResource(R.dimen.live_article_photo_image_padding_end)
            // For example, an empty source picks the without_source dimension, because no credit
            // line follows the image.
            val imagePaddingBottom =
                if (item.source.isNotEmpty()) {
                    dimensionResource(R.dimen.live_article_photo_image_padding_bottom_with_source)
                } else {
                    dimensionResource(R.dimen.live_article_photo_image_padding_bottom_without_source)
                }

            BoxArticleImage(
                modifier = Modifier
                    .padding(
                        start = imagePaddingStart,
                        top = imagePaddingTop,
                        end = imagePaddingEnd,
                        bottom = imagePaddingBottom,
                    )
                    .composed {
                        // composed gives each use of this modifier its own remembered state.
                        // Because lastClickTime starts at 0, the first tap always passes the
                        // check, since the current time minus 0 is far above 400.
                        var lastClickTime by remember { mutableStateOf(0L) }
                        // A null indication means the tap shows no ripple or other visual
                        // feedback.
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) {
                            // Ignore taps that come within 400 ms of the previous accepted one
                            val now = System.currentTimeMillis()
                            // For example, after a tap accepted at 1000 ms, a tap at 1300 gives
                            // 300 and is dropped, and a tap at 1450 gives 450 and is accepted. A
                            // dropped tap does not move lastClickTime, so the window always counts
                            // from the last accepted tap.
                            if (now - lastClickTime < 400) return@clickable
                            // The time is recorded before the callback runs, so a slow or throwing
                            // callback still counts as an accepted tap.
                            lastClickTime = now
                            // The same filename also serves as the image URL below, so the
                            // callback gets exactly the value that was loaded.
                            onImageTap(item.filename, listOf(item.filename))
                        }
                    },
                url = item.filename,
                aspectRatio = 1.922f,
            )

            // This uses the same condition as the bottom-padding choice above; changing one
            // without the other leaves the wrong spacing under the image.
            if (item.source.isNotEmpty()) {
                // The source is passed as a format argument to the string resource, so the
                // surrounding wording comes from the resource and not from the data.
                Text(
                    text = stringResource(id = R.string.live_article_photo_box_source, item.source),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.live_article_photo_source_padding_start),
                            top = dimensionResource(R.dimen.live_article_photo_source_padding_top),
                            end = dimensionResource(R.dimen.live_article_photo_source_padding_end),
                            bottom = dimensionResource(R.dimen.live_article_photo_source_padding_bottom),
                        ),
                    color = colorResource(R.color.colorTextPrimary),
                    fontSize = fontDimensionResource(R.dimen.live_article_photo_source_font_size),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilies.default,
                )
            }
        }
    }
}
