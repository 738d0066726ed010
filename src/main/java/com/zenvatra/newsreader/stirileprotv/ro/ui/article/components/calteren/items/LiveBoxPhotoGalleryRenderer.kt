/*
 * Renders one live-article photo gallery entry as a bordered card: a formatted timestamp, a
 * tappable cover built from the first gallery image with arrow and thumbnail overlays and fixed
 * resource text, and an optional title. Tapping the cover passes the cover filename and every
 * image filename, in gallery order, to the caller's onImageTap. A remembered timestamp drops
 * repeat taps that come within 400 ms. All sizes, colours and texts come from app resources.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxPhotoGallery
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage

import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import app.ui.util.DateUtils
import androidx.compose.ui.platform.LocalContext
import app.ui.util.emptyUrl

/**
 * Draws no gallery itself; which viewer opens, and at which image, is left to onImageTap.
 */
@Composable
fun LiveBoxPhotoGalleryRenderer(
    item: LiveBoxPhotoGallery,
    onImageTap: (initial: String, images: List<String>) -> Unit,
) {
    // The first image doubles as the cover. With an empty images list, the code falls back to
    // emptyUrl(), so the cover and the callback still get a value, but the callback then receives
    // an empty list.
    val filename = item.images.firstOrNull()?.filename ?: emptyUrl()

    // Used with indication = null below, so the cover takes clicks without showing a press effect;
    // it is remembered so it survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Holds the time of the last accepted tap. Starting at 0 lets the first tap always pass,
    // because the current time minus 0 is far above 400. It resets if this item leaves the
    // composition.
    var lastClickTime by remember { mutableStateOf(0L) }

    // Padding comes before background and border, so the gap lies outside the painted card. With
    // no top padding, the space between stacked cards comes only from the bottom padding.
    Box(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.live_article_box_horizontal_padding),
                top = 0.dp,
                end = dimensionResource(id = R.dimen.live_article_box_horizontal_padding),
                bottom = dimensionResource(id = R.dimen.live_article_box_vertical_padding),
            )
            .fillMaxWidth()
            .background(colorResource(R.color.live_article_box_background_color))
            .border(
                BorderStroke(
                    dimensionResource(id = R.dimen.live_article_box_background_border_width),
                    colorResource(id = R.color.live_article_box_background_border_color),
                ),
            ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // The timestamp is formatted with the current context and the locale from
            // DateUtils.getLocale().
            Text(
                text = DateUtils.DateFormatter.formatTimestamp(LocalContext.current, item.timestamp, DateUtils.getLocale()),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.live_article_photo_gallery_padding_start),
                        top = dimensionResource(id = R.dimen.live_article_photo_gallery_padding_top),
                    ),
                color = colorResource(id = R.color.live_article_box_date_color),
                fontSize = fontDimensionResource(R.dimen.live_article_photo_gallery_date_font_size),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default,
            )

            // Padding comes before clickable here, so the padded margin around the cover does not
            // react to taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.live_article_photo_gallery_image_padding_start),
                        top = dimensionResource(id = R.dimen.live_article_photo_gallery_image_padding_top),
                        end = dimensionResource(id = R.dimen.live_article_photo_gallery_image_padding_end),
                        bottom = dimensionResource(id = R.dimen.live_article_photo_gallery_image_padding_bottom),
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        // The wall-clock time is compared with the last accepted tap to debounce
                        // bursts.
                        val now = System.currentTimeMillis()
                        // Taps less than 400 ms after the last accepted tap are dropped. For
                        // example, with an accepted tap at 10000, a tap at 10300 (300) is ignored,
                        // while one at 10400 (400, not less) passes. Ignored taps do not move the
                        // mark, so taps at 10000, 10300 and 10600 accept the first and the third.
                        if (now - lastClickTime < 400) return@clickable
                        lastClickTime = now
                        // When the list is non-empty, the initial value equals the first entry of
                        // the list passed with it.
                        onImageTap(filename, item.images.map { it.filename })
                    },
            ) {
                // Height follows from width divided by 1.922; a 384 dp wide cover is about 200 dp
                // tall.
                BoxArticleImage(url = filename, aspectRatio = 1.922f)
                // Children of this Box are drawn in order, so the arrows and the centre column
                // paint over the cover image. This copy of the arrow drawable is turned 180
                // degrees so it faces away from the copy at the start edge.
                Image(
                    painter = painterResource(id = R.drawable.photo_gallery_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(
                            end = dimensionResource(id = R.dimen.live_article_photo_gallery_end_arrow_icon_padding_end),
                        )
                        .rotate(180f),
                )
                // The same drawable is used unrotated at the start edge, offset by the start
                // padding given.
                Image(
                    painter = painterResource(id = R.drawable.photo_gallery_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(
                            start = dimensionResource(id = R.dimen.live_article_photo_gallery_start_arrow_icon_padding_end),
                        ),
                )
                // This column centres the thumbnail icon and two lines of fixed text over the
                // cover, whatever the gallery holds.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.photo_gallery_thumbnail),
                        contentDescription = null,
                    )
                    // The text comes from string resources, not from the item, so every gallery
                    // shows the same words.
                    Text(
                        text = stringResource(id = R.string.box_photo_gallery_user_title),
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(id = R.dimen.live_article_photo_gallery_user_title_padding_top),
                            ),
                        color = colorResource(id = R.color.colorPrimary),
                        fontSize = fontDimensionResource(R.dimen.live_article_photo_gallery_user_title_font_size),
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamilies.default,
                    )
                    // It uses a Medium weight against the Normal weight of the line above, with
                    // its own size resource.
                    Text(
                        text = stringResource(id = R.string.box_photo_gallery_user_message),
                        color = colorResource(id = R.color.colorPrimary),
                        fontSize = fontDimensionResource(R.dimen.live_article_photo_gallery_user_message_font_size),
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamilies.default,
                    )
                }
            }

            // With an empty title, no text and no padding are added, so the card ends at the
            // cover's bottom padding.
            if (item.title.isNotEmpty()) {
                // Long titles are cut to two lines and end with an ellipsis.
                Text(
                    text = item.title,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.live_article_photo_gallery_title_padding_start),
                            end = dimensionResource(id = R.dimen.live_article_photo_gallery_title_padding_end),
                            bottom = dimensionResource(id = R.dimen.live_article_photo_gallery_title_padding_bottom),
                        ),
                    color = colorResource(id = R.color.colorTextPrimary),
                    fontSize = fontDimensionResource(R.dimen.live_article_photo_gallery_title_font_size),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilies.default,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
