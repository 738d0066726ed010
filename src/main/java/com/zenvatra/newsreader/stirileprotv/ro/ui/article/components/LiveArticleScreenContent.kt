/*
 * Builds the scrolling body of a live article as a single lazy column. The order is header, an
 * optional top banner, the live entries, the source line, then a fixed run of optional news boxes,
 * a second banner and related videos, and finally the footer. Optional sections are added only
 * when their data is present, and for most boxes only when non-empty, so the number of items
 * changes with the inputs. The list state and coroutine scope created here are handed to
 * liveArticleBodyRenderer, together with the index at which its items start.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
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
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.LiveBoxListWrapper
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.liveArticleBodyRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ads.BannerAd
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRendererScreen.Section
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxRelatedVideoHolderRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.footer.Footer
import com.zenvatra.newsreader.stirileprotv.ro.utils.getEmptyAction
import com.zenvatra.newsreader.stirileprotv.ro.utils.getSecondElement
import com.zenvatra.newsreader.stirileprotv.ro.utils.getStringHandler
import com.zenvatra.newsreader.stirileprotv.ro.utils.hasMultipleItems

/**
 * Every summary click is forwarded with the ids of all articles in the box it came from, so the
 * handler knows the clicked article's siblings. Passing isInOfflineMode as hideBanner makes every
 * box hide its banner while offline.
 */
@Composable
fun LiveArticleScreenContent(
    articleDetail: ArticleDetail,
    generalSourcesGeneral: GeneralSourcesGeneral,
    timedSummaryBoxes: NewsBox?,
    summaryBoxes: NewsBox?,
    timedSummaries: NewsBox?,
    linkedSummaries: NewsBox?,
    summaries: NewsBox?,
    compactSummaries: NewsBox?,
    relatedVideos: List<ArticleVideo>?,
    onArticleSummaryClick: (ArticleSummary, List<String>) -> Unit,
    onSeeMoreNewsClick: (NewsBoxTimeTitle) -> Unit,
    onPartnersArticleClick: (String) -> Unit,
    onVideoClick: (String) -> Unit,
    onAuthorClick: (Author) -> Unit,
    onLiveFeedClick: (String) -> Unit,
    adUnits: List<AdUnit>,
    onImageTap: (String, List<String>) -> Unit,
    appFontSize: AppFontSize,
    onArticleClick: (String) -> Unit,
    isInOfflineMode: Boolean
) {
    // Remembered across recompositions and shared with liveArticleBodyRenderer, so the column and
    // the body renderer work on the same scroll position.
    val lazyListState = rememberLazyListState()
    // This scope is tied to this composable's place in the composition, and Compose cancels it
    // when the composable leaves. It is passed on so the body renderer can launch coroutines
    // against the shared list state.
    val coroutineScope = rememberCoroutineScope()

    LazyColumn(
        state = lazyListState
    ) {

        // The header is always the first item, at index 0. This holds whatever other data is
        // missing.
        item {
            ArticleHeaderComponent(
                articleDetail = articleDetail,
                onAuthorClick = onAuthorClick,
                onVideoClick = onVideoClick,
                onImageTap = onImageTap,
                onImageSwipe = getStringHandler()
            )
        }

        // The top banner depends only on there being at least one ad unit and ignores offline
        // mode. It always uses the first unit.
        if (adUnits.isNotEmpty()) {
            item {
                BannerAd(adUnits.first())
            }
        }

        // Live entries follow the header and top banner. The startIndex given here must equal the
        // number of items emitted above, so any item added above this call also has to change the
        // count.
        liveArticleBodyRenderer(
            scrollState = lazyListState,
            coroutineScope = coroutineScope,
            boxList = LiveBoxListWrapper(articleDetail.liveBoxList),
            startIndex = if (adUnits.isEmpty()) {
                // No ad units means only the header comes before the body, so the body starts at
                // index 1.
                1
            } else {
                // With ad units, the header and the banner come first, so the body starts at index
                // 2.
                2
            },
            onLiveFeedClick = onLiveFeedClick,
            onVideoClick = onVideoClick,
            onImageTap = onImageTap,
            appFontSize = appFontSize,
            onArticleClick = onArticleClick,
            isInOfflineMode = isInOfflineMode
        )

        // The source line always follows the live entries. It shows publishedFrom and source below
        // a top padding taken from a dimension resource.
        item {
            ArticleSource(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.article_source_top_padding)),
                publishedAt = articleDetail.publishedFrom,
                source = articleDetail.source
            )
        }

        // This box appears only when it exists and holds at least one summary. Its see-more taps
        // reach onSeeMoreNewsClick, while partner and live-feed taps get a lambda that only calls
        // getEmptyAction.
        if (timedSummaries != null && timedSummaries.summaries.isNotEmpty()) {
            item {
                // boxArticleIds is evaluated at click time on the same box the summary belongs to.
                // For example, a tap in a box of three summaries passes the tapped summary plus
                // those three ids.
                BoxRenderer(box = timedSummaries,
                    boxRendererScreen = Section.SectionRoot,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, NewsBox.boxArticleIds(timedSummaries))
                    },
                    onPartnersArticleClick = { getEmptyAction() },
                    onSeeMoreNewsClick = onSeeMoreNewsClick,
                    onLiveFeedClick = { getEmptyAction() },
                    hideBanner = isInOfflineMode
                )
            }
        }

        // This banner shows only while online, while the top banner shows whenever ad
        // units exist. Both operands of `and` are always evaluated.
        if (adUnits.hasMultipleItems() and !isInOfflineMode) {
            item {
                // getSecondElement is reached only after hasMultipleItems has passed. With two ad
                // units, the top banner shows the first unit and this banner shows the second.
                BannerAd(adUnits.getSecondElement())
            }
        }

        // All three extra callbacks of this box are empty-action lambdas, including see-more.
        if (summaries != null && summaries.summaries.isNotEmpty()) {
            item {
                BoxRenderer(box = summaries,
                    boxRendererScreen = Section.SectionRoot,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, NewsBox.boxArticleIds(summaries))
                    },
                    onPartnersArticleClick = { getEmptyAction() },
                    onSeeMoreNewsClick = { getEmptyAction() },
                    onLiveFeedClick = { getEmptyAction() },
                    hideBanner = isInOfflineMode
                )
            }
        }

        // Unlike the other boxes, this one is checked only for null and not for emptiness. A
        // non-null box with no summaries therefore still adds an item, and its see-more taps reach
        // onSeeMoreNewsClick.
        if (timedSummaryBoxes != null) {
            item {
                BoxRenderer(box = timedSummaryBoxes,
                    boxRendererScreen = Section.SectionRoot,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, NewsBox.boxArticleIds(timedSummaryBoxes))
                    },
                    onPartnersArticleClick = { getEmptyAction() },
                    onSeeMoreNewsClick = onSeeMoreNewsClick,
                    onLiveFeedClick = { getEmptyAction() },
                    hideBanner = isInOfflineMode
                )
            }
        }

        // Rendered only when non-null with at least one summary; see-more, partner and live-feed
        // taps all get empty-action lambdas.
        if (summaryBoxes != null && summaryBoxes.summaries.isNotEmpty()) {
            item {
                BoxRenderer(box = summaryBoxes,
                    boxRendererScreen = Section.SectionRoot,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, NewsBox.boxArticleIds(summaryBoxes))
                    },
                    onPartnersArticleClick = { getEmptyAction() },
                    onSeeMoreNewsClick = { getEmptyAction() },
                    onLiveFeedClick = { getEmptyAction() },
                    hideBanner = isInOfflineMode
                )
            }
        }

        // This is the only box whose partner-article taps reach onPartnersArticleClick.
        if (linkedSummaries != null && linkedSummaries.summaries.isNotEmpty()) {
            item {
                BoxRenderer(box = linkedSummaries,
                    boxRendererScreen = Section.SectionRoot,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, NewsBox.boxArticleIds(linkedSummaries))
                    },
                    onPartnersArticleClick = onPartnersArticleClick,
                    onSeeMoreNewsClick = { getEmptyAction() },
                    onLiveFeedClick = { getEmptyAction() },
                    hideBanner = isInOfflineMode
                )
            }
        }

        // isNullOrEmpty rules out both null and an empty list, and its contract lets relatedVideos
        // be used as non-null inside the item.
        if (!relatedVideos.isNullOrEmpty()) {
            item {
                // The click lambda forwards the file string unchanged to onVideoClick.
                BoxRelatedVideoHolderRenderer(
                    relatedVideos = relatedVideos,
                    onVideoClick = { file -> onVideoClick(file) }
                )
            }
        }

        // The compact box is the only one rendered with Section.SectionOther instead of
        // Section.SectionRoot.
        if (compactSummaries != null && compactSummaries.summaries.isNotEmpty()) {
            item {
                BoxRenderer(box = compactSummaries,
                    boxRendererScreen = Section.SectionOther,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, NewsBox.boxArticleIds(compactSummaries))
                    },
                    onPartnersArticleClick = { getEmptyAction() },
                    onSeeMoreNewsClick = { getEmptyAction() },
                    onLiveFeedClick = { getEmptyAction() },
                    hideBanner = isInOfflineMode
                )
            }
        }

        // The footer is always the last item and is built from generalSourcesGeneral.
        item {
            Footer(generalSourcesGeneral)
        }
    }
}
