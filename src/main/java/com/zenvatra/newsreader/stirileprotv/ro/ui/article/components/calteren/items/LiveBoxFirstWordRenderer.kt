/*
 * Renders a live-feed box that cannot be tapped and whose body text opens with a styled first
 * word. The box shows a formatted date, then the body as an AnnotatedString built by
 * computeAnnotatedString. That helper lays two SpanStyle ranges over the raw body: one for the
 * first word and one for everything after it, and countWords() decides whether the second is
 * added. Both composables read colours and sizes from resources, so they must run inside
 * composition.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxFirstWord
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import app.ui.util.DateUtils
import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.utils.countWords
import com.zenvatra.newsreader.stirileprotv.ro.utils.firstWord

@Composable
fun renderLiveBoxFirstWord(
    item: LiveBoxFirstWord,
) {
    val context = LocalContext.current
    // This is the same outer box as the embedded-article card, with padding ahead of background
    // and border so the padding stays an uncoloured margin. It has no clickable modifier, so taps
    // do nothing.
    Box(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.live_article_box_horizontal_padding),
                end = dimensionResource(R.dimen.live_article_box_horizontal_padding),
                bottom = dimensionResource(R.dimen.live_article_box_vertical_padding)
            )
            .fillMaxWidth()
            .background(colorResource(id = R.color.live_article_box_background_color))
            .border(
                width = dimensionResource(R.dimen.live_article_box_background_border_width),
                color = colorResource(id = R.color.live_article_box_background_border_color),
            )
    ) {
        // The Column has no padding of its own; each Text carries its own insets.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the embedded-article box, this has no null check on timestamp, so the date
            // line is always drawn.
            Text(
                text = DateUtils.DateFormatter.formatTimestamp(LocalContext.current, item.timestamp, DateUtils.getLocale()),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.live_article_first_word_inner_padding_start),
                    top = dimensionResource(R.dimen.live_article_first_word_inner_padding_top)
                ),
                color = colorResource(id = R.color.live_article_box_date_color),
                fontSize = fontDimensionResource(R.dimen.live_article_first_word_date_font_size),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.default
            )
            // This Text sets no colour, size or weight, so the spans in the AnnotatedString set
            // how the body looks. Any range the spans leave uncovered falls back to the default
            // text style.
            Text(
                text = computeAnnotatedString(item.body),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.live_article_text_padding_start),
                    top = dimensionResource(R.dimen.live_article_text_element_spacing_vertical),
                    end = dimensionResource(R.dimen.live_article_text_padding_end),
                    bottom = dimensionResource(R.dimen.live_article_first_word_padding_bottom)
                )
            )
        }
    }
}

/**
 * This is composable because the span colours and sizes are read from resources. An empty body
 * yields emptyUrl() instead of styled text, so firstWord() is never called on an
 * empty string.
 */
@Composable
fun computeAnnotatedString(body: String): AnnotatedString {
    return if (body.isEmpty()) AnnotatedString(emptyUrl()) else {
        // Worked example: take a 19-character body where countWords() gives 3 and firstWord()
        // gives an 8-character word. span1 then covers indices 0 until 8, and span2 covers 8 until
        // 19, including whatever character follows the word.
        val wordCount = body.countWords()
        val firstWord = body.firstWord()
        // The first word always gets span1; the remaining text gets span2 only when the length check passes
        val builder = AnnotatedString.Builder(body)
        // span1 makes the lead word Light, against span2's Medium. Since the Text sets no weight
        // itself, this difference is what sets the first word apart.
        val spanStyle = SpanStyle(
            color = colorResource(R.color.live_article_first_word_span1_text_color),
            fontSize = fontDimensionResource(R.dimen.live_article_first_word_span1_font_size),
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal
        )
        // addStyle takes a start-inclusive, end-exclusive range over body's characters, so this
        // covers exactly the first firstWord.length characters.
        builder.addStyle(spanStyle, 0, firstWord.length)
        // The check uses countWords(), while the ranges use firstWord().length. The
        // two values come from separate helpers.
        if (wordCount > 1) {
            val span2Style = SpanStyle(
                color = colorResource(R.color.live_article_first_word_span2_text_color),
                fontSize = fontDimensionResource(R.dimen.live_article_first_word_span2_font_size),
                fontWeight = FontWeight.Medium
            )
            // When wordCount is 1 this block is skipped, so any characters after firstWord.length
            // keep the default style instead of span2.
            builder.addStyle(span2Style, firstWord.length, body.length)
        }
        // Nothing here is remembered, so the builder and both styles are rebuilt each time
        // computeAnnotatedString runs during composition.
        builder.toAnnotatedString()
    }
}
