/*
 * Renders an HTML string in Compose by hosting a classic TextView, whose text is parsed into
 * Android spans. The factory builds the view once. The update block reapplies the color, font,
 * line limit, ellipsis, parsed text and size from resources on each recomposition.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.htmltext

import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

@Composable
public fun HtmlText(
    html: String,
    @FontRes fontRes: Int,
    @ColorRes colorRes: Int,
    @DimenRes textSizeRes: Int,
    modifier: Modifier = Modifier,
    maxLines: Int? = null
) {
    AndroidView(factory = { context -> TextView(context) }, modifier = modifier, update = {
        it.run {
            setTextColor(ContextCompat.getColor(context, colorRes))
            typeface = ResourcesCompat.getFont(context, fontRes)
            // When maxLines is null, the view keeps whatever limit it already had instead of being
            // reset. The end ellipsis only appears once a limit cuts the text short.
            maxLines?.let { maxLines -> this.maxLines = maxLines }
            ellipsize = TextUtils.TruncateAt.END
            val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            text = spanned
            // The dimension resource is already resolved to pixels
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(textSizeRes))
        }
    })
}
