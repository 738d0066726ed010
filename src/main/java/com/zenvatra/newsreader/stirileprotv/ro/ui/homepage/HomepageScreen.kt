/*
 * Renders the home feed by collecting the view model's UI state and choosing between a loading
 * indicator, an error branch that asks the model to refresh, and HomepageContent, which lays out
 * tickers, news boxes and a footer in a pull-to-refresh list. HomepageScreen builds the click
 * callbacks; most of them need model.connected before they navigate or open a tab, and otherwise
 * report offline. On entering composition it requests notification permission, consumes any
 * pending notification payload by navigating to its article, then tracks the screen view. The
 * dispatcher comes from a Hilt entry point held in a file-level lateinit variable.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.homepage

import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dispatch.NotificationDispatchService
import com.zenvatra.newsreader.stirileprotv.ro.MainActivity
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsTicker
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.LoadingIndicator
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.BoxRendererScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.footer.Footer
import com.zenvatra.newsreader.stirileprotv.ro.utils.LockScreenOrientation
import com.zenvatra.newsreader.stirileprotv.ro.utils.RecordScreenView
import com.zenvatra.newsreader.stirileprotv.ro.utils.openArticleOrLink
import com.zenvatra.newsreader.stirileprotv.ro.utils.openCustomTab
import components.NewsTickerContent
import dagger.hilt.EntryPoints
import entrypoints.NotificationDispatchEntryPoint
import app.di.AppRoute

/**
 * The default for notificationDispatcher is a composable call, so it is resolved during
 * composition through the cached entry point, not at construction.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomepageScreen(
    model: HomepageViewModel = hiltViewModel(),
    onNavigateTo: (destination: AppRoute.DetailRoute) -> Unit,
    notificationDispatcher: NotificationDispatchService =
        requireNotificationDispatchEntryPoint().analytics()
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    RecordScreenView("Homepage Screen", "HomepageScreen")
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    // Keyed on Unit, so this runs once each time the screen enters composition. The context must
    // be a MainActivity for the cast to succeed.
    LaunchedEffect(Unit) {
        (context as MainActivity).requestNotificationPermission()

        // A pending payload opens its article with a one-item id list. Clearing it afterwards
        // stops the next entry into composition from navigating to the same article again.
        notificationDispatcher.payload?.let { payload ->
            onNavigateTo(AppRoute.DetailRoute.ArticleDetailRoute(payload.articleId, listOf(payload.articleId)))
            notificationDispatcher.clear()
        }

        model.trackScreenView()
    }

    // The indicator's refreshing flag follows uiState.isReloading, so the model alone decides when
    // the spinner stops.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.isReloading,
        onRefresh = model::onPullToRefresh,
    )

    // Re-evaluated whenever uiState changes, but readers are only invalidated when loading
    // actually flips.
    val isLoading by remember { derivedStateOf { uiState.loading } }

    if (isLoading) {
        LoadingIndicator()
    } else if (uiState.error != null) {
        // Retry loading after an error.
        model.onPullToRefresh()
        model.setRefreshing(false)
    } else {
        HomepageContent(
            modifier = Modifier,
            newsBoxes = uiState.newsBoxes,
            generalSourcesGeneral = uiState.generalSourcesGeneral,
            pullRefreshState = pullRefreshState,
            isReloading = uiState.isReloading,
            onLiveFeedClick = {
                if (!model.connected) {
                    model.reportUnavailableOffline()
                    return@HomepageContent
                }
                onNavigateTo(AppRoute.DetailRoute.VideoDetailRoute)
            },
            onArticleSummaryClick = { articleSummary, boxArticleIds ->
                if (!articleSummary.isCached && !model.connected) {
                    model.reportUnavailableOffline()
                    return@HomepageContent
                }
                if (articleSummary.external) {
                    openCustomTab(context, articleSummary.url)
                } else {
                    // Passes the ids of every article in the same box, which NewsBoxRow computes,
                    // along with the chosen article.
                    onNavigateTo(AppRoute.DetailRoute.ArticleDetailRoute(articleSummary.articleId, boxArticleIds))
                }
            },
            onSeeMoreNewsClick = { it ->
                if (!model.connected) {
                    model.reportUnavailableOffline()
                    return@HomepageContent
                }
                onNavigateTo(AppRoute.DetailRoute.CategoryDetailRoute(null, it.source))
            },
            onPartnersArticleClick = { articleLink ->
                if (!model.connected) {
                    model.reportUnavailableOffline()
                    return@HomepageContent
                }
                openCustomTab(context, articleLink)
            },
            isInOfflineMode = uiState.isInOfflineMode,
            newsTickers = uiState.newsTickers,
            onNewsTickerClick = { articleId, link ->
                openArticleOrLink(context, articleId, link) {
                    onNavigateTo(AppRoute.DetailRoute.ArticleDetailRoute(articleId, listOf(articleId)))
                }
            },
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomepageContent(
    modifier: Modifier,
    newsBoxes: List<NewsBox>,
    generalSourcesGeneral: GeneralSourcesGeneral,
    pullRefreshState: PullRefreshState,
    isReloading: Boolean,
    onLiveFeedClick: (liveFeedLink: String) -> Unit,
    onArticleSummaryClick: (articleSummary: ArticleSummary, boxArticleIds: List<String>) -> Unit,
    onSeeMoreNewsClick: (newsBoxTimeTitle: NewsBoxTimeTitle) -> Unit,
    onPartnersArticleClick: (articleLink: String) -> Unit,
    isInOfflineMode: Boolean,
    newsTickers: List<NewsTicker>,
    onNewsTickerClick: (articleId: String, link: String) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .pullRefresh(state = pullRefreshState),
    ) {
        val lazyListState = rememberLazyListState()

        LazyColumn(state = lazyListState) {
            // While reloading, the list has no items, so only the refresh indicator is visible.
            // Otherwise items run in a fixed order: tickers, then boxes, then the footer.
            if (!isReloading) {
                newsTickers.forEach {
                    item {
                        NewsTickerContent(
                            modifier = modifier,
                            newsTicker = it,
                            onNewsTickerClick = onNewsTickerClick,
                        )
                    }
                }

                newsBoxes.forEach { newsBox ->
                    item {
                        NewsBoxRow(
                            newsBox = newsBox,
                            onLiveFeedClick = onLiveFeedClick,
                            onArticleSummaryClick = onArticleSummaryClick,
                            onSeeMoreNewsClick = onSeeMoreNewsClick,
                            onPartnersArticleClick = onPartnersArticleClick,
                            isLoading = isInOfflineMode,
                        )
                    }
                }

                item {
                    Footer(generalSourcesGeneral)
                }
            }
        }

        // Drawn after the list inside the Box, so it sits above the content at the top centre.
        PullRefreshIndicator(refreshing = isReloading, state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Adapts BoxRenderer's one-argument article callback by adding the box's article ids, so callers
 * know which articles share the box.
 */
@Composable
fun NewsBoxRow(
    newsBox: NewsBox,
    onLiveFeedClick: (liveFeedLink: String) -> Unit,
    onArticleSummaryClick: (articleSummary: ArticleSummary, boxArticleIds: List<String>) -> Unit,
    onSeeMoreNewsClick: (newsBoxTimeTitle: NewsBoxTimeTitle) -> Unit,
    onPartnersArticleClick: (articleLink: String) -> Unit,
    isLoading: Boolean,
) {
    BoxRenderer(
        box = newsBox,
        boxRendererScreen = BoxRendererScreen.Homepage,
        onArticleSummaryClick = { articleSummary ->
            onArticleSummaryClick(articleSummary, NewsBox.boxArticleIds(newsBox))
        },
        onPartnersArticleClick = { articleLink ->
            onPartnersArticleClick(articleLink)
        },
        onSeeMoreNewsClick = onSeeMoreNewsClick,
        onLiveFeedClick = onLiveFeedClick,
        hideBanner = isLoading,
    )
}

/**
 * Shared for the whole process once set; every HomepageScreen call after the first reuses it.
 */
private lateinit var notificationDispatchEntryPoint: NotificationDispatchEntryPoint

@Composable
fun requireNotificationDispatchEntryPoint(): NotificationDispatchEntryPoint {
    // Only the first call looks up the entry point, using the application context. Later calls
    // return the stored instance whatever the current context is.
    if (!::notificationDispatchEntryPoint.isInitialized) {
        notificationDispatchEntryPoint =
            EntryPoints.get(
                LocalContext.current.applicationContext,
                NotificationDispatchEntryPoint::class.java,
            )
    }
    return notificationDispatchEntryPoint
}
