/*
 * Shows a swipeable row of articles, one page per id in boxArticleIds, opening on the page of the
 * current articleId. Each page gets its own ArticleViewModel from the enclosing
 * ViewModelStoreOwner and renders ArticleScreen. All pages share one flow of the pager's current
 * page, and a retry on any page tells the pager model that the tutorial was displayed.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.pager

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zenvatra.newsreader.stirileprotv.ro.navigation.NavigationTarget
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.ArticleScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.ArticleViewModel
import com.zenvatra.newsreader.stirileprotv.ro.utils.createViewModelFactory

@Composable
fun ArticlePagerScreen(
    onNavigateTo: (NavigationTarget) -> Unit,
    onAnyArticleLoadFailed: (Exception) -> Unit,
    model: ArticlePagerViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()

    val pageIndex = uiState.boxArticleIds.indexOf(uiState.articleId)

    // If articleId is not in boxArticleIds, including when boxArticleIds is empty, indexOf gives -1
    // and nothing is drawn.
    if (pageIndex < 0) return

    // initialPage is only used when the state is first remembered, so a later change of pageIndex
    // does not move the pager.
    val pagerState = rememberPagerState(
        initialPage = pageIndex
    )

    // The pager model follows the lifecycle of the hosting owner
    LocalLifecycleOwner.current.lifecycle.addObserver(model)

    // Remembered per pagerState, so every page receives the same flow instance, which emits each
    // time currentPage changes.
    val currentPage = remember(pagerState) {
        snapshotFlow { pagerState.currentPage }
    }

    // isActive is true for one page at most: the page that was opened, when there are several
    // articles and the tutorial is due. For example, ids [a, b, c] opened on b marks only index 1.
    HorizontalPager(
        pageCount = uiState.boxArticleIds.size,
        state = pagerState,
        beyondBoundsPageCount = 1
    ) { index ->

        val isSwipeEnabled =
            uiState.boxArticleIds.size > 1 &&
                    pageIndex == index &&
                    uiState.shouldDisplayTutorial

        // checkNotNull throws IllegalStateException if the composition provides no
        // ViewModelStoreOwner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current)
        val factory = createViewModelFactory(owner)

        // One view model per page, keyed by the page index
        val articleViewModel = viewModel<ArticleViewModel>(
            key = index.toString(),
            factory = factory
        )

        ArticleScreen(
            onNavigateTo = onNavigateTo,
            onAnyArticleLoadFailed = onAnyArticleLoadFailed,
            model = articleViewModel,
            index = index,
            isActive = isSwipeEnabled,
            onRetry = { model.updateTutorialAlreadyDisplayed() },
            currentPage = currentPage
        )
    }
}
