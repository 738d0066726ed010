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
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.render
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.renderBanner
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.renderBoxNewsHoroscope
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.renderBoxNewsSlider
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.renderLiveFeed
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.renderNewsBoxSmallImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.renderPartners
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.renderTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.renderWeatherBox
import com.zenvatra.newsreader.stirileprotv.ro.utils.ImagePlaceholders
import newsbox.NewsBox
import screen.BoxRendererScreen

/**
 * Draws one news box chosen by its runtime type and connects each type to its matching click
 * callback. hideBanner suppresses the 300x250 banner branch. It is also passed to the small image
 * title renderer, which receives the same flag.
 */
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
    // A null box renders nothing.
    box?.run {
        // The first matching branch wins. NewsBoxNotImplemented and any type with no branch emit
        // nothing, so a new box type stays invisible until a branch is added. The live feed branch
        // never passes the box itself; it always renders the live feed placeholder image with
        // onLiveFeedClick.
        when (this) {
            is NewsBoxImageTitleLead -> render(this, onArticleSummaryClick)

            is NewsBoxBanner300X250 -> if(!hideBanner) renderBanner(this)

            is NewsBoxImageTitle -> render(this, onArticleSummaryClick)

            is NewsBoxTimeTitle -> renderTimeTitle(
                boxRendererScreen = boxRendererScreen,
                newsBox = this,
                onArticleClick = onArticleSummaryClick,
                onSeeMoreNews = onSeeMoreNewsClick
            )

            is NewsBoxLiveFeed -> renderLiveFeed(ImagePlaceholders.liveFeed(), onLiveFeedClick)
            is NewsBoxSmallImageTitle -> renderNewsBoxSmallImageTitle(this, boxRendererScreen, onArticleSummaryClick, hideBanner)

            is NewsBoxPartners -> renderPartners(this, onPartnersArticleClick)

            is NewsBoxSlider -> renderBoxNewsSlider(this, onArticleSummaryClick)

            is NewsBoxHoroscope -> renderBoxNewsHoroscope(this)

            is NewsBoxWeather -> renderWeatherBox(this)

            // Unsupported boxes render nothing
            is NewsBoxNotImplemented -> { }

            else -> { }
        }
    }
}
