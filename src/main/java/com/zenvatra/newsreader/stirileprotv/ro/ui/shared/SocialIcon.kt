/*
 * Draws one clickable social icon image from the resource's drawable id.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SocialIconResources

/**
 * One footer social icon; a tap reports its position in SocialIconResources.
 */
@Composable
fun SocialIcon(iconOrder: Int, iconResources: SocialIconResources, onIconClick: (Int) -> Unit) {
    // The image has no content description, and the clickable modifier makes the whole image the
    // tap area, passing iconOrder unchanged.
    Image(
        painter = painterResource(id = iconResources.iconId),
        contentDescription = null,
        modifier = Modifier.clickable { onIconClick(iconOrder) }
    )
}
