/*
 * Renders a paged news section. SectionScreen collects the view model's state in a lifecycle-aware
 * way and shows one of three layouts: a full-screen loader, a retry layout after an API error, or
 * the content. SectionContent puts the section's news box, a page indicator and a footer in a lazy
 * column with pull-to-refresh, and passes taps back as callbacks. An article tap either opens a
 * custom tab for external links or navigates to the in-app article browser. Page taps, retries and
 * refresh gestures go to the view model, and NewsBoxRow hands each box to BoxRenderer.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.section

import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.AppRoute
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.LoadingIndicator
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.RetryLayout
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRendererScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.footer.Footer
import com.zenvatra.newsreader.stirileprotv.ro.utils.*
import pageindicator.PageIndicator

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SectionScreen(
    model: SectionViewModel = hiltViewModel(),
    onNavigateTo: (AppRoute.ArticleBrowseRoute) -> Unit,
) {
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The pull state uses the same flag that hides the list, so a refresh shows the indicator and
    // blanks the content until the view model clears that flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.shouldDisplaySwipeToRefreshIndicator,
        onRefresh = { model.onPullToRefresh() }
    )

    RecordScreenView(screenName = "Section Screen", screenClass = "SectionScreen")
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    // The full-screen loader appears only for loads that were not started by a pull; during a pull
    // the content branch runs so the indicator stays visible. This check comes first, so a state
    // that is loading and also has an API error still shows the loader.
    if (state.loading && !state.shouldDisplaySwipeToRefreshIndicator) {
        LoadingIndicator()
    } else if (state.hasAPIError) {
        RetryLayout(
            onRetryPressed = { model.onReload() }
        )
    } else {
        val newsBox = state.newsBox
        // listOfNotNull turns a missing box into an empty list, and the column then shows only the
        // page indicator and the footer.
        val newsboxs = listOfNotNull(newsBox)
        SectionContent(
            newsBoxes = newsboxs,
            generalSourcesGeneral = state.generalSourcesGeneral,
            pageCount = state.pageCount,
            page = state.page,
            pullRefreshState = pullRefreshState,
            shouldDisplaySwipeToRefreshIndicator = state.shouldDisplaySwipeToRefreshIndicator,
            onArticleClick = { articleSummary ->
                if (articleSummary.external) {
                    openCustomTab(context, articleSummary.url)
                } else {
                    // The route carries the tapped article's id together with the ids of all
                    // articles in the same box, taken from NewsBox.boxArticleIds.
                    onNavigateTo(AppRoute.ArticleBrowseRoute.ArticleBrowseItemRoute(articleSummary.articleId, NewsBox.boxArticleIds(newsBox)))
                }
            },
            onPartnersArticleClick = { getEmptyAction() },
            onPageTap = { selectedPage -> model.onPageTap(selectedPage) },
            isInOfflineMode = state.isInOfflineMode
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SectionContent(
    newsBoxes: List<NewsBox>,
    generalSourcesGeneral: GeneralSourcesGeneral,
    pageCount: Int,
    page: Int,
    pullRefreshState: PullRefreshState,
    shouldDisplaySwipeToRefreshIndicator: Boolean,
    onArticleClick: (articleSummary: ArticleSummary) -> Unit,
    onPartnersArticleClick: (albumId: String) -> Unit,
    onPageTap: (selectedPage: Int) -> Unit,
    isInOfflineMode: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        LazyColumn {
            // The list stays empty while the refresh indicator is shown
            if (!shouldDisplaySwipeToRefreshIndicator) {
                // One row per box; getStringHandler() is passed in the row's onLiveFeedClick slot.
                items(
                    count = newsBoxes.size,
                    itemContent = { i ->
                        NewsBoxRow(newsBoxes[i], getStringHandler(), onArticleClick, { onPartnersArticleClick(it) }, isInOfflineMode)
                    }
                )
                // The page indicator and footer are items in the same scroll, after the boxes, so
                // they are reached only at the end of the list.
                item {
                    PageIndicator(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = dimensionResource(R.dimen.page_indicator_padding_top)),
                        pageCount = pageCount,
                        currentPage = page
                    ) { selectedPage -> onPageTap(selectedPage) }
                }
                item {
                    Footer(generalSourcesGeneral)
                }
            }
        }
        // It is declared after the column inside the Box, so it draws on top of the list at top
        // center.
        PullRefreshIndicator(
            shouldDisplaySwipeToRefreshIndicator,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
        )
    }
}

@Composable
fun NewsBoxRow(
    newsBox: NewsBox,
    onLiveFeedClick: (String) -> Unit,
    onArticleClick: (ArticleSummary) -> Unit,
    onPartnersArticleClick: (albumId: String) -> Unit,
    isInOfflineMode: Boolean
) {
    // The section reuses the homepage rendering mode, the fifth argument is always an empty
    // action, and the offline flag is passed through unchanged.
    BoxRenderer(
        box = newsBox,
        BoxRendererScreen.Homepage, { onArticleClick(it) }, onPartnersArticleClick, { getEmptyAction() }, onLiveFeedClick, isInOfflineMode
    )
}
