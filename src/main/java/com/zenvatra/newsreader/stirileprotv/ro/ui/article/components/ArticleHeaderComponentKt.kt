/*
 * Renders the top of an article screen in Compose: the title, the section and publish time, a
 * strip of videos and then images, an HTML summary, the authors and a share icon.
 * ArticleHeaderComponent builds the media list and owns the LazyListState. It passes that state to
 * ArticleMedia, which draws the LazyRow and reports each image the row settles on. The header
 * reads the same state to decide which arrow overlays to draw, and each arrow click scrolls that
 * state by one item. Videos, images and both arrows ignore repeat clicks for 400 ms, each keeping
 * its own time in composed state.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleDetail
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Author
import com.zenvatra.newsreader.stirileprotv.ro.data.models.MediaItem
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.shareArticle
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import app.ui.shared.AppFontFamilies
import app.ui.util.DateUtils
import app.ui.util.fontDimensionResource
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.htmltext.HtmlText

/**
 * Emits the title, meta row, media box, summary and author row as siblings with no container of
 * its own, so the caller's layout arranges them; the modifier parameter is applied to the title
 * Text only.
 */
@Composable
fun ArticleHeaderComponent(
    modifier: Modifier = Modifier,
    articleDetail: ArticleDetail,
    onAuthorClick: (Author) -> Unit,
    onVideoClick: (String) -> Unit,
    onImageTap: (String, List<String>) -> Unit,
    onImageSwipe: (String) -> Unit
) {
    // Captured once so that both the date formatter and the share click below can use it.
    val context = LocalContext.current
    Text(
        text = articleDetail.title,
        modifier = modifier.padding(
            start = dimensionResource(R.dimen.padding_article_horizontal),
            top = dimensionResource(R.dimen.padding_article_title_top),
            end = dimensionResource(R.dimen.padding_article_horizontal),
            bottom = dimensionResource(R.dimen.padding_article_title_bottom)
        ),
        color = colorResource(id = R.color.article_header_title_color),
        fontFamily = AppFontFamilies.default,
        fontWeight = FontWeight.Bold,
        fontSize = fontDimensionResource(R.dimen.font_size_article_headline)
    )
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.padding_article_horizontal),
                end = dimensionResource(R.dimen.padding_article_horizontal),
                bottom = dimensionResource(R.dimen.padding_article_meta_row_bottom)
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weight lets the section name take whatever width the date leaves, wrapping to two
        // lines and then ellipsizing, while the date keeps its natural width.
        Text(
            text = articleDetail.sectionName.uppercase(),
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.article_header_section_color),
            fontFamily = AppFontFamilies.default,
            fontWeight = FontWeight.Medium,
            fontSize = fontDimensionResource(R.dimen.font_size_article_section),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Text(
            text = DateUtils.DateFormatter.formatTimestamp(context, articleDetail.publishedFrom, DateUtils.getLocale()),
            color = colorResource(id = R.color.colorTextTimestamp),
            fontFamily = AppFontFamilies.default,
            fontWeight = FontWeight.Normal,
            fontSize = fontDimensionResource(R.dimen.font_size_article_date)
        )
    }
    // The height follows from the width through the ratio; for example, 360dp wide gives about
    // 200dp tall, and BoxArticleImage is given the same 1.798 so its content matches the box.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.798f)
    ) {
        val state = rememberLazyListState()

        // Rebuilt on every recomposition; videos go first, so with 2 videos and 3 images, indices
        // 0 to 1 are videos and 2 to 4 are images, and page numbers below index into this order.
        val media = mutableListOf<MediaItem>()
        media.addAll(articleDetail.videos.map { MediaItem.Video(it) })
        media.addAll(articleDetail.images.map { MediaItem.Image(it) })

        val coroutineScope = rememberCoroutineScope()
        // The header keeps its own page copy, apart from the saveable one in ArticleMedia, and it
        // follows every change of the first visible index, including mid-scroll ones.
        val currentPage = remember { mutableStateOf(0) }

        val isAtFirstItem = remember { mutableStateOf(true) }
        val isAtLastItem = remember { mutableStateOf(false) }

        ArticleMedia(
            state = state,
            media = media,
            onVideoClick = onVideoClick,
            onImageTap = onImageTap,
            onImageSwipe = onImageSwipe
        )

        // Keyed on the remembered list state, so one collector runs for as long as this box stays
        // in the composition.
        LaunchedEffect(state) {
            snapshotFlow { state.firstVisibleItemIndex }
                .filter { index -> index >= 0 }
                .collect { index ->
                    currentPage.value = index
                }
        }

        // With one item, page 0 is both first and last, so neither arrow is drawn; with none, no
        // right arrow shows over the empty box either.
        isAtLastItem.value = currentPage.value >= media.size - 1
        // With 3 items, page 0 gives first=true and last=false, and page 2 gives first=false and
        // last=true; both are recomputed from currentPage on each recomposition.
        isAtFirstItem.value = currentPage.value == 0

        if (!isAtLastItem.value) {
            // Because the arrow is hidden on the last page, currentPage + 1 stays inside the list;
            // scrollToItem jumps without animation and leaves the offset at zero, so ArticleMedia
            // treats the jump as a settled page.
            RightSwipe(modifier = Modifier.align(Alignment.BottomEnd), onSwipe = {
                coroutineScope.launch {
                    state.scrollToItem(currentPage.value + 1)
                }
            })

        }
        // The mirror of the right arrow: it is hidden on page 0, so currentPage - 1 never goes
        // below zero.
        if (!isAtFirstItem.value) {
            LeftSwipe(modifier = Modifier.align(Alignment.BottomStart), onSwipe = {
                coroutineScope.launch {
                    state.scrollToItem(currentPage.value - 1)
                }
            })
        }
    }

    // The arguments are positional: the summary markup, a font, a color, a font size and the
    // padding modifier.
    HtmlText(
        articleDetail.summary,
        R.font.roboto_bold,
        R.color.colorTextSummary,
        R.dimen.font_size_article_summary,
        Modifier.padding(
            start = dimensionResource(R.dimen.padding_article_horizontal),
            top = dimensionResource(R.dimen.padding_article_summary_top),
            end = dimensionResource(R.dimen.padding_article_horizontal)
        ),
        null
    )
    // Authors sit at the start and the share icon at the end, separated by a weighted spacer.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.padding_article_share_row_horizontal),
                vertical = dimensionResource(R.dimen.padding_article_share_row_vertical)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Author
        if (articleDetail.authors.isNotEmpty()) {
            Image(
                painter = painterResource(R.drawable.icon_author),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_author_icon_end)))
            Column {
                // Each author gets its own line in the Column; the comma test uses equals against
                // last(), so an earlier author equal to the last one also gets no comma.
                articleDetail.authors.forEach { author ->
                    Text(
                        text = author.authorName.uppercase() +
                                if (articleDetail.authors.last() != author) "," else "",
                        modifier = Modifier.clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null
                        ) {
                            onAuthorClick(author)
                        },
                        color = colorResource(R.color.article_header_author_color),
                        fontFamily = AppFontFamilies.default,
                        fontWeight = FontWeight.Medium,
                        fontSize = fontDimensionResource(R.dimen.font_size_article_author)
                    )
                }
            }
        }
        // Takes up the leftover width, so the share icon stays at the end even when there are no
        // authors.
        Spacer(modifier = Modifier.weight(1f))
        //share icon
        Image(painter = painterResource(id = R.drawable.icon_share),
            contentDescription = null,
            modifier = Modifier.clickable {
                // Hands the title and URL to shareArticle with the captured context.
                shareArticle(context, articleDetail.title, articleDetail.url)
            })
    }
}

/**
 * Draws the media row on the state it is given and reports, through onImageSwipe, each .jpg item
 * the user settles on; taps go out through onVideoClick and onImageTap.
 */
@Composable
private fun ArticleMedia(
    state: LazyListState,
    media: List<MediaItem>,
    onVideoClick: (String) -> Unit,
    onImageTap: (String, List<String>) -> Unit,
    onImageSwipe: (String) -> Unit
) {
    // Snapping makes flings stop with an item aligned to the start, so the scroll offset returns
    // to zero and the settle check below can pass.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)

    // Saved across configuration changes; it starts at 0, so the first item is not reported when
    // the row first opens, only when the user comes back to it.
    val currentPage = rememberSaveable { mutableStateOf(0) }
    val firstIndex = remember { derivedStateOf { state.firstVisibleItemIndex } }
    val scrollOffset = remember { derivedStateOf { state.firstVisibleItemScrollOffset } }

    // Restarts on every index or offset change; while dragging, the offset is nonzero, so nothing
    // happens. For example, settling on index 1 (offset 0, currentPage 0) reports media[1] if its
    // filename ends with the exact, case-sensitive ".jpg", and then sets currentPage to 1 whether
    // or not it reported.
    LaunchedEffect(firstIndex.value, scrollOffset.value) {
        // Reports the shown image once the row has settled on an item other than the current page
        if (currentPage.value != firstIndex.value && scrollOffset.value == 0) {
            if (media[firstIndex.value].filename.endsWith(".jpg"))
                onImageSwipe(media[firstIndex.value].filename)
            currentPage.value = firstIndex.value
        }
    }
    LazyRow(
        modifier = Modifier.fillMaxSize(),
        state = state,
        flingBehavior = flingBehavior
    ) {
        // Items are keyed by position in the list.
        items(media) { item ->
            when (item) {

                is MediaItem.Video -> {
                    // composed gives each video box its own remembered lastClickTime, so the 400
                    // ms window is per item.
                    Box(
                        modifier = Modifier.composed {
                            val lastClickTime = remember { mutableStateOf(0L) }
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Ignores clicks that come within 400 ms of the previous one
                                val currentTimeMillis = System.currentTimeMillis()
                                // For example, accepted clicks at t=1000 and then t=1300 are 300
                                // ms apart, so the second is dropped; a click at t=1450 passes.
                                // Dropped clicks leave the stored time unchanged, so the window
                                // counts from the last accepted click.
                                if (currentTimeMillis - lastClickTime.value >= 400L) {
                                    lastClickTime.value = currentTimeMillis
                                    // Sends the video's file, not its thumbnail, to the caller.
                                    onVideoClick(item.articleVideo.file)
                                }
                            }
                        }
                    ) {
                        BoxArticleImage(
                            Modifier.fillMaxSize(),
                            item.articleVideo.thumbnail,
                            1.798f
                        )
                        // The play icon is centered and 33% of the box's width.
                        Image(
                            painter = painterResource(R.drawable.icon_video_play),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxWidth(0.33f)
                        )
                    }
                }

                is MediaItem.Image -> {
                    // The tap is debounced in the same way as for videos, but it is attached to
                    // the image's own modifier instead of a wrapping Box.
                    BoxArticleImage(
                        Modifier
                            .fillMaxSize()
                            .composed {
                                val lastClickTime = remember { mutableStateOf(0L) }
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Ignores clicks that come within 400 ms of the previous one
                                    val currentTimeMillis = System.currentTimeMillis()
                                    if (currentTimeMillis - lastClickTime.value >= 400L) {
                                        lastClickTime.value = currentTimeMillis
                                        // Passes the tapped filename together with every image
                                        // filename in list order, leaving videos out, so the
                                        // caller receives the whole image set along with the one
                                        // that was tapped.
                                        onImageTap(
                                            item.filename,
                                            media.filterIsInstance<MediaItem.Image>().map { it.filename }
                                        )
                                    }
                                }
                            },
                        item.articleImage.filename,
                        1.798f
                    )

                }
            }
        }
    }
}

/**
 * An arrow overlay whose hit area is the arrow image; the click is debounced by 400 ms per
 * instance, and onSwipe performs the scroll.
 */
@Composable
private fun LeftSwipe(modifier: Modifier = Modifier, onSwipe: () -> Unit) {
    Box(modifier = modifier.background(Color.Transparent).composed {
        val lastClickTime = remember { mutableStateOf(0L) }
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // Ignores clicks that come within 400 ms of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime.value >= 400L) {
                lastClickTime.value = currentTimeMillis
                onSwipe()
            }
        }
    }) {
        Image(painter = painterResource(id = R.drawable.article_gallery_arrow_left), contentDescription = null)
    }
}

/**
 * The same as LeftSwipe but with the right arrow drawable; the header places it at the bottom-end
 * corner.
 */
@Composable
private fun RightSwipe(modifier: Modifier = Modifier, onSwipe: () -> Unit) {
    Box(modifier = modifier.background(Color.Transparent).composed {
        val lastClickTime = remember { mutableStateOf(0L) }
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // Ignores clicks that come within 400 ms of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime.value >= 400L) {
                lastClickTime.value = currentTimeMillis
                onSwipe()
            }
        }
    }) {
        Image(painter = painterResource(id = R.drawable.article_gallery_arrow_right), contentDescription = null)
    }
}
