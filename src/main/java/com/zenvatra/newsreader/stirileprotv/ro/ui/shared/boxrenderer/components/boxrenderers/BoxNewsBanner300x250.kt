/*
 * Renders a 300x250 banner news box by handing the whole box model to BannerAd, with no layout of
 * its own.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers

import androidx.compose.runtime.Composable
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxBanner300X250
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ads.BannerAd

@Composable
fun BoxNewsBanner300x250(newsBox: NewsBoxBanner300X250) {
    BannerAd(newsBox)
}
