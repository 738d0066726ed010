/*
 * Draws a slider news box: a full-width background image loaded asynchronously, then a
 * horizontally scrolling row of article cards with a scrollbar. Clicking a card passes its
 * ArticleSummary to onClick. All cards share one interaction source and show no click indication.
 * One lazy list state drives both the row and its scrollbar.
 */
package news.boxrenderer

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.image.imageLoader
import app.ui.shared.Scrollbars
import eldatix.BoxItemArticleSliderHolder
import coil.compose.rememberAsyncImagePainter
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSlider

@Composable
fun renderNewsSlider(newsBoxSlider: NewsBoxSlider, onClick: (ArticleSummary) -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    Column(modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top) {
        // The application context, not the activity context, is handed to imageLoader.
        val context = LocalContext.current.applicationContext
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4.52f),
            painter = rememberAsyncImagePainter(
                model = newsBoxSlider.backgroundImage,
                imageLoader = imageLoader(context)
            ),
            contentDescription = null,
        )
        // Passing this same state to the scrollbar and to LazyRow makes the thumb follow the row's
        // scroll position.
        val state = rememberLazyListState()

        // with(Scrollbars) brings the scrollbar modifier into scope for this chain.
        LazyRow(modifier = with(Scrollbars) {
                Modifier
                    .padding(bottom = dimensionResource(R.dimen.padding_slider_lazy_row_bottom), top = dimensionResource(R.dimen.padding_slider_lazy_row_top))
                    .scrollbar(
                        state = state,
                        horizontal = true,
                        trackColor = colorResource(R.color.box_slider_track_color),
                        thumbColor = colorResource(R.color.colorBlueDark),
                        thumbCornerRadius = dimensionResource(R.dimen.slider_knob_radius),
                        thickness = dimensionResource(R.dimen.slider_knob_thickness),
                        padding = dimensionResource(R.dimen.slider_knob_padding),
                    )
            },
            state = state,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.slider_lazy_row_spaced_by))) {
            // The item count comes from summaries. An empty list yields no cards and no edge
            // spacers.
            items(count = newsBoxSlider.summaries.size) { index ->
                val article = newsBoxSlider.summaries[index]
                // The leading gap is drawn inside the first item rather than as row padding, so it
                // scrolls away together with the first card.
                if (index == 0) {
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.space_48)))
                }
                BoxItemArticleSliderHolder(Modifier
                    .padding(bottom = dimensionResource(R.dimen.space_45))
                    .clickable(interactionSource = interactionSource, indication = null) { onClick(article) },
                    article)
                // With a single summary, index 0 is also lastIndex, so that one card gets both the
                // leading and the trailing spacer.
                if (index == newsBoxSlider.summaries.lastIndex) {
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.space_47)))
                }
            }
        }
    }
}
