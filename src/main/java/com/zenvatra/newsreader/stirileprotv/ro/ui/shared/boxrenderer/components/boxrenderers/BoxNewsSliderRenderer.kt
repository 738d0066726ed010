/*
 * Renders a news slider box as a full-width banner image above a horizontal, scrollable row of
 * article cards, with a custom scrollbar drawn under the row. The background image is loaded
 * asynchronously through Coil using the application-wide image loader. One `LazyListState` is
 * created here and passed both to the `LazyRow` and to the scrollbar modifier, so the knob follows
 * the row's scroll position. Tapping a card passes that card's `ArticleSummary` to `onClick`; the
 * caller decides what happens next.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSlider
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ScrollBar
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix.BoxItemArticleSliderHolder

@Composable
fun BoxNewsSliderRenderer(newsBoxSlider: NewsBoxSlider, onClick: (ArticleSummary) -> Unit) {
    // One interaction source is remembered for the whole box and shared by every card's clickable;
    // combined with `indication = null` below, taps show no ripple or pressed highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The `aspectRatio` sets the height from the width, so a 360dp-wide screen gives a banner
        // about 360 / 4.52 ≈ 79.6dp tall.
        Image(
            painter = rememberAsyncImagePainter(
                model = newsBoxSlider.backgroundImage,
                imageLoader = LocalContext.current.applicationContext.imageLoader
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4.52f),
        )
        // The same state object must go to both the scrollbar and the `LazyRow`; if they held
        // separate states, the knob would not move when the row scrolls.
        val lazyRowState = rememberLazyListState()
        LazyRow(
            modifier = with(ScrollBar) {
                // Wrapping the modifier in `with(ScrollBar)` brings the `scrollbar` extension into
                // scope; it is applied after the padding, so it draws inside the padded area.
                Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.padding_slider_lazy_row_top),
                        bottom = dimensionResource(id = R.dimen.padding_slider_lazy_row_bottom)
                    )
                    .scrollbar(
                        state = lazyRowState,
                        horizontal = true,
                        trackWidth = dimensionResource(id = R.dimen.slider_knob_thickness),
                        roundedCornerRadius = dimensionResource(id = R.dimen.slider_knob_radius),
                        dragColor = colorResource(id = R.color.colorBlueDark),
                        trackColor = colorResource(id = R.color.box_slider_track_color),
                        knobPadding = dimensionResource(id = R.dimen.slider_knob_padding),
                    )
            },
            state = lazyRowState,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.slider_lazy_row_spaced_by))
        ) {
            // Items are addressed by position with no stable key, so each card is looked up by
            // index in `summaries`, and state is tied to position rather than to the article.
            items(
                count = newsBoxSlider.summaries.size,
                key = null,
                itemContent = {
                    val summary = newsBoxSlider.summaries[it]
                    if (it == 0) {
                        // The start and end gaps are added inside the first and last items instead
                        // of as row padding, so they scroll away with the content; a one-item
                        // slider gets both spacers around its single card.
                        Spacer(
                            modifier = Modifier.width(
                                dimensionResource(
                                    id = R.dimen.slider_lazy_row_spacer_width_start
                                )
                            )
                        )
                    }
                    BoxItemArticleSliderHolder(
                        modifier = Modifier
                            .padding(bottom = dimensionResource(id = R.dimen.slider_lazy_row_item_padding_bottom))
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // The lambda captures the `summary` for this index, so each card
                                // reports its own article.
                                onClick(summary)
                            },
                        articleSummary = summary,
                    )
                    if (it == newsBoxSlider.summaries.lastIndex) {
                        Spacer(
                            modifier = Modifier.width(
                                dimensionResource(
                                    id = R.dimen.slider_lazy_row_spacer_width_end
                                )
                            )
                        )
                    }
                }
            )
        }
    }
}
