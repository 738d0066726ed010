/*
 * Renders one article page of a pager. It collects the view model's UI state and one-shot events,
 * and shows a loading indicator or nothing until an article detail exists. It then draws live or
 * normal article content depending on isLive, wiring each click to onNavigateTo, openUrl or the
 * view model. Events pass through handleEvent, which turns each one into a route or a failure
 * callback. OverlayTutorial keeps its own visibility flag, seeded once from showTutorial, and
 * shareArticle sends a title and URL through the system share chooser.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import app.di.AppRoute
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.LiveArticleScreenContent
import jalrinor.NormalArticleScreenContent
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Author
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.LoadingIndicator
import com.zenvatra.newsreader.stirileprotv.ro.utils.LockScreenOrientation
import com.zenvatra.newsreader.stirileprotv.ro.utils.RecordScreenView
import com.zenvatra.newsreader.stirileprotv.ro.utils.openArticleOrLink
import com.zenvatra.newsreader.stirileprotv.ro.utils.openUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ArticleScreen(
    modifier: Modifier = Modifier,
    onNavigateTo: (AppRoute.ContentRoute) -> Unit,
    onAnyArticleLoadFailed: (Exception) -> Unit,
    viewModel: ArticleViewModel,
    currentPage: Int,
    showTutorial: Boolean,
    onTutorialDismiss: () -> Unit,
    currentPageFlow: Flow<Int>
) {

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED by
    // default, so the state stops updating in the background and resumes with the latest value.
    val uiState by viewModel.getUiStateFlow().collectAsStateWithLifecycle()
    val newsTickers = uiState.newsTickers

    RecordScreenView("Article Screen", "ArticleScreen")
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    // The refreshing flag comes straight from the UI state. The refresh lambda passes this
    // screen's page so the view model reloads the right article.
    val pullRefreshState = rememberPullRefreshState(uiState.shouldDisplaySwipeToRefreshIndicator, {
        viewModel.onPullToRefresh(currentPage)
    })

    // Load the article once; its views are tracked whenever its page becomes the current one
    LaunchedEffect(currentPage) {
        // Each pager page is turned into a Boolean for this page. For currentPage 3, pages
        // 2,3,3,4,5 become 2,3,4,5 after distinctUntilChanged and then false,true,false,false.
        // Repeated false values can still reach the view model.
        viewModel.load(currentPage, currentPageFlow.distinctUntilChanged().map { it == currentPage })
    }

    val context = LocalContext.current
    val events = viewModel.getEvents()

    // One collector for the life of this screen, not one more on every recomposition
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on events and lifecycleOwner restarts collection only if either of them changes.
    // flowWithLifecycle cancels the collector below STARTED and starts it again on return.
    LaunchedEffect(events, lifecycleOwner) {
        events.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
            handleEvent(it, onAnyArticleLoadFailed = onAnyArticleLoadFailed, onNavigateTo = onNavigateTo)
        }
    }

    // During a pull-to-refresh the loading flag is ignored here, so the Box below is still
    // composed and the refresh indicator can show.
    if (uiState.loading && !uiState.shouldDisplaySwipeToRefreshIndicator) {
        LoadingIndicator()
        return
    }

    // Until a detail arrives the screen draws nothing at all, not even the tutorial overlay or the
    // refresh indicator.
    val articleDetail = uiState.articleDetail ?: return

    // Each derived value reads uiState inside its lambda, so it follows state changes even though
    // remember has no key.
    val nextArticles by remember { derivedStateOf { uiState.recommendations } }
    val topRead by remember { derivedStateOf { uiState.topRead } }
    val relatedArticles by remember { derivedStateOf { uiState.relatedArticles } }
    val latestNews by remember { derivedStateOf { uiState.latestNews } }
    val otherNews by remember { derivedStateOf { uiState.otherNews } }
    val partners by remember { derivedStateOf { uiState.partners } }

    // Every callback below shows the offline message instead of acting when there is no connection
    val onAuthorClick: (Author) -> Unit = {
        if (!viewModel.connected) {
            // Author clicks only reach the view model while connected. Offline, the view model is
            // told to report that the action is unavailable.
            viewModel.reportUnavailableOffline()
        } else {
            viewModel.onAuthorClick(it)
        }
    }

    val onNewsBoxTitleClick: (NewsBoxTimeTitle) -> Unit = {
        if (!viewModel.connected) {
            viewModel.reportUnavailableOffline()
        } else {
            // The box title's source becomes the category route, with null as the first argument.
            onNavigateTo(AppRoute.ContentRoute.CategoryRoute(null, it.source))
        }
    }

    val onArticleClick: (ArticleSummary, List<String>) -> Unit = { articleSummary, boxArticleIds ->
        if (!articleSummary.isCached && !viewModel.connected) {
            viewModel.reportUnavailableOffline()
        } else if (articleSummary.external) {
            // External summaries open their URL outside the app instead of the article route. They
            // are reached offline too when cached.
            openUrl(context, articleSummary.url)
        } else {
            // The ids of the box the summary came from travel with the chosen id into the article
            // route.
            onNavigateTo(AppRoute.ContentRoute.ArticleRoute(articleSummary.articleId, boxArticleIds))
        }
    }

    val onRelatedArticleClick: (String) -> Unit = {
        if (!viewModel.connected) {
            viewModel.reportUnavailableOffline()
        } else {
            // A related article is routed with a one-element list holding only its own id.
            onNavigateTo(AppRoute.ContentRoute.ArticleRoute(it, listOf(it)))
        }
    }

    val onLinkClick: (String) -> Unit = {
        if (!viewModel.connected) {
            viewModel.reportUnavailableOffline()
        } else {
            openUrl(context, it)
        }
    }

    // The tutorial dismiss callback and the image callback below have no connection check.
    val onDismissTutorial: () -> Unit = {
        onTutorialDismiss()
    }

    // The article URL is passed along with the images so the gallery route receives it too.
    val onImageClick: (String, List<String>, String) -> Unit = { selectedImageUrl, imageUrls, articleUrl ->
        onNavigateTo(AppRoute.ContentRoute.PhotoGalleryRoute(selectedImageUrl, imageUrls, articleUrl))
    }

    // Only live articles get the pull-to-refresh gesture. Normal articles keep a plain full-width
    // modifier.
    val boxModifier = if (articleDetail.isLive) {
        modifier.fillMaxWidth().pullRefresh(pullRefreshState)
    } else {
        modifier.fillMaxWidth()
    }

    Box(modifier = boxModifier) {
        // While the refresh indicator shows, the article content is removed. Only the tutorial
        // overlay and the indicator remain.
        if (!uiState.shouldDisplaySwipeToRefreshIndicator) {
            if (articleDetail.isLive) {
                // Both content composables receive the same UI state lists under different
                // parameter names. For example, recommendations go to summaries here and to
                // boxFive in the normal layout.
                LiveArticleScreenContent(
                    articleDetail = articleDetail,
                    generalSourcesGeneral = uiState.generalSourcesGeneral,
                    summaries = nextArticles,
                    timedSummaries = relatedArticles,
                    summaryBoxes = topRead,
                    timedSummaryBoxes = latestNews,
                    compactSummaries = otherNews,
                    linkedSummaries = partners,
                    relatedVideos = uiState.relatedVideos,
                    onArticleSummaryClick = onArticleClick,
                    onSeeMoreNewsClick = onNewsBoxTitleClick,
                    onPartnersArticleClick = onLinkClick,
                    onAuthorClick = onAuthorClick,
                    onLiveFeedClick = { viewModel.onVideoClick(it) },
                    adUnits = uiState.adUnits,
                    onImageTap = { selectedImageUrl, imageUrls -> onImageClick(selectedImageUrl, imageUrls, articleDetail.url) },
                    appFontSize = uiState.appFontSize,
                    onArticleClick = onRelatedArticleClick,
                    isInOfflineMode = uiState.isInOfflineMode,
                    onVideoClick = { viewModel.onVideoClick(it) }
                )
            } else {
                // The normal layout hides ads in offline mode and also receives the news tickers
                // and an image swipe callback.
                NormalArticleScreenContent(
                    articleDetail = articleDetail,
                    generalSourcesGeneral = uiState.generalSourcesGeneral,
                    boxFive = nextArticles,
                    boxSeven = relatedArticles,
                    boxTwo = topRead,
                    boxOne = latestNews,
                    boxSix = otherNews,
                    boxFour = partners,
                    videos = uiState.relatedVideos,
                    onArticleSummaryClick = onArticleClick,
                    onSeeMoreNewsClick = onNewsBoxTitleClick,
                    onPartnersArticleClick = onLinkClick,
                    onAuthorClick = onAuthorClick,
                    adUnits = uiState.adUnits,
                    onImageTap = onImageClick,
                    appFontSize = uiState.appFontSize,
                    onArticleClick = onRelatedArticleClick,
                    hideAds = uiState.isInOfflineMode,
                    onNewsTickerClick = { articleId, link ->
                        openArticleOrLink(context, articleId, link) {
                            // This lambda is handed to openArticleOrLink and navigates to the
                            // article route with a one-element id list.
                            onNavigateTo(AppRoute.ContentRoute.ArticleRoute(articleId, listOf(articleId)))
                        }
                    },
                    newsTickers = newsTickers,
                    onVideoClick = { viewModel.onVideoClick(it) },
                    onImageSwipe = { viewModel.openImage(it) }
                )
            }
        }
        // Box draws children in order. The overlay covers the content and the refresh indicator is
        // drawn last, on top of both.
        OverlayTutorial(showTutorial = showTutorial, onPopupDismiss = onDismissTutorial)
        PullRefreshIndicator(uiState.shouldDisplaySwipeToRefreshIndicator, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun OverlayTutorial(
    modifier: Modifier = Modifier,
    showTutorial: Boolean,
    onPopupDismiss: () -> Unit
) {

    // remember has no key, so only the first showTutorial value counts. A later change from the
    // caller neither shows nor hides the overlay.
    var shouldShowOverlay by remember { mutableStateOf(showTutorial) }
    // The back press is intercepted only while the overlay is visible. It hides the overlay and
    // reports the dismissal, just like a tap.
    BackHandler(shouldShowOverlay) {
        shouldShowOverlay = false
        onPopupDismiss()
    }
    if (shouldShowOverlay) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .clickable {
                    // A tap anywhere on the full-screen overlay dismisses it.
                    onPopupDismiss()
                    shouldShowOverlay = false
                }
                .background(colorResource(R.color.tutorial_overlay_background)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_swipe_arrow),
                    contentDescription = null,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_tutorial_left_arrow_start))
                )
                Text(
                    text = stringResource(R.string.article_swipe_tutorial_text),
                    color = colorResource(R.color.colorTextOnOverlay),
                    fontSize = fontDimensionResource(R.dimen.font_size_tutorial),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilies.default,
                    textAlign = TextAlign.Center
                )
                // The same arrow drawable is rotated 180 degrees to point the other way on the
                // right side.
                Image(
                    painter = painterResource(R.drawable.ic_swipe_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.padding_tutorial_right_arrow_end))
                        .rotate(180.0f)
                )
            }
            // The hint image is aligned to the bottom of the overlay, independent of the centered
            // row.
            Image(
                painter = painterResource(R.drawable.article_swipe_hint),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimensionResource(R.dimen.padding_tutorial_image_bottom))
            )
        }
    }
}

fun handleEvent(event: ArticleEvent, onAnyArticleLoadFailed: (Exception) -> Unit, onNavigateTo: (AppRoute.ContentRoute) -> Unit) {
    // The when covers four event cases. Dismiss does nothing, and the two URL-carrying events map
    // to different routes.
    when (event) {
        ArticleEvent.Dismiss -> {} // Nothing to do
        is ArticleEvent.OpenUrl ->
            onNavigateTo(AppRoute.ContentRoute.CategoryRoute(null, event.url))
        is ArticleEvent.OpenLink -> {
            // Links are sent to the video link route rather than opened directly.
            onNavigateTo(AppRoute.ContentRoute.VideoLinkRoute(event.link))
        }
        is ArticleEvent.ErrorEvent -> onAnyArticleLoadFailed(event.error)
    }

}

/**
 * Sends the title as the subject and the URL as the text of a plain-text share.
 */
fun shareArticle(context: Context, title: String, url: String) {
    try {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, url)

        }
        // A chooser is shown so the user picks the target app each time.
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share)))
    } catch (e : Exception) {
        Toast.makeText(context, context.getString(R.string.err_share), Toast.LENGTH_LONG).show()
        e.printStackTrace()
    }
}
