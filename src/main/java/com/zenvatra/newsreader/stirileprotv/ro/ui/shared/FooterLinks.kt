/*
 * Renders one footer link as bold, uppercased, clickable text whose label is a string resource
 * formatted with the current year. The caller passes the link's position and its resource entry. A
 * tap sends that position back through onClick, and the same position decides whether the
 * final-link padding applies.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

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
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.FooterLinkResources
import java.util.Calendar
import java.util.Locale
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource

@Composable
@Suppress("detekt:FunctionNaming")
fun FooterLinks(
    index: Int,
    resources: FooterLinkResources,
    onClick: (Int) -> Unit
) {
    // Remembered so the same interaction source survives recomposition; because indication is null
    // below, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Read again on each composition from the default calendar, so the label follows the device
    // clock's year.
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    // Locale.ROOT keeps the uppercasing independent of the device language.
    val textToDisplay = stringResource(resources.linkResourceId, currentYear).uppercase(Locale.ROOT)

    // Padding depends on position. With four FooterLinkResources entries, lastIndex is 3, so only
    // index 3 gets the last-link dimensions and every other index gets the regular ones.
    Text(
        text = textToDisplay,
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                onClick.invoke(index)
            }
            .then(
                if (index == FooterLinkResources.values().lastIndex)
                    Modifier.padding(
                        top = dimensionResource(R.dimen.padding_footer_last_link_top),
                        bottom = dimensionResource(R.dimen.padding_footer_last_link_bottom)
                    ) else
                    Modifier.padding(
                        top = dimensionResource(R.dimen.padding_footer_links_top),
                        bottom = dimensionResource(R.dimen.padding_footer_links_bottom)
                    )
            ),
        color = colorResource(R.color.colorPrimary),
        fontSize = fontDimensionResource(R.dimen.font_size_footer_links),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamilies.default
    )


}
