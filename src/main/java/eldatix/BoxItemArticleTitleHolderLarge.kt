/*
 * Renders one article summary as a large card: an image box with an optional partner label and
 * play icon, a row pairing the section name with the publish time, then the bold title. Every
 * value is read from the ArticleSummary argument during composition, and no state is kept. The
 * three parts are emitted as siblings with no wrapping container, so the caller's parent layout
 * decides how they stack.
 */
package eldatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription
import app.ui.shared.AppFontFamilies
import app.ui.shared.LabelPartnersBox
import app.ui.util.DateUtils
import util.fontDimensionResource
import java.util.Locale

/**
 * The caller's modifier is applied to the image Box, the Row and the title Text, so any size or
 * padding it carries repeats on all three.
 */
@Composable
fun BoxItemArticleTitleHolderLarge(modifier: Modifier, articleSummary: ArticleSummary) {
    // Read once here so the timestamp formatting inside the Row has a Context.
    val context = LocalContext.current

    // Image box
    Box(
        modifier = modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_8)),
        contentAlignment = Alignment.TopStart
    ) {
        BoxArticleImage(
            image = articleSummary.image,
            aspectRatio = 1.781f
        )

        // The label appears only when its text is neither null nor empty.
        if (articleSummary.labelPartners.text != null && articleSummary.labelPartners.text.isNotEmpty()) {
            LabelPartnersBox(
                modifier = Modifier.align(Alignment.TopEnd),
                labelPartners = articleSummary.labelPartners
            )
        }

        // Box paints later children on top, so in this card the play icon sits above the partner
        // label where the two overlap.
        if (articleSummary.hasVideo) {
            // fillMaxWidth(0.33f) with aspectRatio(1f) makes a centred square, e.g. 118.8dp for a
            // 360dp wide box. The null contentDescription marks the icon as decorative.
            Image(
                painter = painterResource(R.drawable.vector_icon_play),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.33f)
                    .aspectRatio(1f)
            )
        }
    }
    // The unweighted date Text is measured first at its own width, and the weighted section name
    // takes the rest, so SpaceBetween has no spare space to spread.
    Row(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Locale.ROOT keeps the uppercasing the same in every device language. Long names wrap to
        // two lines and then end in an ellipsis.
        Text(
            text = articleSummary.sectionName.uppercase(Locale.ROOT),
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.tall_poppy),
            fontSize = fontDimensionResource(id = R.dimen.fontSizeMicro),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamilies.default,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // publishedFrom
        Text(
            text = DateUtils.formatTimestamp(
                context,
                articleSummary.publishedFrom,
                DateUtils.getLocale()
            ),
            color = colorResource(id = R.color.scarpa_flow),
            fontSize = fontDimensionResource(id = R.dimen.fontSizeSmall),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamilies.default,
        )
    }
    // Title
    Text(
        text = articleSummary.title.truncateDescription(),
        modifier = modifier.padding(
            start = dimensionResource(id = R.dimen.spacing_4),
            top = dimensionResource(id = R.dimen.spacing_12),
            end = dimensionResource(id = R.dimen.spacing_4),
            bottom = dimensionResource(id = R.dimen.spacing_11)
        ),
        color = colorResource(id = R.color.dark_gray),
        fontSize = fontDimensionResource(id = R.dimen.fontSizeTitle1),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamilies.default,
    )
}
