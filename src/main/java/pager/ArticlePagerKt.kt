/*
 * Shows a box's articles in a horizontal pager that starts on the current article and gives each
 * page its own article view model. UI state comes from the pager model, which also observes the
 * lifecycle and records when the swipe tutorial was dismissed.
 */
package pager

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppRoute
import app.ui.util.createHiltViewModelFactory
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.ArticleScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.ArticleViewModel
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.pager.ArticlePagerViewModel

@Composable
fun ArticlePagerScreen(
    onNavigateTo: (AppRoute.ContentRoute) -> Unit,
    onAnyArticleLoadFailed: (Exception) -> Unit,
    model: ArticlePagerViewModel = hiltViewModel(),
) {
    val articlePagerUiState = model.uiState.collectAsStateWithLifecycle()
    // indexOf gives -1 when the id is absent, for example ids [7, 9] with id 5, and then nothing
    // is drawn.
    val articleIndex = articlePagerUiState.value.boxArticleIds.indexOf(articlePagerUiState.value.articleId)
    if (articleIndex < 0) {
        return
    }

    // The page-count lambda reads the latest list size, while initialPage applies only when the
    // pager state is first remembered.
    val pagerState = rememberPagerState(initialPage = articleIndex) {
        articlePagerUiState.value.boxArticleIds.size
    }
    LocalLifecycleOwner.current.lifecycle.addObserver(model)

    // Emits the pager's current page whenever it changes; the same flow goes to every page's
    // ArticleScreen.
    val currentPage = snapshotFlow { pagerState.currentPage }

    // Composes one extra page on each side of the visible one, so neighbouring articles exist
    // before a swipe.
    HorizontalPager(
        state = pagerState,
        beyondViewportPageCount = 1,
    ) { page ->
        val displayTutorial = articlePagerUiState.value.boxArticleIds.size > 1 &&
                articleIndex == page &&
                articlePagerUiState.value.shouldDisplayTutorial

        // Keyed by page index, so each page gets a separate ArticleViewModel in the current store
        // owner.
        val viewModel: ArticleViewModel = viewModel(
            key = page.toString(),
            factory = createHiltViewModelFactory(
                checkNotNull(LocalViewModelStoreOwner.current),
            )
        )
        // The tutorial shows only on the starting page when there are at least two articles, and
        // dismissing it marks it as displayed in the model.
        ArticleScreen(
            onNavigateTo = onNavigateTo,
            onAnyArticleLoadFailed = onAnyArticleLoadFailed,
            viewModel = viewModel,
            currentPage = page,
            showTutorial = displayTutorial,
            onTutorialDismiss = {
                model.updateTutorialAlreadyDisplayed()
            },
            currentPageFlow = currentPage,
        )
    }
}
