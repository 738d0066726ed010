/*
 * Draws one zodiac sign as its icon with the sign's name in bold capitals centred underneath, or
 * an empty spacer when no sign is given. The caller's modifier goes on whichever of the two is
 * drawn, so any size it sets applies in both cases.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ZodiacSign
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ZodiacSignIcon
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource


@Composable
fun BoxItemHoroscopeHolder(
    modifier: Modifier = Modifier,
    zodiacSign: ZodiacSign?
) {
    // A null sign still emits a Spacer with the caller's modifier, so a fixed-size slot keeps its
    // place in the layout instead of collapsing.
    if (zodiacSign == null) {
        Spacer(modifier = modifier)
        return
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ZodiacSignIcon(zodiacSign = zodiacSign.zodiacSign)
        // The label comes from the name of the nested zodiacSign value rather than from a string
        // resource, so a name such as "Leo" shows as "LEO".
        val zodiacSignName = zodiacSign.zodiacSign.name.uppercase()
        // This Text uses a fresh Modifier and not the caller's, so only the top padding separates
        // it from the icon.
        Text(
            text = zodiacSignName,
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.padding_horoscope_box_zodiac_sign_title_top)
            ),
            color = colorResource(id = R.color.box_section_name_color),
            fontSize = fontDimensionResource(R.dimen.font_size_box_horoscope_zodiac_sign_title),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
        )
    }
}
