/*
 * Renders one footer entry as clickable uppercase text. Its string resource is formatted with the
 * current calendar year, and taps are reported back by position rather than by link. The caller's
 * index is passed to onClick and also compared with the last ordinal of FooterLinkResources to
 * choose the padding, so index should match the entry's position in that enum.
 */
package app.ui.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.FooterLinkResources
import app.ui.util.fontDimensionResource
import java.util.Calendar

/**
 * Displays a single footer link as uppercase text, formatted with the current year.
 * The last link of [FooterLinkResources] gets a different vertical padding.
 *
 * @param onClick Click handler called with [index].
 */
@Composable
fun FooterLinks(
    index: Int,
    footerLink: FooterLinkResources,
    onClick: (Int) -> Unit
) {
    // Remembered so the same source survives recomposition; with indication set to null, taps draw
    // no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Read again on each recomposition and passed as the format argument, so a resource without a
    // placeholder simply ignores it.
    val year = Calendar.getInstance().get(Calendar.YEAR)
    val footerItemText = stringResource(footerLink.linkResourceId, year).uppercase()

    Text(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(index) }
            )
            .run {
                // With five enum entries lastIndex is 4, so only index 4 gets the
                // margin_small/margin_small_1 padding; every other index gets
                // margin/margin_small_2.
                val lastIndex = FooterLinkResources.values().lastIndex
                when (index) {
                    lastIndex -> padding(
                        top = dimensionResource(R.dimen.margin_small),
                        bottom = dimensionResource(R.dimen.margin_small_1)
                    )

                    else -> padding(
                        top = dimensionResource(R.dimen.margin),
                        bottom = dimensionResource(R.dimen.margin_small_2)
                    )
                }
            },
        text = footerItemText,
        color = colorResource(R.color.resource_ivory),
        fontSize = fontDimensionResource(R.dimen.text_xx_small),
        fontFamily = AppFontFamilies.Montserrat(),
        fontWeight = FontWeight.Medium
    )
}
