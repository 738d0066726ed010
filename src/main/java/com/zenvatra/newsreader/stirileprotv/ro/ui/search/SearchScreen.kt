/*
 * Renders the search results screen. It collects the view model's state with lifecycle awareness
 * and shows one of four views: a loading spinner, a retry layout, a no-results message, or the
 * results list. The results list puts a single news box in a pull-to-refresh container, followed
 * by a page indicator and a sources footer. Page taps, pull-to-refresh, retry and the offline
 * check go back to the view model through small private helpers. Article taps either open a custom
 * tab or navigate to the article route, and the screen is locked to portrait while shown.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.search

import android.content.Context
import android.content.pm.ActivityInfo
import app.di.AppRoute
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.LoadingIndicator
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.RetryLayout
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRendererScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.footer.Footer
import com.zenvatra.newsreader.stirileprotv.ro.utils.getEmptyAction
import com.zenvatra.newsreader.stirileprotv.ro.utils.getStringHandler
import com.zenvatra.newsreader.stirileprotv.ro.utils.LockScreenOrientation
import com.zenvatra.newsreader.stirileprotv.ro.utils.openCustomTab
import pageindicator.PageIndicator

/**
 * Shown when the search returned no articles or the state holds no news box; it fills the whole
 * screen so the label sits in its centre.
 */
@Composable
fun SearchEmptyContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The empty state shows the no-results label, centred.
        Text(
            text = stringResource(R.string.search_no_results),
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.app_color_3),
            fontSize = fontDimensionResource(R.dimen.font_size_md),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchScreen(
    viewModel: SearchViewModel = hiltViewModel(),
    onNavigateTo: (AppRoute.ArticleListRoute) -> Unit,
) {
    val rawState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Reading the value here, inside composition, makes the screen recompose each time the view
    // model emits a new state.
    val state = uiState(rawState)
    // The indicator's refreshing flag follows isReloading, so it spins until the view model clears
    // that flag after onPullToRefresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isReloading,
        onRefresh = { refresh(viewModel) },
    )
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    // Branch order matters. A pull-to-refresh reload has loading and isReloading both true, so it
    // skips the full spinner and keeps the refresh indicator. An API error is checked before
    // emptiness, so a failed load with no box shows retry rather than no results.
    when {
        state.loading && !state.isReloading -> {
            LoadingIndicator()
        }

        state.hasAPIError -> {
            RetryLayout(onRetryPressed = { retryLoad(viewModel) })
        }

        state.isArticleListEmpty || state.newsBox == null -> {
            SearchEmptyContent()
        }

        else -> {
            // The branch above already sent a null box to the empty view, so this check cannot
            // fail here. It yields a non-null local that the click lambda can capture.
            val newsBox = checkNotNull(state.newsBox)
            SearchContent(
                newsBoxes = listOf(newsBox),
                generalSourcesGeneral = state.generalSourcesGeneral,
                pageCount = state.pageCount,
                page = state.page,
                pullRefreshState = pullRefreshState,
                isReloading = state.isReloading,
                onArticleClick = { summary ->
                    onArticleSummaryClick(viewModel, context, onNavigateTo, newsBox, summary)
                },
                onPartnersArticleClick = { link -> ignoreClickedString(link) },
                onPageTap = { selectedPage -> selectPage(viewModel, selectedPage) },
                isInOfflineMode = state.isInOfflineMode,
            )
        }
    }
}

private fun uiState(state: State<SearchUiState>): SearchUiState = state.value

/**
 * Partner link clicks do nothing on this screen. The link is received but not used, and the result
 * of getEmptyAction is discarded.
 */
private fun ignoreClickedString(link: String) {
    getEmptyAction()
}

private fun selectPage(
    viewModel: SearchViewModel,
    page: Int,
) {
    viewModel.onPageTap(page)
}

private fun refresh(viewModel: SearchViewModel) {
    viewModel.onPullToRefresh()
}

private fun retryLoad(viewModel: SearchViewModel) {
    viewModel.onReload()
}

/**
 * The offline check runs first, so an uncached article tapped while disconnected is only reported
 * and never opened by either path.
 */
private fun onArticleSummaryClick(
    viewModel: SearchViewModel,
    context: Context,
    onNavigateTo: (AppRoute.ArticleListRoute) -> Unit,
    newsBox: NewsBox,
    summary: ArticleSummary,
) {
    // Articles that are not cached can only be opened while online
    if (!summary.isCached && !viewModel.connected) {
        viewModel.reportUnavailableOffline()
        return
    }
    // External summaries open their url in a custom tab. Others navigate inside the app, passing
    // the tapped id along with the ids of every article in the same box.
    if (summary.external) {
        openCustomTab(context, summary.url)
    } else {
        onNavigateTo(
            AppRoute.ArticleListRoute.ArticleListItemRoute(
                articleId = summary.articleId,
                boxArticleIds = NewsBox.boxArticleIds(newsBox),
            ),
        )
    }
}

@Composable
fun NewsBoxRow(
    newsBox: NewsBox,
    onLiveFeedClick: (String) -> Unit,
    onArticleClick: (ArticleSummary) -> Unit,
    onPartnersArticleClick: (String) -> Unit,
    isInOfflineMode: Boolean,
) {
    // The box is drawn with the Homepage renderer layout. Article clicks are forwarded unchanged
    // and time-title clicks are ignored.
    BoxRenderer(
        newsBox,
        BoxRendererScreen.Homepage,
        { forwardArticleClick(onArticleClick, it) },
        onPartnersArticleClick,
        { ignoreTimeTitleClick(it) },
        onLiveFeedClick,
        isInOfflineMode,
    )
}

private fun forwardArticleClick(
    onArticleClick: (ArticleSummary) -> Unit,
    it: ArticleSummary,
) {
    onArticleClick(it)
}

private fun ignoreTimeTitleClick(it: NewsBoxTimeTitle) {
    getEmptyAction()
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchContent(
    newsBoxes: List<NewsBox>,
    generalSourcesGeneral: GeneralSourcesGeneral,
    pageCount: Int,
    page: Int,
    pullRefreshState: PullRefreshState,
    isReloading: Boolean,
    onArticleClick: (ArticleSummary) -> Unit,
    onPartnersArticleClick: (String) -> Unit,
    onPageTap: (Int) -> Unit,
    isInOfflineMode: Boolean,
) {
    // pullRefresh is attached to the outer Box, so the gesture works anywhere over the list. The
    // indicator is declared after the column, so it draws on top of it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pullRefresh(pullRefreshState),
    ) {
        LazyColumn {
            buildLazyColumnContent(
                isReloading,
                newsBoxes,
                onArticleClick,
                onPartnersArticleClick,
                isInOfflineMode,
                pageCount,
                page,
                onPageTap,
                generalSourcesGeneral,
            )
        }
        PullRefreshIndicator(
            refreshing = isReloading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

private fun LazyListScope.buildLazyColumnContent(
    isReloading: Boolean,
    list: List<NewsBox>,
    onArticleClick: (ArticleSummary) -> Unit,
    onPartnersArticleClick: (String) -> Unit,
    isInOfflineMode: Boolean,
    pageCount: Int,
    page: Int,
    onPageTap: (Int) -> Unit,
    generalSourcesGeneral: GeneralSourcesGeneral,
) {
    // While reloading, no items are emitted, so the list goes blank and only the refresh indicator
    // shows until the new page arrives.
    if (!isReloading) {
        // Each news box gets one row, addressed by index into the list; on this screen the list
        // always holds exactly one box.
        items(list.size) {
            NewsBoxRow(
                list[it],
                getStringHandler(),
                onArticleClick,
                onPartnersArticleClick,
                isInOfflineMode,
            )
        }
        // The page indicator comes after the results and before the footer, so it sits below the
        // last article row.
        item { SearchHeaderItem(pageCount, page, onPageTap) }
        item { GeneralSourcesItem(generalSourcesGeneral) }
    }
}

@Composable
private fun LazyItemScope.SearchHeaderItem(
    pageCount: Int,
    page: Int,
    onPageTap: (Int) -> Unit,
) {
    // Page taps travel through onPageTap to selectPage and then to the view model. The highlighted
    // page changes only when the view model emits a new page value.
    PageIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.spacing_sm)),
        pageCount = pageCount,
        currentPage = page,
        onPageTap = onPageTap,
    )
}

@Composable
private fun LazyItemScope.GeneralSourcesItem(generalSourcesGeneral: GeneralSourcesGeneral) {
    // The footer renders the general sources returned with the search state.
    Footer(generalSourcesGeneral)
}
