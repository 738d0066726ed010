/*
 * Picks the renderer composable for a NewsBox by its concrete subtype, and forwards only the
 * callbacks that renderer needs. Article-summary taps go to the image, image-lead, time-title,
 * small-image and slider boxes. Partner and live-feed taps are passed as Strings, and see-more
 * taps carry the whole NewsBoxTimeTitle. boxRendererScreen reaches only the time-title and
 * small-image renderers. hideBanner drops 300x250 banner boxes and is also passed to the
 * small-image renderer. A null box emits nothing.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer

import androidx.compose.runtime.Composable
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxBanner300X250
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxHoroscope
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxImageTitleLead
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxLiveFeed
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxNotImplemented
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxPartners
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSlider
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSmallImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxWeather
import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxNewsBanner300x250
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxNewsHoroscopeRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxNewsImageTitleLeadRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxNewsImageTitleRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxNewsLiveFeedRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxNewsPartnersRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxNewsSliderRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxNewsSmallImageTitleRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxNewsTimeTitleRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxWeatherRenderer

@Composable
fun BoxRenderer(
    box: NewsBox?,
    boxRendererScreen: BoxRendererScreen,
    onArticleSummaryClick: (ArticleSummary) -> Unit,
    onPartnersArticleClick: (String) -> Unit,
    onSeeMoreNewsClick: (NewsBoxTimeTitle) -> Unit,
    onLiveFeedClick: (String) -> Unit,
    hideBanner: Boolean
) {
    // run makes the box the receiver, so each branch passes this already smart-cast to its
    // subtype.
    box?.run {
        // The first matching is-check wins. The NotImplemented subtype and any type not listed
        // fall through to empty branches. The live-feed renderer gets emptyUrl() and its click
        // callback, not the box itself.
        when (this) {
            is NewsBoxImageTitleLead -> BoxNewsImageTitleLeadRenderer(this, onArticleSummaryClick)

            is NewsBoxBanner300X250 -> if(!hideBanner) BoxNewsBanner300x250(this)

            is NewsBoxImageTitle -> BoxNewsImageTitleRenderer(this, onArticleSummaryClick)

            is NewsBoxTimeTitle -> BoxNewsTimeTitleRenderer(
                boxRendererScreen = boxRendererScreen,
                newsBoxTimeTitle = this,
                onArticleClick = onArticleSummaryClick,
                onSeeMoreNewsClick = onSeeMoreNewsClick
            )

            is NewsBoxLiveFeed -> BoxNewsLiveFeedRenderer(emptyUrl(), onLiveFeedClick)
            is NewsBoxSmallImageTitle -> BoxNewsSmallImageTitleRenderer(this, boxRendererScreen, onArticleSummaryClick, hideBanner)

            is NewsBoxPartners -> BoxNewsPartnersRenderer(this, onPartnersArticleClick)

            is NewsBoxSlider -> BoxNewsSliderRenderer(this, onArticleSummaryClick)

            is NewsBoxHoroscope -> BoxNewsHoroscopeRenderer(this)

            is NewsBoxWeather -> BoxWeatherRenderer(this)

            // Unsupported boxes render nothing
            is NewsBoxNotImplemented -> { }

            else -> { }
        }
    }
}
