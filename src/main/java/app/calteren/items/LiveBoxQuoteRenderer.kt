/*
 * Renders one live-box quote entry as a bordered, full-width card with a timestamp on top, then a
 * row holding a quote-mark icon beside the quote text, then the author aligned to the card's end.
 * The function keeps no state and takes no callbacks, so its output depends only on the item's
 * fields and on resources. The lines stay lined up by sharing dimension resources: the icon's
 * start padding reuses the timestamp's horizontal padding, and the quote text and the author use
 * the same end padding.
 */
package app.calteren.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.format.TimestampFormatter
import app.ui.shared.AppFontFamilies
import app.ui.util.DateUtils
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxQuote

/**
 * item.text and item.author are drawn without any empty check, so an empty author still yields a
 * Text whose top and bottom padding keep that vertical space in the card.
 */
@Composable
	fun renderLiveBoxQuote(item: LiveBoxQuote) {
		// The padding comes first in the chain, so the side and bottom margins fall outside the
		// background and border.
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
			// The Column aligns children to the start, and only the author overrides this with
			// align(End). The Row around the icon has no padding of its own, and the quote text
			// has no start padding, so the icon's end padding alone sets the gap between the quote
			// mark and the text.
			Column(
				Modifier.fillMaxWidth(),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// Timestamp
				Text(
					text = TimestampFormatter.format(item.timestamp, DateUtils.locale),
					modifier = Modifier.padding(
						start = dimensionResource(id = R.dimen.quote_timestamp_padding_horizontal),
						top = dimensionResource(id = R.dimen.quote_timestamp_padding_vertical)
					),
					color = colorResource(R.color.timestamp_text_color),
					fontSize = fontDimensionResource(id = R.dimen.quote_timestamp_text_size),
					fontFamily = AppFontFamilies.primary(),
					fontWeight = FontWeight.Normal
				)

				// Quote mark (image) + quote text in a Row without padding on the Row itself
				Row(
					modifier = Modifier,
					verticalAlignment = Alignment.Top,
					horizontalArrangement = Arrangement.Start
				) {
					// Quote mark icon
					Image(
						painter = painterResource(id = R.drawable.ic_quote),
						contentDescription = null,
						modifier = Modifier.padding(
							start = dimensionResource(id = R.dimen.quote_timestamp_padding_horizontal),
							top = dimensionResource(id = R.dimen.quote_spacing_timestamp_to_quote),
							end = dimensionResource(id = R.dimen.quote_icon_padding_horizontal_end),
						),
						contentScale = ContentScale.Fit
					)

					// Quote text
					Text(
						text = item.text,
						modifier = Modifier.padding(
							top = dimensionResource(id = R.dimen.quote_padding_vertical_top_text),
							end = dimensionResource(id = R.dimen.quote_padding_horizontal_author)
						),
						color = colorResource(R.color.quote_text_color),
						fontSize = fontDimensionResource(id = R.dimen.quote_text_size),
						fontFamily = AppFontFamilies.primary(),
						fontWeight = FontWeight.Bold
					)
				}

				// Author Text
				Text(
					text = item.author,
					modifier = Modifier
						.padding(
							top = dimensionResource(id = R.dimen.quote_padding_vertical_top_author),
							end = dimensionResource(id = R.dimen.quote_padding_horizontal_author),
							bottom = dimensionResource(id = R.dimen.quote_padding_vertical_bottom_author)
						)
						.align(Alignment.End),
					color = colorResource(R.color.quote_author_text_color),
					fontSize = fontDimensionResource(id = R.dimen.quote_author_text_size),
					fontFamily = AppFontFamilies.primary(),
					fontWeight = FontWeight.Bold
				)
			}
		}
	}
