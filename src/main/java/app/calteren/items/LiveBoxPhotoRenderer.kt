/*
 * Renders one photo entry of a live box as a bordered, full-width card that stacks a formatted
 * timestamp, an optional bold title, a tappable image and an optional source credit from top to
 * bottom. The item's source field drives two separate checks: whether the credit line is drawn,
 * and which bottom padding the image gets. Those two checks must keep the same condition, or the
 * image spacing will not match the line below it. Image taps are debounced per composed element
 * and passed to the caller as the image filename plus a one-element list holding that same
 * filename.
 */
package app.calteren.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.ui.format.TimestampFormatter
import app.ui.shared.AppFontFamilies
import app.ui.util.DateUtils
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxPhoto
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription

/**
 * onImageTap takes a selected image and a list of images, and both come from item.filename, so the
 * list always holds exactly one entry; the function keeps no state other than the tap timestamp
 * remembered inside the image modifier.
 */
@Composable
fun renderLiveBoxPhoto(
	item: LiveBoxPhoto,
	onImageTap: (String, List<String>) -> Unit
) {
	// padding comes before background and border in the chain, so the spacing and bottom margin
	// sit outside the card's fill and stroke rather than inside them.
	Box(
		modifier = Modifier
			.padding(
				start = dimensionResource(id = R.dimen.item_spacing),
				end = dimensionResource(id = R.dimen.item_spacing),
				bottom = dimensionResource(id = R.dimen.item_margin_bottom),
			)
			.fillMaxWidth()
			.background(color = colorResource(id = R.color.standard_item_background))
			.border(
				border = BorderStroke(
					width = dimensionResource(id = R.dimen.item_border_width),
					color = colorResource(id = R.color.standard_item_stroke)
				)
			),
		contentAlignment = Alignment.TopStart
	) {
		Column(
			Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				text = TimestampFormatter.format(item.timestamp, DateUtils.locale),
				modifier = Modifier.padding(
					start = dimensionResource(id = R.dimen.photo_timestamp_padding_horizontal_intermediate),
					top = dimensionResource(id = R.dimen.photo_timestamp_padding_top)
				),
				color = colorResource(R.color.timestamp_text_color),
				fontSize = fontDimensionResource(id = R.dimen.photo_timestamp_text_size),
				fontFamily = AppFontFamilies.primary(),
				fontWeight = FontWeight.Normal
			)

			// A null title or an empty string draws nothing and adds no space, but a title made
			// only of spaces is not empty and still gets a padded Text.
			item.title?.let { title ->
				if (title.isNotEmpty()) {
					Text(
						text = title.truncateDescription(),
						modifier = Modifier
							.padding(
								start = dimensionResource(id = R.dimen.photo_description_padding_horizontal),
								top = dimensionResource(id = R.dimen.photo_description_padding_vertical_top),
								end = dimensionResource(id = R.dimen.photo_description_padding_horizontal_end)
							),
						color = colorResource(R.color.photo_description_text_color),
						fontSize = fontDimensionResource(id = R.dimen.photo_description_text_size),
						fontFamily = AppFontFamilies.primary(),
						fontWeight = FontWeight.Bold,
						overflow = TextOverflow.Ellipsis
					)
				}
			}

			// Image padding: use different bottom padding based on whether a source line follows
			val imageStartPadding = dimensionResource(id = R.dimen.photo_image_padding_horizontal)
			val imageEndPadding = dimensionResource(id = R.dimen.photo_image_padding_horizontal_end)
			val imageTopPadding = dimensionResource(id = R.dimen.photo_image_padding_vertical_top)
			// Evaluated once per composition from item.source, so changing the source also
			// recomposes this value.
			val imageBottomPadding = if (item.source.isNotEmpty()) {
				dimensionResource(id = R.dimen.photo_image_padding_vertical_bottom_with_source)
			} else {
				dimensionResource(id = R.dimen.photo_image_padding_vertical_bottom_no_source)
			}

			BoxArticleImage(
				modifier = Modifier
					.padding(
						start = imageStartPadding,
						top = imageTopPadding,
						end = imageEndPadding,
						bottom = imageBottomPadding
					)
					.composed {
						// composed is used so remember can keep lastClickTime per element
						// instance; it starts at 0, so the first tap always passes the 400 ms
						// check.
						var lastClickTime by remember { mutableStateOf(0L) }
						// A remembered interaction source with a null indication makes the image
						// clickable without any visual press feedback.
						this.clickable(
							interactionSource = remember { MutableInteractionSource() },
							indication = null,
							// Taps closer than 400 ms to the previous accepted one are ignored
							onClick = {
								val now = System.currentTimeMillis()
								if (now - lastClickTime >= 400L) {
									// Only accepted taps move lastClickTime, so ignored taps do
									// not extend the window. For example, after an accepted tap at
									// 1000 ms, a tap at 1300 ms (300 ms later) is dropped and a
									// tap at 1450 ms (450 ms later) goes through.
									lastClickTime = now
									// The tapped image and the whole image list are the same
									// filename, so a viewer opened from here has a single image to
									// show.
									onImageTap(item.filename, listOf(item.filename))
								}
							}
						)
					},
				imageUrl = item.filename,
				aspectRatio = 1.922f
			)

			// Must keep the same condition as imageBottomPadding above, so that the with-source
			// padding is only used when this line is actually drawn.
			if (item.source.isNotEmpty()) {
				// item.source is passed as the format argument of the source_prefix string
				// resource.
				Text(
					text = stringResource(id = R.string.source_prefix, item.source),
					modifier = Modifier.padding(
						start = dimensionResource(id = R.dimen.photo_source_padding_horizontal),
						top = dimensionResource(id = R.dimen.photo_source_padding_vertical_top),
						end = dimensionResource(id = R.dimen.photo_source_padding_horizontal_end),
						bottom = dimensionResource(id = R.dimen.photo_source_padding_vertical_bottom)
					),
					color = colorResource(R.color.photo_description_text_color),
					fontSize = fontDimensionResource(id = R.dimen.source_credit_text_size),
					fontFamily = AppFontFamilies.primary(),
					fontWeight = FontWeight.Bold
				)
			}

		}
	}
}
