package jalrinor

import adunits.AdUnitRenderer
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
import boxcontent.BoxContent
import boxcontent.BoxRenderer
import boxcontent.BoxRenderer.SummaryCardStyles.DefaultStyle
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
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.articleHeader
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers.BoxRelatedVideoHolderRenderer
import com.zenvatra.newsreader.stirileprotv.ro.utils.getEmptyAction
import com.zenvatra.newsreader.stirileprotv.ro.utils.getSecondElement
import com.zenvatra.newsreader.stirileprotv.ro.utils.hasMultipleItems
import generalsources.GeneralSources
import newsbox.NewsBox
import newsbox.NewsBox.Companion.extractUrls
import newsticker.newsTickerContent
import webview.WebViewContent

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
    // The caller's modifier goes to each news ticker below, not to this column. The column scrolls
    // the whole page: tickers, header, body, boxes and sources.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // Each ticker gets its own row, in list order, above the header. An empty list renders no
        // ticker rows.
        newsTickers.forEach {
            newsTickerContent(
                modifier = modifier,
                newsTicker = it,
                onItemClick = onNewsTickerClick,
            )
        }

        articleHeader(
            articleDetail = articleDetail,
            onAuthorClick = onAuthorClick,
            onVideoClick = onVideoClick,
            onImageTap = { selectedImageUrl, imageUrls ->
                onImageTap(selectedImageUrl, imageUrls, articleDetail.url)
            },
            onImageSwipe = onImageSwipe,
        )

        // remember(adUnits) recomputes this check only when a different adUnits list is passed in.
        val hasAdUnits by remember(adUnits) {
            derivedStateOf { adUnits.isNotEmpty() }
        }
        if (hasAdUnits) {
            // The first ad sits between the header and the article body.
            AdUnitRenderer(adUnits = adUnits.first())
        }

        WebViewContent(
            content = articleDetail.body,
            minBodyHeight = 100,
            padding = PaddingValues(
                horizontal = dimensionResource(R.dimen.activity_horizontal_margin)
            ),
            appFontSize = appFontSize,
            onWebViewTap = {},
            onArticleClick = onArticleClick
        )

        ArticleInfo(
            modifier = Modifier
                .padding(
                    bottom = dimensionResource(
                        R.dimen.textSpacingNormal
                    )
                ),
            date = articleDetail.publishedFrom,
            source = articleDetail.source
        )

        // A null box, null summaries and an empty list all hide the box, because "== true" turns
        // null into false.
        val hasBoxSeven by remember(boxSeven?.summaries) {
            derivedStateOf { boxSeven?.summaries?.isNotEmpty() == true }
        }
        if (hasBoxSeven) {
            BoxContent(
                box = boxSeven,
                style = DefaultStyle,
                onSummariesClick = {
                    onArticleSummaryClick(it, extractUrls(boxSeven))
                },
                onPartnersBoxSummaryClick = { getEmptyAction() },
                onTitleClick = onSeeMoreNewsClick,
                onSummaryTextClick = { getEmptyAction() },
                hideAds = hideAds
            )
        }

        // Second ad slot, only keyed on the ad list
        val showAds by remember(adUnits) {
            derivedStateOf {
                adUnits.hasMultipleItems() && hideAds.not()
            }
        }

        // The second ad goes between boxSeven and boxFive, and only when the list passes
        // hasMultipleItems.
        if (showAds) AdUnitRenderer(adUnits = adUnits.getSecondElement())

        val hasBoxFive by remember(boxFive?.summaries) { derivedStateOf { boxFive?.summaries?.isNotEmpty() == true } }
        if (hasBoxFive) {
            BoxContent(
                box = boxFive,
                style = DefaultStyle,
                onSummariesClick = {
                    onArticleSummaryClick(it, extractUrls(boxFive))
                },
                onPartnersBoxSummaryClick = { getEmptyAction() },
                onTitleClick = { getEmptyAction() },
                onSummaryTextClick = { getEmptyAction() },
                hideAds = hideAds
            )
        }

        // Unlike the other boxes, boxOne is passed without a summaries check, so BoxContent
        // receives it even when it is null or has no summaries.
        BoxContent(
            box = boxOne,
            style = DefaultStyle,
            onSummariesClick = {
                onArticleSummaryClick(it, extractUrls(boxOne))
            },
            onPartnersBoxSummaryClick = { getEmptyAction() },
            onTitleClick = onSeeMoreNewsClick,
            onSummaryTextClick = { getEmptyAction() },
            hideAds = hideAds
        )

        val hasBoxTwo by remember(boxTwo?.summaries) { derivedStateOf { boxTwo?.summaries?.isNotEmpty() == true } }
        if (hasBoxTwo) {
            BoxContent(
                box = boxTwo,
                style = DefaultStyle,
                onSummariesClick = {
                    onArticleSummaryClick(it, extractUrls(boxTwo))
                },
                onPartnersBoxSummaryClick = { getEmptyAction() },
                onTitleClick = { getEmptyAction() },
                onSummaryTextClick = { getEmptyAction() },
                hideAds = hideAds
            )
        }

        val hasBoxFour by remember(boxFour?.summaries) {
            derivedStateOf { boxFour?.summaries?.isNotEmpty() == true }
        }

        if (hasBoxFour) {
            BoxContent(
                box = boxFour,
                style = DefaultStyle,
                onSummariesClick = {
                    onArticleSummaryClick(it, extractUrls(boxFour))
                },
                onPartnersBoxSummaryClick = onPartnersArticleClick,
                onTitleClick = { getEmptyAction() },
                onSummaryTextClick = { getEmptyAction() },
                hideAds = hideAds
            )
        }

        val hasVideos by remember(videos) {
            derivedStateOf { !videos.isNullOrEmpty() }
        }
        if (hasVideos) {
            BoxRelatedVideoHolderRenderer(
                videos = videos.orEmpty(),
                onVideoClick = { onVideoClick(it) },
            )
        }

        val hasBoxSix by remember(boxSix?.summaries) {
            derivedStateOf { boxSix?.summaries?.isNotEmpty() == true }
        }
        if (hasBoxSix) {
            BoxContent(
                box = boxSix,
                style = BoxRenderer.SummaryCardStyles.CompactStyle,
                onSummariesClick = {
                    onArticleSummaryClick(it, extractUrls(boxSix))
                },
                onPartnersBoxSummaryClick = { getEmptyAction() },
                onTitleClick = { getEmptyAction() },
                onSummaryTextClick = { getEmptyAction() },
                hideAds = hideAds
            )
        }

        // General sources always render last, whatever boxes are present.
        GeneralSources(generalSourcesGeneral)
    }
}
