package app.calteren.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxEmbeddedArticle
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import app.ui.util.DateUtils
import app.ui.util.HtmlUtils
import common.dimensionResourceSp
import formatters.TimestampFormatter
import html.HtmlText
import typography.AppFonts

/**
 * Renders an embedded article as a bordered card. Tapping anywhere on it reports item.articleId.
 */
@Composable
fun LiveBoxEmbeddedArticleRenderer(
    item: LiveBoxEmbeddedArticle,
    onArticleClick: (String) -> Unit
) {
    val context = LocalContext.current

    // Modifier order matters here. clickable comes first, so the outer padding is also tappable.
    // Padding precedes background and border, so that margin stays outside the painted card.
    Box(
        modifier = Modifier
            .clickable {
                onArticleClick(item.articleId)
            }
            .padding(
                bottom = dimensionResource(2131165440),
                start = dimensionResource(2131165439),
                end = dimensionResource(2131165439)
            )
            .fillMaxWidth()
            .background(color = colorResource(2131099755))
            .border(
                BorderStroke(
                    width = dimensionResource(2131165438),
                    color = colorResource(2131099754)
                )
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(2131165514),
                    end = dimensionResource(2131165513),
                    top = dimensionResource(2131165444),
                    bottom = dimensionResource(2131165443)
                )
        ) {

            // With no timestamp, the time line is left out entirely rather than shown empty.
            if (item.timestamp != null) {

                Text(
                    text = TimestampFormatter.formatTimestamp(item.timestamp, DateUtils.currentLocale()),
                    color = colorResource(2131099756),
                    fontSize = dimensionResourceSp(2131165510),
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Companion.b()
                )

            }

            Row {

                // Weights 0.4 and 0.6 split the row width between image and title. For example,
                // 300 dp gives 120 dp and 180 dp, and the title's start padding comes out of its
                // own share.
                Box(
                    modifier = Modifier.weight(0.4f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // A null description marks the image as decorative for accessibility. The
                    // title beside it carries the readable text.
                    BoxArticleImage(
                        imageUrl = item.image,
                        contentDescription = null
                    )
                }

                Text(
                    text = item.title,
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(start = dimensionResource(2131165442)),
                    style = TextStyle(textDecoration = TextDecoration.Companion.d()),
                    color = colorResource(2131099759),
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Companion.f(),
                    fontSize = dimensionResourceSp(2131165445)
                )

            }

            // The summary's whitespace is kept rather than trimmed. Links in it get no click
            // handler.
            HtmlText(
                HtmlUtils.htmlToText(
                    html = item.summary,
                    trimWhitespace = false
                ),
                2131296261,
                2131099758,
                2131165441,
                onLinkClick = null
            )

        }
    }
}
