/*
 * Builds a vertical article card from one ArticleSummary. The card has an uppercased red bold
 * label, then the article image at a 1.85 width-to-height ratio, then an optional right-aligned
 * partners label, then the title passed through truncateDescription. The Column wraps its width to
 * its widest child and aligns children to the start edge. The caller's modifier is applied before
 * wrapContentWidth. The title asks for IntrinsicSize.Max width, which is its widest single-line
 * width within the incoming constraints, so a long title can set the card's width. Nothing is
 * remembered between compositions; every value comes from articleSummary.
 */
package eldatix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import app.ui.shared.AppFontFamilies
import app.ui.shared.LabelPartnersBox
import util.fontDimensionResource

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription

//
// BoxItemArticlePartnersHolderMedium
//
@Composable
fun BoxItemArticlePartnersHolderMedium(
    modifier: Modifier = Modifier,
    articleSummary: ArticleSummary
)
{
    // box
    Column(
        modifier = modifier.wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // label
        Text(
            text = articleSummary.label.uppercase(),
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.margin_vertical_5),
                bottom = dimensionResource(R.dimen.margin_one)
            ),
            color = colorResource(R.color.color_red),
            fontSize = fontDimensionResource(id = R.dimen.font_size_10_5),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.primary()
        )

        // image
        BoxArticleImage(
            imageUrl = articleSummary.image,
            aspectRatio = 1.85f
        )

        // label partners box
        articleSummary.labelPartners.text?.let { text ->
            if (text.isNotEmpty()) {
                // The partners box is shown only when labelPartners.text is non-null and not
                // empty; otherwise it is skipped along with its margin_8 top padding.
                // align(Alignment.End) overrides the Column's Start alignment for this child
                // alone, putting it at the right edge of the card. It receives the whole
                // labelPartners object, not just the checked text.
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
                .width(IntrinsicSize.Max)
                .padding(top = dimensionResource(R.dimen.margin_two)),
            color = colorResource(R.color.color_black),
            fontSize = fontDimensionResource(id = R.dimen.font_size_12),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.primary()
        )
    }
}
