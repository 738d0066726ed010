package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ZodiacIcon

/**
 * Draws the sign's icon; UNDEFINED has no drawable (id 0) and draws nothing.
 */
@Composable
fun ZodiacSignIcon(zodiacSign: ZodiacIcon) {
    if (zodiacSign.iconId != 0) {
        Image(painter = painterResource(id = zodiacSign.iconId), contentDescription = null)
    }
}
