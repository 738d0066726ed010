/*
 * Renders one live photo-gallery entry as a bordered, full-width card. The card stacks a
 * timestamp, a framed cover image with a gallery overlay, and an optional title. The cover is the
 * first image in the entry. Tapping the image area reports the cover URL together with every image
 * filename through onImageTap, with taps debounced to one per 400 ms.
 */
package app.calteren.items

import app.ui.formatting.TimestampFormatter
import app.ui.shared.AppFontFamilies
import app.ui.util.DateUtils
import app.ui.util.emptyUrl
import app.ui.util.fontDimensionResource
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxPhotoGallery
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage

/**
 * Renderer for LiveBoxPhotoGallery
 */
@Composable
fun renderLiveBoxPhotoGallery(
    item: LiveBoxPhotoGallery,
    onImageTap: (String, List<String>) -> Unit
) {
    // An empty image list yields null here. The cover then falls back to emptyUrl instead of
    // failing.
    val firstImage = item.images.firstOrNull()
    // This same value is both displayed and passed to onImageTap, so the tapped URL always matches
    // the drawn cover.
    val imageUrl = firstImage?.filename ?: emptyUrl
    
    // Padding is applied before background and border, so both are drawn inside the outer spacing.
    // The end inset reuses the start dimension, which keeps the card horizontally symmetric.
    Box(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.live_spacing_start),
                end = dimensionResource(R.dimen.live_spacing_start),
                bottom = dimensionResource(R.dimen.live_spacing_bottom)
            )
            .fillMaxWidth()
            .background(color = colorResource(R.color.live_feed_background))
            .border(
                border = BorderStroke(
                    width = dimensionResource(R.dimen.live_border_width),
                    color = colorResource(R.color.live_feed_border)
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The children are laid out top to bottom: timestamp, then the image area, then the title
        // when there is one.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Timestamp
            val formattedTimestamp = TimestampFormatter.format(item.timestamp, DateUtils.getLocale())
            // The timestamp gets its own start and top padding because the card's padding lies
            // outside the border and does not inset the content.
            Text(
                text = formattedTimestamp,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.live_timestamp_spacing_x),
                    top = dimensionResource(R.dimen.live_timestamp_spacing_y)
                ),
                color = colorResource(R.color.live_timestamp_color),
                fontSize = fontDimensionResource(R.dimen.live_timestamp_font_size),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.fontFamily()
            )
            
            // Image with overlay
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.live_image_spacing_start),
                        top = dimensionResource(R.dimen.live_image_spacing_top),
                        end = dimensionResource(R.dimen.live_image_spacing_end),
                        bottom = dimensionResource(R.dimen.live_image_spacing_bottom)
                    )
                    .composed {
                        // Debounce state to prevent double-clicks
                        var lastClickTime by remember { mutableStateOf(0L) }
                        // The click modifier follows the image padding, so taps in that padding,
                        // on the timestamp or on the title do nothing. The remembered last-click
                        // time is per modifier instance and starts at 0, so the first tap is
                        // always accepted.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                val now = System.currentTimeMillis()
                                if (now - lastClickTime >= 400L) {
                                    // The time is updated only for accepted taps. For example,
                                    // taps at 2000 and 2350 ms result in one call, and a third tap
                                    // at 2400 ms fires again.
                                    lastClickTime = now
                                    // The filename list is rebuilt from item.images on each
                                    // accepted tap and keeps the model's order. With no images,
                                    // the callback receives emptyUrl and an empty list.
                                    onImageTap(imageUrl, item.images.map { it.filename })
                                }
                            }
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // Article image
                BoxArticleImage(
                    url = imageUrl,
                    aspectRatio = 1.922f
                )
                
                // Corner brackets
                Image(
                    painter = painterResource(R.drawable.corner_bracket_top_left),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = dimensionResource(R.dimen.live_corner_bracket_offset))
                        .rotate(180f)
                )
                
                // This is the same bracket drawable as the top-end one, but unrotated and anchored
                // bottom-start. Because Box draws children in declaration order, both brackets
                // appear over the image.
                Image(
                    painter = painterResource(R.drawable.corner_bracket_top_left),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = dimensionResource(R.dimen.live_corner_bracket_inset))
                )
                
                // Gallery overlay
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon has no content description, so accessibility services skip it. It
                    // is drawn last in the image Box, above the image and brackets, centred at the
                    // bottom edge.
                    Image(
                        painter = painterResource(R.drawable.photo_gallery_icon),
                        contentDescription = null
                    )
                    
                    // The first overlay label is small and normal weight. It sits below the icon,
                    // with spacing from its own top padding.
                    Text(
                        text = stringResource(R.string.gallery_live),
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.live_overlay_text_spacing)),
                        color = colorResource(R.color.overlay_text_color),
                        fontSize = fontDimensionResource(R.dimen.live_overlay_text_font_size_small),
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamilies.fontFamily()
                    )
                    
                    // The second label is medium-sized and bold. It follows directly with no extra
                    // spacing, so the two strings read as a single stacked caption.
                    Text(
                        text = stringResource(R.string.gallery_foto),
                        color = colorResource(R.color.overlay_text_color),
                        fontSize = fontDimensionResource(R.dimen.live_overlay_text_font_size_medium),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamilies.fontFamily()
                    )
                }
            }
            
            // Title
            if (item.title.isNotEmpty()) {
                // The title is drawn only when non-empty, so an empty title also drops its bottom
                // padding. Long titles are cut to two lines and end with an ellipsis.
                Text(
                    text = item.title,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.live_title_spacing_start),
                        end = dimensionResource(R.dimen.live_title_spacing_end),
                        bottom = dimensionResource(R.dimen.live_title_spacing_bottom)
                    ),
                    color = colorResource(R.color.live_text_color),
                    fontSize = fontDimensionResource(R.dimen.live_title_font_size),
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamilies.fontFamily(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}
