package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers

import androidx.compose.runtime.Composable
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.LiveScreenContent

/**
 * Delegates directly to LiveScreenContent, passing url and click callback unchanged.
 */
@Composable
fun BoxNewsLiveFeedRenderer(
    url: String,
    onLiveFeedClick: (String) -> Unit
){
    LiveScreenContent(
        url,
        onLiveFeedClick
    )
}
