/*
 * Builds a lead card for one article summary: an image box with an optional play icon and partner
 * label, a row with the section name and publish time, the bold title, and a plain-text summary.
 * The summary is passed through HtmlUtils.htmlToText and capped at five lines with an ellipsis.
 * Every value is read from the ArticleSummary argument during composition, and no state is kept.
 * The four parts are emitted as siblings, each taking the caller's modifier, so the parent layout
 * decides how they stack and any padding in that modifier appears four times.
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
import app.ui.util.HtmlUtils
import util.fontDimensionResource
import java.util.Locale

@Composable
fun BoxItemArticleTitleLeadHolderLarge(modifier: Modifier, articleSummary: ArticleSummary) {
    // Captured at the top so the timestamp formatting in the Row below has a Context to pass.
    val context = LocalContext.current

    // Image box
    Box(
        modifier = modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_8)),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, so the play icon and partner label are painted over the image.
        BoxArticleImage(
            image = articleSummary.image,
            aspectRatio = 1.781f
        )

        // The play icon is shown only for summaries with hasVideo set.
        if (articleSummary.hasVideo) {
            // The null contentDescription marks the icon as decorative. fillMaxWidth(0.33f) with a
            // square aspect ratio gives, for a 300dp box, a 99dp by 99dp icon at the centre.
            Image(
                painter = painterResource(R.drawable.vector_icon_play),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.33f)
                    .aspectRatio(1f)
            )
        }
        // Placed after the play icon, so in this card the label is drawn above the icon where they
        // overlap. It is shown only when its text is neither null nor empty.
        if (articleSummary.labelPartners.text != null && articleSummary.labelPartners.text.isNotEmpty()) {
            LabelPartnersBox(
                modifier = Modifier.align(Alignment.TopEnd),
                labelPartners = articleSummary.labelPartners
            )
        }
    }
    // The date text has no weight, so it is measured at its natural width first and the weighted
    // section name fills the remainder, leaving SpaceBetween nothing to distribute.
    Row(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Locale.ROOT makes the uppercasing independent of the device language. The name is
        // limited to two lines, then ends in an ellipsis.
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
        color = colorResource(id = R.color.tolopea),
        fontSize = fontDimensionResource(id = R.dimen.fontSizeTitle2),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamilies.default,
    )
    // Summary
    Text(
        text = with(HtmlUtils) { articleSummary.summary.htmlToText() },
        modifier = modifier.padding(
            horizontal = dimensionResource(id = R.dimen.spacing_4),
        ),
        color = colorResource(id = R.color.boulder),
        fontSize = fontDimensionResource(id = R.dimen.fontSizeSubHead),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamilies.default,
        overflow = TextOverflow.Ellipsis,
        maxLines = 5,
    )
}
