/*
 * Draws a box of article entries. First comes an optional uppercase title with a separator under
 * it. Each summary follows, drawn by eldatix render inside a click target that shares one
 * remembered interaction source and shows no ripple. A separator with a spacer comes after every
 * entry, the last included. Last come a full-width outlined "see more" button that hands the whole
 * box back to the caller, and a spacer. No ad units are rendered here.
 */
package news.boxrenderer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.shared.AppFontFamilies
import app.ui.shared.SharedInteractionSource
import app.ui.util.fontDimensionResource
import eldatix.render
import rendering.BoxRenderer
import separators.newsSeparator
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import java.util.Locale

/**
 * onArticleClick gets the tapped summary, while onSeeMoreNewsClick gets the entire
 * NewsBoxTimeTitle so the caller can decide what to open next.
 */
@Composable
fun BoxNewsTimeTitleRenderer(
    boxRendererScreen    : BoxRenderer,
    newsBoxTimeTitle     : NewsBoxTimeTitle,
    onArticleClick       : (ArticleSummary) -> Unit,
    onSeeMoreNewsClick   : (NewsBoxTimeTitle) -> Unit
) {

    //title -----------------------------------------------------------
    newsBoxTimeTitle.title?.let { boxTitle ->
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.ultra_margin)
                ),
            color = colorResource(id = R.color.dark_red_text_color),
            fontFamily = AppFontFamilies.instance.fontFamily(),
            fontSize = fontDimensionResource(id = R.dimen.sarbatoare),
            fontWeight = FontWeight.Normal,
            textAlign =  when (boxRendererScreen) {
                // Only SummaryCardStyles centres this title. Default, Compact and Wide keep the
                // start alignment, unlike the small-image box, where Default is centred too.
                BoxRenderer.Default,
                BoxRenderer.Compact, BoxRenderer.Wide -> null

                is BoxRenderer.SummaryCardStyles -> TextAlign.Center
            },
            text = boxTitle.uppercase(Locale.ROOT)
        )

        // The title separator uses the standard margin vertically and omits withSpacer, unlike the
        // separators after each article.
        newsSeparator(
            Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.text_padding),
                    vertical = dimensionResource(R.dimen.margin)
                )
        )
    }

    //articles --------------------------------------------------------
    val interactionSource = remember { MutableInteractionSource() }
    // An empty summaries list still shows the title and the see-more button, with nothing in
    // between.
    newsBoxTimeTitle.summaries.forEach { articleSummary ->
        render(
            Modifier.clickable(
                enabled = true,
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onArticleClick(articleSummary)
                }
            ),
            articleSummary,
            boxRendererScreen
        )

        // Every entry, the last one included, is followed by this separator. That gives a divider
        // directly above the see-more button.
        newsSeparator(
            Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.text_padding),
                    vertical = dimensionResource(R.dimen.margin)
                ),
            withSpacer = true
        )
    }

    //see more action button-------------------------------------------
    Button(
        onClick = {
            onSeeMoreNewsClick(newsBoxTimeTitle)
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.td_height))
            .padding(
                horizontal = dimensionResource(R.dimen.fifth_bigger_margin)
            ),
        interactionSource = SharedInteractionSource(),
        elevation = null,
        shape = RectangleShape,
        border = BorderStroke(
            width = dimensionResource(id = R.dimen.button_border_width),
            color = colorResource(id = R.color.medium_grey)
        ),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White.copy(
            alpha = 0.7f
        )),
        content = {
            Text(text = stringResource(id = R.string.see_more_news))
        }
    )

    //spacer ----------------------------------------------------------
    Spacer(
        modifier = Modifier.height(
            dimensionResource(R.dimen.margin)
        ))
}
