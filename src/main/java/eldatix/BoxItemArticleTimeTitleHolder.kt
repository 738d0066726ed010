/*
 * Lays out one row with a formatted timestamp and the truncated article title.
 * TimestampFormatter.format builds the time text from the whole summary and DateUtils.getLocale().
 * Both font sizes depend on boxRendererScreen, and BoxRenderer.Default takes the smaller pair. The
 * title Text starts from the same caller modifier as the Row, so whatever the caller passes
 * applies to both.
 */
package eldatix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import app.ui.shared.AppFontFamilies
import app.ui.util.DateUtils
import util.fontDimensionResource

import boxrenderer.BoxRenderer
import formatting.TimestampFormatter

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.utils.truncateDescription

//
// BoxItemArticleTimeTitleHolder
//
@Composable
fun BoxItemArticleTimeTitleHolder(
    modifier: Modifier,
    articleSummary: ArticleSummary,
    boxRendererScreen: BoxRenderer
)
{
    // Neither child has a weight, so the Row measures the time first and gives the title the width
    // left over. SpaceBetween then puts any spare width between them. The horizontal padding
    // insets both ends of the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.margin_twelve_point_five)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // time
        Text(
            text = TimestampFormatter.format(
                articleSummary = articleSummary,
                locale = DateUtils.getLocale()
            ),
            color = colorResource(R.color.color_red),
            fontSize = fontDimensionResource(id =
                when(boxRendererScreen)
                {
                    // Only BoxRenderer.Default picks font_size_9; every other renderer value falls
                    // through to font_size_9_7.
                    BoxRenderer.Default -> R.dimen.font_size_9
                    else -> R.dimen.font_size_9_7
                }
            ),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = AppFontFamilies.primary()
        )

        // title
        Text(
            text = truncateDescription(articleSummary.title),
            modifier = modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.margin_seven_point_five)
                ),
            color = colorResource(R.color.color_black),
            fontSize = fontDimensionResource(id =
                when(boxRendererScreen)
                {
                    // This uses the same condition as the time size, so both texts switch
                    // together: Default gets font_size_11_5, and any other renderer gets
                    // font_size_title_12_5.
                    BoxRenderer.Default -> R.dimen.font_size_11_5
                    else -> R.dimen.font_size_title_12_5
                }
            ),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.primary()
        )
    }
}
