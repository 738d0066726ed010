/*
 * Builds the scrollable body of a standard article screen. It shows the header, a banner ad, the
 * HTML body in a web view and the source line, then optional summary boxes, a related-videos strip
 * and finally the footer. Everything sits in one vertically scrolling Column, so the call order
 * here is the on-screen order. Most optional sections are gated by a remembered derived boolean
 * keyed on their input, and a summary tap is forwarded with the id list of the block it came from.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components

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
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ads.BannerAd
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appwebview.AppWebView
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxRelatedVideoHolderRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.footer.Footer
import com.zenvatra.newsreader.stirileprotv.ro.utils.firstAdUnit
import com.zenvatra.newsreader.stirileprotv.ro.utils.hasAdUnits
import com.zenvatra.newsreader.stirileprotv.ro.utils.trackClick
import boxscreen.BoxRendererScreen
import summaryblock.ArticleSummaryBlock

/**
 * Each summary block and relatedVideos may be null, and adUnits may be empty. The matching section
 * is then skipped, except for moreArticles, which is always drawn.
 */
@Composable
fun NormalArticleScreenContent(
    articleDetail: ArticleDetail,
    generalSourcesGeneral: GeneralSourcesGeneral,
    moreArticles: ArticleSummaryBlock?,
    topRead: ArticleSummaryBlock?,
    relatedArticles: ArticleSummaryBlock?,
    partners: ArticleSummaryBlock?,
    recommendations: ArticleSummaryBlock?,
    otherNews: ArticleSummaryBlock?,
    relatedVideos: List<ArticleVideo>?,
    onArticleSummaryClick: (item: ArticleSummary, searchIdsList: List<String>) -> Unit,
    onSeeMoreNewsClick: (NewsBoxTimeTitle) -> Unit,
    onPartnersArticleClick: (String) -> Unit,
    onVideoClick: (String) -> Unit,
    onAuthorClick: (Author) -> Unit,
    adUnits: List<AdUnit>,
    onImageTap: (String, List<String>) -> Unit,
    appFontSize: AppFontSize,
    onArticleClick: (String) -> Unit,
    isAdFree: Boolean,
) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        ArticleHeader(
            articleDetail = articleDetail,
            onAuthorClick = onAuthorClick,
            onVideoClick = onVideoClick,
            onImageTap = onImageTap
        )
        // This gate checks only that adUnits is non-empty, and isAdFree plays no part in it,
        // unlike the second banner. Because the list was checked first, first() has an element to
        // return.
        val showFirstAd by remember(adUnits) { derivedStateOf { adUnits.isNotEmpty() } }
        if (showFirstAd) {
            BannerAd(adUnits.first())
        }
        AppWebView(
            articleDetail.body,
            100,
            PaddingValues(horizontal = dimensionResource(R.dimen.padding_article_horizontal)),
            appFontSize = appFontSize,
            onPlayerClick = {
            },
            onArticleClick = onArticleClick
        )
        ArticleSource(
            Modifier.padding(bottom = dimensionResource(R.dimen.article_source_top_padding)),
            articleDetail.publishedFrom,
            articleDetail.source
        )
        // The gate is keyed on the summaries list, so it is recomputed when that list changes. The
        // elvis turns a null block or null summaries into false. For example, relatedArticles =
        // null gives false, summaries = [] gives false, and one summary gives true.
        val showRelatedArticles by remember(relatedArticles?.summaries) {
            derivedStateOf {
                relatedArticles?.summaries?.isNotEmpty() ?: false
            }
        }
        if (showRelatedArticles) {
            // Tapping a summary passes that item together with
            // ArticleSummaryBlock.toIds(relatedArticles), so the receiver gets the ids of this
            // block only. The second and fourth callbacks only record a click, and the third
            // forwards the see-more title.
            BoxRenderer(
                relatedArticles,
                BoxRendererScreen.Section.SectionRoot,
                { onArticleSummaryClick(it, ArticleSummaryBlock.toIds(relatedArticles)) },
                {
                    trackClick()
                },
                {
                    onSeeMoreNewsClick(it)
                },
                {
                    trackClick()
                },
                isAdFree
            )
        }
        // Both conditions must hold, and the gate is keyed on adUnits and isAdFree, so switching
        // isAdFree re-evaluates it. For example, non-empty units with isAdFree = true show no
        // banner here.
        val showSecondAd by remember(adUnits, isAdFree) { derivedStateOf { adUnits.hasAdUnits() && !isAdFree } }
        if (showSecondAd) {
            BannerAd(adUnits.firstAdUnit())
        }
        val showRecommendations by remember(recommendations?.summaries) {
            derivedStateOf {
                recommendations?.summaries?.isNotEmpty() ?: false
            }
        }
        if (showRecommendations) {
            // Unlike the related block, the see-more callback here only calls trackClick and does
            // not reach onSeeMoreNewsClick.
            BoxRenderer(
                recommendations,
                BoxRendererScreen.Section.SectionRoot,
                { onArticleSummaryClick(it, ArticleSummaryBlock.toIds(recommendations)) },
                {
                    trackClick()
                },
                { trackClick() },
                { trackClick() },
                isAdFree
            )
        }
        // This block has no emptiness gate, so BoxRenderer gets moreArticles even when it is null
        // or has no summaries. Its see-more taps go to onSeeMoreNewsClick.
        BoxRenderer(
            moreArticles,
            BoxRendererScreen.Section.SectionRoot,
            { onArticleSummaryClick(it, ArticleSummaryBlock.toIds(moreArticles)) },
            {
                trackClick()
            },
            {
                onSeeMoreNewsClick(it)
            },
            {
                trackClick()
            },
            isAdFree
        )
        val showTopRead by remember(topRead?.summaries) {
            derivedStateOf { topRead?.summaries?.isNotEmpty() ?: false }
        }
        if (showTopRead) {
            // The top-read box is wired the same way as recommendations, and its summary taps
            // carry the ids from topRead.
            BoxRenderer(
                topRead,
                BoxRendererScreen.Section.SectionRoot,
                { onArticleSummaryClick(it, ArticleSummaryBlock.toIds(topRead)) },
                {
                    trackClick()
                },
                { trackClick() },
                { trackClick() },
                isAdFree
            )
        }

        val showPartners by remember(partners?.summaries) {
            derivedStateOf { partners?.summaries?.isNotEmpty() ?: false }
        }
        if (showPartners) {
            // The partners box is the only one that passes onPartnersArticleClick as its second
            // callback; the other boxes pass trackClick in that slot.
            BoxRenderer(
                partners,
                BoxRendererScreen.Section.SectionRoot,
                { onArticleSummaryClick(it, ArticleSummaryBlock.toIds(partners)) },
                onPartnersArticleClick,
                { trackClick() },
                { trackClick() },
                isAdFree
            )
        }

        val showRelatedVideos by remember(relatedVideos){
            derivedStateOf {
                relatedVideos?.isNotEmpty() ?: false
            }
        }
        if (showRelatedVideos) {
            // The gate already guarantees a non-null, non-empty list, so the elvis fallback only
            // satisfies the nullable type. Each tapped video's file string goes to onVideoClick.
            BoxRelatedVideoHolderRenderer(relatedVideos ?: listOf()) { file -> onVideoClick(file) }
        }

        val showOtherNews by remember(otherNews?.summaries) {
            derivedStateOf { otherNews?.summaries?.isNotEmpty() ?: false }
        }
        if (showOtherNews) {
            // This box uses SectionOther rather than SectionRoot, and apart from the summary tap
            // all of its callbacks only call trackClick.
            BoxRenderer(
                otherNews,
                BoxRendererScreen.Section.SectionOther,
                { onArticleSummaryClick(it, ArticleSummaryBlock.toIds(otherNews)) },
                { trackClick() },
                { trackClick() },
                { trackClick() },
                isAdFree
            )
        }

        // The footer is drawn unconditionally as the last child of the scrolling column.
        Footer(generalSourcesGeneral)
    }
}
