/*
 * Renders the whole scrollable body of a regular article as one Column, top to bottom: news
 * tickers, the article header, a first banner, the HTML body, the source line, then news boxes, a
 * second banner, related videos and the footer. The caller supplies all data and click handlers.
 * The only state kept here is a set of remembered derived flags that decide which optional
 * sections are composed. When a box summary is clicked, the handler receives the summary together
 * with NewsBox.boxArticleIds of the box it came from, so the caller gets the context list for that
 * box. Image taps from the header are forwarded with the article URL added.
 */
package jalrinor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AdUnit
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleDetail
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleVideo
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Author
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsTicker
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.ArticleHeaderComponent
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.ArticleSource
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ads.BannerAd
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appwebview.AppWebView
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRendererScreen.Section
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.footer.Footer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxRelatedVideoHolderRenderer
import com.zenvatra.newsreader.stirileprotv.ro.utils.getEmptyAction
import com.zenvatra.newsreader.stirileprotv.ro.utils.getSecondElement
import com.zenvatra.newsreader.stirileprotv.ro.utils.hasMultipleItems
import components.NewsTickerContent

/**
 * boxOne is always handed to BoxRenderer. boxSeven, boxFive, boxTwo, boxFour and boxSix are
 * composed only when their summaries are non-null and non-empty. So a null box, or a box with null
 * or empty summaries, takes no space except boxOne.
 */
@Composable
fun NormalArticleScreenContent(
    modifier: Modifier = Modifier,
    articleDetail: ArticleDetail,
    generalSourcesGeneral: GeneralSourcesGeneral,
    boxOne: NewsBox?,
    boxTwo: NewsBox?,
    boxSeven: NewsBox?,
    boxFour: NewsBox?,
    boxFive: NewsBox?,
    boxSix: NewsBox?,
    videos: List<ArticleVideo>?,
    onArticleSummaryClick: (ArticleSummary, List<String>) -> Unit,
    onSeeMoreNewsClick: (NewsBoxTimeTitle) -> Unit,
    onPartnersArticleClick: (String) -> Unit,
    onVideoClick: (String) -> Unit,
    onAuthorClick: (Author) -> Unit,
    adUnits: List<AdUnit>,
    onImageTap: (String, List<String>, String) -> Unit,
    appFontSize: AppFontSize,
    onArticleClick: (String) -> Unit,
    hideAds: Boolean,
    onNewsTickerClick: (String, String) -> Unit,
    newsTickers: List<NewsTicker>,
    onImageSwipe: (String) -> Unit,
) {
    // This Column uses a fresh Modifier rather than the modifier parameter, which goes to each
    // ticker instead. Because verticalScroll wraps everything, the web view and all boxes scroll
    // as a single column.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // One ticker is composed per list entry, in list order. An empty list composes none.
        newsTickers.forEach {
            NewsTickerContent(
                modifier = modifier,
                newsTicker = it,
                onNewsTickerClick = onNewsTickerClick,
            )
        }

        // The header reports image taps with two arguments. This lambda adapts them to the
        // three-argument onImageTap by appending articleDetail.url as the third.
        ArticleHeaderComponent(
            articleDetail = articleDetail,
            onAuthorClick = onAuthorClick,
            onVideoClick = onVideoClick,
            onImageTap = { selectedImageUrl, imageUrls ->
                onImageTap(selectedImageUrl, imageUrls, articleDetail.url)
            },
            onImageSwipe = onImageSwipe,
        )

        // Keyed on adUnits, so the flag is rebuilt whenever a different list arrives.
        // derivedStateOf then only re-reads that captured list. Example: an empty list gives false
        // and no first banner is composed.
        val hasAdUnits by remember(adUnits) {
            derivedStateOf { adUnits.isNotEmpty() }
        }
        if (hasAdUnits) {
            // first() cannot throw here, because hasAdUnits is true only for a non-empty list.
            // This banner does not check hideAds.
            BannerAd(adUnits.first())
        }

        // The body is passed as raw HTML with the activity horizontal margin as side padding.
        // Article links inside it are forwarded to onArticleClick, and the dispose callback does
        // nothing.
        AppWebView(
            htmlContent = articleDetail.body,
            themeMode = 100,
            paddingValues = PaddingValues(
                horizontal = dimensionResource(R.dimen.activity_horizontal_margin)
            ),
            appFontSize = appFontSize,
            onDispose = {},
            onArticleClick = onArticleClick
        )

        // Shows the publishing info and source under the body, with normal text spacing below it
        // before the boxes start.
        ArticleSource(
            modifier = Modifier
                .padding(
                    bottom = dimensionResource(
                        R.dimen.textSpacingNormal
                    )
                ),
            publishedAt = articleDetail.publishedFrom,
            source = articleDetail.source
        )

        // A null boxSeven or null summaries makes the safe-call chain yield null, and null == true
        // is false, so the box is skipped.
        val hasBoxSeven by remember(boxSeven?.summaries) {
            derivedStateOf { boxSeven?.summaries?.isNotEmpty() == true }
        }
        if (hasBoxSeven) {
            // For this box, see-more is forwarded to the caller, while partner and live-feed
            // actions are replaced by getEmptyAction.
            BoxRenderer(
                box = boxSeven,
                boxRendererScreen = Section.SectionRoot,
                onArticleSummaryClick = {
                    onArticleSummaryClick(it, NewsBox.boxArticleIds(boxSeven))
                },
                onPartnersArticleClick = { getEmptyAction() },
                onSeeMoreNewsClick = onSeeMoreNewsClick,
                onLiveFeedClick = { getEmptyAction() },
                hideBanner = hideAds
            )
        }

        // Second ad slot, keyed on the ad list and the hide-ads flag
        val showAds by remember(adUnits, hideAds) {
            // Keyed on both adUnits and hideAds, so toggling hideAds alone also recomputes the
            // flag. Both conditions must hold: hasMultipleItems on the list and hideAds being
            // false.
            derivedStateOf {
                adUnits.hasMultipleItems() && hideAds.not()
            }
        }

        // Reads the second ad unit through getSecondElement, only when showAds is true.
        if (showAds) BannerAd(adUnits.getSecondElement())

        // Same emptiness gate as boxSeven, but here see-more is a no-op as well.
        val hasBoxFive by remember(boxFive?.summaries) { derivedStateOf { boxFive?.summaries?.isNotEmpty() == true } }
        if (hasBoxFive) {
            BoxRenderer(
                box = boxFive,
                boxRendererScreen = Section.SectionRoot,
                onArticleSummaryClick = {
                    onArticleSummaryClick(it, NewsBox.boxArticleIds(boxFive))
                },
                onPartnersArticleClick = { getEmptyAction() },
                onSeeMoreNewsClick = { getEmptyAction() },
                onLiveFeedClick = { getEmptyAction() },
                hideBanner = hideAds
            )
        }

        // boxOne has no emptiness gate, so it is passed as it stands, even when null. It forwards
        // see-more like boxSeven.
        BoxRenderer(
            box = boxOne,
            boxRendererScreen = Section.SectionRoot,
            onArticleSummaryClick = {
                onArticleSummaryClick(it, NewsBox.boxArticleIds(boxOne))
            },
            onPartnersArticleClick = { getEmptyAction() },
            onSeeMoreNewsClick = onSeeMoreNewsClick,
            onLiveFeedClick = { getEmptyAction() },
            hideBanner = hideAds
        )

        // boxTwo forwards only summary clicks; every other action is a no-op.
        val hasBoxTwo by remember(boxTwo?.summaries) { derivedStateOf { boxTwo?.summaries?.isNotEmpty() == true } }
        if (hasBoxTwo) {
            BoxRenderer(
                box = boxTwo,
                boxRendererScreen = Section.SectionRoot,
                onArticleSummaryClick = {
                    onArticleSummaryClick(it, NewsBox.boxArticleIds(boxTwo))
                },
                onPartnersArticleClick = { getEmptyAction() },
                onSeeMoreNewsClick = { getEmptyAction() },
                onLiveFeedClick = { getEmptyAction() },
                hideBanner = hideAds
            )
        }

        val hasBoxFour by remember(boxFour?.summaries) {
            derivedStateOf { boxFour?.summaries?.isNotEmpty() == true }
        }

        // Of all the boxes, boxFour is the one that passes onPartnersArticleClick through to the
        // caller.
        if (hasBoxFour) {
            BoxRenderer(
                box = boxFour,
                boxRendererScreen = Section.SectionRoot,
                onArticleSummaryClick = {
                    onArticleSummaryClick(it, NewsBox.boxArticleIds(boxFour))
                },
                onPartnersArticleClick = onPartnersArticleClick,
                onSeeMoreNewsClick = { getEmptyAction() },
                onLiveFeedClick = { getEmptyAction() },
                hideBanner = hideAds
            )
        }

        // isNullOrEmpty covers both null and empty, so the video row is skipped in either case.
        val hasVideos by remember(videos) {
            derivedStateOf { !videos.isNullOrEmpty() }
        }
        if (hasVideos) {
            // orEmpty only satisfies the non-null parameter type; under hasVideos the list is
            // already non-empty.
            BoxRelatedVideoHolderRenderer(
                relatedVideos = videos.orEmpty(),
                onVideoClick = { onVideoClick(it) },
            )
        }

        val hasBoxSix by remember(boxSix?.summaries) {
            derivedStateOf { boxSix?.summaries?.isNotEmpty() == true }
        }
        // boxSix is the only box rendered with Section.SectionOther instead of
        // Section.SectionRoot.
        if (hasBoxSix) {
            BoxRenderer(
                box = boxSix,
                boxRendererScreen = Section.SectionOther,
                onArticleSummaryClick = {
                    onArticleSummaryClick(it, NewsBox.boxArticleIds(boxSix))
                },
                onPartnersArticleClick = { getEmptyAction() },
                onSeeMoreNewsClick = { getEmptyAction() },
                onLiveFeedClick = { getEmptyAction() },
                hideBanner = hideAds
            )
        }

        // The footer is composed last on every pass, whatever boxes or ads appear above it.
        Footer(generalSourcesGeneral)
    }
}
