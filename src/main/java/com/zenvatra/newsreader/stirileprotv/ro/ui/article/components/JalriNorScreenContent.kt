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
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.jalriNorBodyRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ads.BannerAd
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxRelatedVideoHolderRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.footer.Footer
import com.zenvatra.newsreader.stirileprotv.ro.utils.hasAdUnits
import com.zenvatra.newsreader.stirileprotv.ro.utils.ignore
import com.zenvatra.newsreader.stirileprotv.ro.utils.pickAdUnit
import wrappers.LiveBoxes
import boxscreens.BoxRendererScreen.Section
import boxes.SummaryGroup

/**
 * Lays out a live article as one scrolling list: header, optional top banner, live body, source,
 * optional summary groups and related videos, then the footer. Null or empty groups emit no item,
 * so the list only contains what has data.
 */
@Composable
fun JalriNorScreenContent(
    articleDetail: ArticleDetail,
    generalSourcesGeneral: GeneralSourcesGeneral,
    timedSummaryBoxes: SummaryGroup?,
    summaryBoxes: SummaryGroup?,
    timedSummaries: SummaryGroup?,
    linkedSummaries: SummaryGroup?,
    summaries: SummaryGroup?,
    compactSummaries: SummaryGroup?,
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
    isLive: Boolean
) {
    // The same list state and scope go to jalriNorBodyRenderer, so the live body can read and
    // drive positions in this one list.
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    LazyColumn(
        state = lazyListState
    ) {

        item {
            ArticleHeader(
                articleDetail = articleDetail,
                onAuthorClick = onAuthorClick,
                onVideoClick = onVideoClick,
                onImageTap = onImageTap
            )
        }

        // This check must stay in step with the offset below. first() is reached only when the
        // list is non-empty.
        if (adUnits.isNotEmpty()) {
            item {
                BannerAd(adUnits.first())
            }
        }

        // offset must equal the number of items emitted above the live body. That is 1 for the
        // header alone, or 2 when the banner at the top is present. Adding or removing an item
        // above without updating this shifts every index the renderer works with.
        jalriNorBodyRenderer(
            lazyListState = lazyListState,
            coroutineScope = coroutineScope,
            liveBoxes = LiveBoxes(articleDetail.liveBoxList),
            offset = if (adUnits.isEmpty()) {
                1
            } else {
                2
            },
            onLiveFeedClick = onLiveFeedClick,
            onVideoClick = onVideoClick,
            onImageTap = onImageTap,
            appFontSize = appFontSize,
            onArticleClick = onArticleClick,
            isLive = isLive
        )

        item {
            ArticleSource(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.article_source_top_padding)),
                source = articleDetail.publishedFrom,
                sourceName = articleDetail.source
            )
        }

        if (timedSummaries != null && timedSummaries.summaries.isNotEmpty()) {
            item {
                BoxRenderer(boxes = timedSummaries,
                    context = Section.SectionRoot,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, SummaryGroup.summaryIds(timedSummaries))
                    },
                    onPartnersBoxClick = { ignore() },
                    onSeeMoreNewsClick = onSeeMoreNewsClick,
                    onLiveFeedClick = { ignore() },
                    isLiveScreen = isLive
                )
            }
        }

        // This banner shows only on non-live articles, while the top banner shows whenever ad
        // units exist. Both operands of `and` are always evaluated.
        if (hasAdUnits(adUnits) and !isLive) {
            item {
                BannerAd(adUnits.pickAdUnit())
            }
        }

        if (summaries != null && summaries.summaries.isNotEmpty()) {
            item {
                BoxRenderer(boxes = summaries,
                    context = Section.SectionRoot,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, SummaryGroup.summaryIds(summaries))
                    },
                    onPartnersBoxClick = { ignore() },
                    onSeeMoreNewsClick = { ignore() },
                    onLiveFeedClick = { ignore() },
                    isLiveScreen = isLive
                )
            }
        }

        // Unlike the other groups, this one renders whenever it is non-null, even if it holds no
        // summaries.
        if (timedSummaryBoxes != null) {
            item {
                BoxRenderer(boxes = timedSummaryBoxes,
                    context = Section.SectionRoot,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, SummaryGroup.summaryIds(timedSummaryBoxes))
                    },
                    onPartnersBoxClick = { ignore() },
                    onSeeMoreNewsClick = onSeeMoreNewsClick,
                    onLiveFeedClick = { ignore() },
                    isLiveScreen = isLive
                )
            }
        }

        if (summaryBoxes != null && summaryBoxes.summaries.isNotEmpty()) {
            item {
                BoxRenderer(boxes = summaryBoxes,
                    context = Section.SectionRoot,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, SummaryGroup.summaryIds(summaryBoxes))
                    },
                    onPartnersBoxClick = { ignore() },
                    onSeeMoreNewsClick = { ignore() },
                    onLiveFeedClick = { ignore() },
                    isLiveScreen = isLive
                )
            }
        }

        if (linkedSummaries != null && linkedSummaries.summaries.isNotEmpty()) {
            item {
                BoxRenderer(boxes = linkedSummaries,
                    context = Section.SectionRoot,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, SummaryGroup.summaryIds(linkedSummaries))
                    },
                    onPartnersBoxClick = onPartnersArticleClick,
                    onSeeMoreNewsClick = { ignore() },
                    onLiveFeedClick = { ignore() },
                    isLiveScreen = isLive
                )
            }
        }

        if (!relatedVideos.isNullOrEmpty()) {
            item {
                BoxRelatedVideoHolderRenderer(
                    relatedVideoList = relatedVideos,
                    onVideoClick = { file -> onVideoClick(file) }
                )
            }
        }

        if (compactSummaries != null && compactSummaries.summaries.isNotEmpty()) {
            item {
                // This is the only group drawn with the compact section context.
                BoxRenderer(boxes = compactSummaries,
                    context = Section.SectionCompact,
                    onArticleSummaryClick = { articleSummary ->
                        onArticleSummaryClick(articleSummary, SummaryGroup.summaryIds(compactSummaries))
                    },
                    onPartnersBoxClick = { ignore() },
                    onSeeMoreNewsClick = { ignore() },
                    onLiveFeedClick = { ignore() },
                    isLiveScreen = isLive
                )
            }
        }

        // The footer is always the last item, whatever sections above are skipped.
        item {
            Footer(generalSourcesGeneral)
        }
    }
}
