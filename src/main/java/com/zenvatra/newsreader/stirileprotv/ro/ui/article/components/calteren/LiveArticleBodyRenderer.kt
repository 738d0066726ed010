/*
 * Adds the body of a live article to a lazy list, one item per live box, and draws each box with
 * the renderer for its concrete type. The summary box's callbacks move the shared LazyListState
 * through the given coroutine scope: collapsing scrolls back by the height it reports, and tapping
 * an entry jumps to the matching box. Every title-text box receives the same footnote map, and ads
 * are hidden in offline mode.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AdUnit
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxEmbeddedArticle
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxFirstWord
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxLiveFeed
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxNotImplemented
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxPhoto
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxPhotoGallery
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxQuote
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxText
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxTitleText
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxVideo
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items.LiveBoxSummaryRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ads.BannerAd
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxItem as LiveBox
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items.renderLiveBoxEmbeddedArticle
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items.renderLiveBoxFirstWord
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items.LiveBoxLiveFeedRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items.LiveBoxPhotoRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items.LiveBoxPhotoGalleryRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items.LiveBoxQuoteRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items.LiveBoxTextRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items.LiveBoxTitleTextRenderer
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren.items.LiveBoxVideoRenderer

/**
 * startIndex is added to a box's position in boxList.items to get its lazy-list index. It must
 * therefore equal the number of items the caller emitted before these boxes in the same
 * LazyListScope.
 */
fun LazyListScope.liveArticleBodyRenderer(
    boxList: LiveBoxListWrapper<LiveBox>,
    scrollState: LazyListState,
    coroutineScope: CoroutineScope,
    startIndex: Int,
    onLiveFeedClick: (id: String) -> Unit,
    onVideoClick: (id: String) -> Unit,
    onImageTap: (String, List<String>) -> Unit,
    appFontSize: AppFontSize,
    onArticleClick: (id: String) -> Unit,
    isInOfflineMode: Boolean,
) {
    // A single map is created on each call of this builder and shared by all LiveBoxTitleText
    // renderers. Entries written while rendering one box are visible to the others.
    val footnoteSet = mutableMapOf<Long, Float>()

    // This is declared locally so it can reach the callbacks, scroll state and footnote map
    // without passing them through every renderer call.
    @Composable
    fun LazyItemScope.render(box: LiveBox) {
        when (box) {
            is LiveBoxSummary -> LiveBoxSummaryRenderer(
                item = box,
                onCollapse = { offset ->
                    coroutineScope.launch {
                        // A zero offset launches no scroll. Otherwise the list animates by the
                        // negated value, so an offset of 300f moves the content back by 300
                        // pixels.
                        if (offset != 0f) {
                            scrollState.animateScrollBy(-offset)
                        }
                    }
                },
                onSummaryItemClick = { item ->
                    coroutineScope.launch {
                        // Body boxes start at startIndex within the list
                        val targetIndex = boxList.items.indexOfFirst { it.blockId == item.blockId } + startIndex
                        // The target is the position of the first box with the same blockId,
                        // shifted by startIndex. With a match at 4 and startIndex 2, the list
                        // scrolls to item 6. When nothing matches, indexOfFirst gives -1, so the
                        // target is startIndex - 1.
                        scrollState.scrollToItem(targetIndex)
                    }

                },
            )
            is AdUnit -> {
                // The lazy item is still emitted when offline and only draws nothing. This keeps
                // every box's list index in step with its position in boxList.items.
                if (!isInOfflineMode) {
                    BannerAd(box)
                }
            }
            is LiveBoxEmbeddedArticle -> renderLiveBoxEmbeddedArticle(box, onArticleClick)
            is LiveBoxVideo -> LiveBoxVideoRenderer(box, onVideoClick)
            is LiveBoxTitleText -> LiveBoxTitleTextRenderer(
                box,
                footnoteSet,
                appFontSize,
                onArticleClick,
            )
            is LiveBoxPhoto -> LiveBoxPhotoRenderer(box, onImageTap)
            is LiveBoxPhotoGallery -> LiveBoxPhotoGalleryRenderer(box, onImageTap)
            is LiveBoxQuote -> LiveBoxQuoteRenderer(box)
            is LiveBoxText -> LiveBoxTextRenderer(
                box,
            )
            is LiveBoxFirstWord -> renderLiveBoxFirstWord(box)
            is LiveBoxLiveFeed -> LiveBoxLiveFeedRenderer(box, onLiveFeedClick)
            is LiveBoxNotImplemented -> Unit
            else -> Unit
        }
    }

    // Items are added in list order without keys. This one-to-one, ordered mapping is what the
    // summary's index arithmetic relies on.
    boxList.items.forEach { box ->
        item {
            // Types without a dedicated branch, including LiveBoxNotImplemented, still occupy an
            // item but render nothing.
            render(box)
        }
    }
}
