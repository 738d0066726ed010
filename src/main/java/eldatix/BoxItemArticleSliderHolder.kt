/*
 * Builds a slider card whose width is 38 percent of the screen width. The card shows the image
 * with an optional centered play icon over it, then an optional right-aligned partners label, then
 * a bold title that fills the card width below a margin_22 gap. The width is worked out on each
 * composition from LocalConfiguration and LocalDensity, so a different screen width gives a
 * different card width. The card holds no state; everything comes from articleSummary.
 */
package eldatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.ui.shared.AppFontFamilies
import app.ui.shared.LabelPartnersBox
import util.fontDimensionResource

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription

//
// BoxItemArticleSliderHolder
//
@Composable
fun BoxItemArticleSliderHolder(
    modifier: Modifier = Modifier,
    articleSummary: ArticleSummary
)
{
    // calculate box width based on device screen width
    val density = LocalDensity.current
    // Screen width in dp is turned into pixels, scaled by 0.38 and truncated by toInt, then turned
    // back into dp for the Column. Example: 411 dp at density 2.625 is 1078.875 px; times 0.38
    // that is 409.97, truncated to 409 px, about 155.8 dp.
    val itemWidthPixels = (with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() } * 0.38).toInt()

    // box
    Column(
        modifier = modifier.width(with(density) { itemWidthPixels.toDp() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        // image box
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            /// image
            BoxArticleImage(
                imageUrl = articleSummary.image,
                aspectRatio = 1.711f
            )

            // video play icon
            if(articleSummary.hasVideo)
            {
                // This is drawn after BoxArticleImage, so it lies over the image. It is centered
                // in the Box, and fillMaxSize(0.3f) sizes it to 30 percent of the largest width
                // and height the Box allows. A null contentDescription hides it from accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.play_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize(0.3f)
                )
            }
        }

        // partners label box
        articleSummary.labelPartners.text?.let { text ->
            if (text.isNotEmpty()) {
                // As in the medium card, this box appears only for a non-null, non-empty
                // labelPartners.text and is pushed to the end edge by align(Alignment.End).
                LabelPartnersBox(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.margin_8))
                        .align(Alignment.End),
                    labelPartners = articleSummary.labelPartners
                )
            }
        }

        // title
        Text(
            text = truncateDescription(articleSummary.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.margin_22)),
            color = colorResource(R.color.color_black),
            fontSize = fontDimensionResource(id = R.dimen.font_size_12_5),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.primary()
        )
    }
}
