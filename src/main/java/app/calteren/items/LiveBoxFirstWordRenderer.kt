/*
 * Renders a live-feed text entry whose opening word is emphasised, inside the same bordered box
 * used by the embedded-article card. The timestamp is always formatted and shown above the body,
 * and this box is not clickable. computeAnnotatedString turns the body into styled text by
 * appending it once and then laying span styles over character ranges: one span for the first word
 * and one for the rest. An empty body is replaced by the placeholder text from emptyBodyText.
 */
package app.calteren.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxFirstWord
import com.zenvatra.newsreader.stirileprotv.ro.utils.firstWord
import com.zenvatra.newsreader.stirileprotv.ro.utils.wordCount
import app.ui.util.DateUtils
import common.dimensionResourceSp
import common.emptyBodyText
import formatters.TimestampFormatter
import typography.AppFonts

@Composable
fun LiveBoxFirstWordRenderer(item: LiveBoxFirstWord) {
    val context = LocalContext.current

    // Uses the same outer padding, background and border as the embedded-article card, so the two
    // kinds of entry line up in the feed. Padding comes before background, which leaves the
    // margins outside the coloured area.
    Box(
        modifier = Modifier
            .padding(
                bottom = dimensionResource(R.dimen.live_article_box_vertical_padding),
                start = dimensionResource(R.dimen.live_article_box_horizontal_padding),
                end = dimensionResource(R.dimen.live_article_box_horizontal_padding)
            )
            .fillMaxWidth()
            .background(color = colorResource(R.color.live_article_box_background_color))
            .border(
                BorderStroke(
                    width = dimensionResource(R.dimen.live_article_box_background_border_width),
                    color = colorResource(R.color.live_article_box_background_border_color)
                )
            )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Unlike the embedded card, the timestamp is formatted here without a null check,
            // using the current locale.
            val formattedTime = TimestampFormatter.formatTimestamp(item.timestamp, DateUtils.currentLocale())

            Text(
                text = formattedTime,
                color = colorResource(R.color.live_article_box_date_color),
                fontSize = dimensionResourceSp(R.dimen.live_article_first_word_date_font_size),
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Companion.b(),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.live_article_first_word_inner_padding_start),
                        top = dimensionResource(R.dimen.live_article_first_word_inner_padding_top)
                    )
            )

            // The top padding uses the shared element spacing, which separates the body from the
            // date line above it.
            Text(
                text = computeAnnotatedString(item.body),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.live_article_text_padding_start),
                        end = dimensionResource(R.dimen.live_article_text_padding_end),
                        top = dimensionResource(R.dimen.live_article_text_element_spacing_vertical),
                        bottom = dimensionResource(R.dimen.live_article_first_word_padding_bottom)
                    )
            )

        }
    }
}

/**
 * Must run inside composition because colorResource and dimensionResourceSp are read inside the
 * string builder.
 */
@Composable
fun computeAnnotatedString(body: String): AnnotatedString {
    // An empty body returns the placeholder unstyled, so no span ranges are computed over empty
    // text.
    if (body.isEmpty()) {
        return AnnotatedString(emptyBodyText())
    }

    val wordCount = body.wordCount()
    // The span offsets use this word's length as an index into body, which assumes the word is the
    // body's leading characters.
    val firstWord = body.firstWord()

    // The first word gets its own style; the rest of the body is styled only when there is more than one word.
    return buildAnnotatedString {

        // The body is appended once, and styles are then layered over it by index range rather
        // than built from separate pieces.
        append(body)

        // Worked example: for the body "Breaking news today", firstWord is "Breaking" with length
        // 8, so this span covers indices 0 to 8.
        addStyle(
            style = SpanStyle(
                color = colorResource(R.color.live_article_first_word_span1_text_color),
                fontSize = dimensionResourceSp(R.dimen.live_article_first_word_span1_font_size),
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Companion.a()
            ),
            start = 0,
            end = firstWord.length
        )

        if (wordCount > 1) {

            // Continuing the example, this span covers 8 to 19, including the space before "news".
            // Its start equals the first span's exclusive end, so the two spans never overlap. A
            // one-word body such as "Update" gets only the first span.
            addStyle(
                style = SpanStyle(
                    color = colorResource(R.color.live_article_first_word_span2_text_color),
                    fontSize = dimensionResourceSp(R.dimen.live_article_first_word_span2_font_size),
                    fontWeight = FontWeight.Normal
                ),
                start = firstWord.length,
                end = body.length
            )

        }

    }
}
