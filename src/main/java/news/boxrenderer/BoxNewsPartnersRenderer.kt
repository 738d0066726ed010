/*
 * Draws a partners news box: an optional centred title with a separator, then the box's summaries
 * as a two-column grid, then a fixed gap below. renderNewsPartners calls renderPartnersHeader
 * first, and the header draws nothing when the title is null. Each cell is clickable and passes
 * its article's URL to onClick. All cells share one interaction source and show no click
 * indication.
 */
package news.boxrenderer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.Separator
import app.ui.shared.AppFontFamilies
import app.ui.util.spResource
import eldatix.BoxItemArticlePartnersHolderMedium
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxPartners
import java.util.Locale

// region NEWS PARTNERS
@Composable
fun renderNewsPartners(newsBoxPartners: NewsBoxPartners, onClick: (String) -> Unit) {
    renderPartnersHeader(newsBoxPartners)
    // Remembered across recompositions. Every cell's clickable, in both columns, uses this same
    // source.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.space_23)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val articles = newsBoxPartners.summaries
        // Partner articles are laid out two per row.
        for (i in articles.indices step 2) {
            val article = articles[i]
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The left cell takes half of the row width, minus its end padding.
                BoxItemArticlePartnersHolderMedium(Modifier
                    .fillMaxWidth(.5f)
                    .padding(end = dimensionResource(R.dimen.space_13))
                    .clickable(interactionSource = interactionSource, indication = null) { onClick(article.url) },
                    article)
                // getOrNull returns null past the end, so an odd count leaves the last row with a
                // single cell instead of failing.
                articles.getOrNull(i + 1)?.let {
                    // A fraction of 1f here means the width left over after the left cell, which
                    // is the other half of the row.
                    BoxItemArticlePartnersHolderMedium(Modifier
                        .fillMaxWidth(1f)
                        .padding(start = dimensionResource(R.dimen.space_14))
                        .clickable(interactionSource = interactionSource, indication = null) { onClick(it.url) },
                        it)
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_8)))
}

@Composable
fun renderPartnersHeader(newsBoxPartners: NewsBoxPartners) {
    // A null title returns at once, which skips both the text and the separator.
    val title = newsBoxPartners.title ?: return
    Text(
        text = title.uppercase(Locale.ROOT),
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.newsFiveSectionColor),
        fontSize = spResource(R.dimen.text_14),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamilies.raleway(),
        textAlign = TextAlign.Center
    )
    Separator(Modifier.padding(horizontal = dimensionResource(R.dimen.space_24), vertical = dimensionResource(R.dimen.space_8)))
}
// endregion
