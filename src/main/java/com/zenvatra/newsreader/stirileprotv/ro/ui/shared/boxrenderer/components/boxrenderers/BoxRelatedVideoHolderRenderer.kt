/*
 * Renders a related-videos block: a gold title with a separator, the first video as a large
 * clickable thumbnail with a play icon, and the remaining videos in a horizontally scrolling row
 * with left and right arrow overlays. As each row item is placed, its width and its x position
 * within the row are recorded, the position keyed by mediaId. Each composition divides the scroll
 * offset by that width to get the first visible index, which decides the arrows' visibility. An
 * arrow click launches a coroutine that animates the scroll to the neighbouring item's recorded
 * position.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.boxrenderers

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleVideo
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.BoxArticleImage
import com.zenvatra.newsreader.stirileprotv.ro.utils.debounceClickable
import kotlinx.coroutines.launch
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.NewsSeparator
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.boxrenderer.components.eldatix.BoxRelatedVideosSmallRenderer

@Composable
fun BoxRelatedVideoHolderRenderer(
    relatedVideos: List<ArticleVideo>,
    onVideoClick: (String) -> Unit
) {
    Column(
        Modifier.Companion
            .fillMaxWidth()
    )
    {
        // The list must not be empty, because first() throws NoSuchElementException on an empty
        // list.
        BoxRelatedVideoLargeRenderer(
            relatedVideos.first(),
            onVideoClick
        )
        // With a single video, drop(1) leaves an empty row. The scroll state is remembered at this
        // level and handed down to the row.
        BoxRelatedVideosHolderContent(
            relatedVideos.drop(1),
            rememberScrollState(),
            onVideoClick
        )
    }
}

@Composable
fun BoxRelatedVideoLargeRenderer(
    articleVideo: ArticleVideo,
    onVideoClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.grid_1),
            bottom = dimensionResource(R.dimen.grid_0_375)
        )
    ) {
        // The title and separator sit above the large thumbnail, inside the same padded column.
        RelatedVideosHeader()
        RelatedVideosLargeContent(articleVideo, onVideoClick)
    }
}

@Composable
private fun RelatedVideosHeader() {
    Text(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.colorGold),
        fontFamily = AppFontFamilies.default,
        textAlign = TextAlign.Start,
        fontWeight = FontWeight.Bold,
        fontSize = fontDimensionResource(R.dimen.text_small_size),
        text = stringResource(R.string.videocontent)
    )
    NewsSeparator(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.grid_0_0625),
            vertical = dimensionResource(R.dimen.related_videos_divider_padding_vertical)
        )
    )
}

@Composable
private fun RelatedVideosLargeContent(
    video: ArticleVideo,
    onVideoClick: (String) -> Unit
) {
    // The whole padded box is clickable and passes the video's file, not its mediaId, to
    // onVideoClick.
    Box(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.grid_0_5),
                end = dimensionResource(R.dimen.related_videos_content_padding_end),
                top = dimensionResource(R.dimen.grid_0_25),
                bottom = dimensionResource(R.dimen.related_videos_content_padding_bottom)
            )
            .debounceClickable(onClick = { onVideoClick(video.file) })
    ) {
        BoxArticleImage(
            url = video.thumbnail,
            aspectRatio = 1.779f
        )
        // The play icon is stacked centered over the thumbnail and has no content description.
        Image(
            painter = painterResource(id = R.drawable.icon_play),
            modifier = Modifier.align(Alignment.Center),
            contentDescription = null
        )
    }
}

// Stores the item's width and remembers its horizontal position in the row, the scroll offset
// that brings it to the start.
private fun Map<Long, Float>.recordItemPosition(
    video: ArticleVideo,
    currentIndex: MutableState<Int>,
    coordinates: LayoutCoordinates
): Map<Long, Float> {
    // Every placement overwrites the shared width, so the divisor used in the row is the width of
    // whichever item was placed last.
    currentIndex.value = coordinates.size.width
    // When the position is unchanged the same map instance is returned; otherwise a copy is made
    // with this mediaId's entry replaced.
    if (this[video.mediaId] == coordinates.positionInParent().x) {
        return this
    } else {
        return toMutableMap().apply {
            set(video.mediaId, coordinates.positionInParent().x)
        }
    }
}

@Composable
private fun BoxRelatedVideosHolderContent(
    list: List<ArticleVideo>,
    state: ScrollState,
    onVideoClick: (String) -> Unit
) {
    // Holds an item width in pixels. It starts at 1 so the division below has a nonzero divisor
    // before any item is placed.
    val currentPosition = remember { mutableStateOf(1) }
    val listPosition = remember { mutableStateOf(0) }
    // Both arrow flags are recomputed on every composition below, so these starting values only
    // matter before that.
    val leftSwipeHidden = remember { mutableStateOf(true) }
    val rightSwipeHidden = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Rebuilt only when the list changes, with every mediaId at 0f; duplicate mediaIds collapse to
    // one entry. The onPlaced and onClick lambdas share this local variable, so clicks read
    // positions assigned after placement.
    var itemLocationMap = remember(list) {
        mapOf(*list.map { it.mediaId to 0f }.toTypedArray())
    }

    // An intrinsic minimum height lets the fillMaxHeight arrows stretch to the row's height
    // instead of the whole parent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = dimensionResource(R.dimen.related_videos_holder_padding_bottom),
                start = dimensionResource(R.dimen.related_videos_holder_padding_start),
                end = dimensionResource(R.dimen.grid_0_4375)
            )
            .height(IntrinsicSize.Min)
    ) {

        // The row scrolls with the passed state. The spacing between items is part of each item's
        // x position, so scrolling to that x lands exactly on the item's start.
        Row(
            modifier = Modifier.horizontalScroll(state),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.related_videos_item_spacing))
        ) {
            list.forEachIndexed { index, _ ->
                val video = list[index]
                // Each item reports its placement, which updates both the shared width and its own
                // entry in the position map.
                BoxRelatedVideosSmallRenderer(
                    Modifier
                        .onPlaced { coordinates ->
                            itemLocationMap =
                                itemLocationMap.recordItemPosition(video, currentPosition, coordinates)
                        },
                    video,
                    onVideoClick
                )
            }
        }

        // Index of the first visible item, derived from the scroll offset and the item width.
        listPosition.value = state.value / currentPosition.value.dp.value.toInt()

        // Example: with scroll offset 600 px and item width 300 px, listPosition is 2. If that is
        // the last index (or past it, as in an empty list), the right arrow hides.
        rightSwipeHidden.value = listPosition.value < 0 || listPosition.value >= list.lastIndex
        // Hiding uses alpha only, so the arrow stays laid out over the row's end edge.
        RightSwipe(
            modifier = Modifier
                .alpha(
                    if (rightSwipeHidden.value)
                        0F
                    else
                        1F
                )
                .align(Alignment.CenterEnd),
            onClick = {
                scope.launch {
                    // Targets the item after the first visible one. For example, with listPosition
                    // 1 and item 2 recorded at x 620f, the row animates to offset 620. Past the
                    // end, getOrNull yields null and nothing scrolls.
                    val videoMediaId = list.getOrNull(listPosition.value + 1)?.mediaId
                    videoMediaId
                        ?.let { itemLocationMap[it] }
                        ?.toInt()
                        ?.let {
                            state.animateScrollTo(it)
                        }
                }
            }
        )

        // The left arrow is hidden only while the first item is the first visible one.
        leftSwipeHidden.value = listPosition.value == 0
        LeftSwipe(
            modifier = Modifier
                .alpha(
                    if (leftSwipeHidden.value)
                        0F
                    else
                        1F
                )
                .align(Alignment.CenterStart),
            onClick = {
                scope.launch {
                    // At index 0 the lookup for -1 yields null, so no scroll happens; otherwise
                    // the row animates to the previous item's recorded x.
                    val videoMediaId = list.getOrNull(listPosition.value - 1)?.mediaId
                    videoMediaId
                        ?.let { itemLocationMap[it] }
                        ?.toInt()
                        ?.let {
                            state.animateScrollTo(it)
                        }
                }
            }
        )
    }
}

/**
 * Draws the same forward-arrow icon rotated 180 degrees on a translucent accent box that fills the
 * parent's height, with width grid_2.
 */
@Composable
private fun LeftSwipe(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(dimensionResource(R.dimen.grid_2))
            .background(colorResource(R.color.colorAccent).copy(alpha = 0.82f))
            .debounceClickable(onClick = onClick)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_round_arrow_forward_ios_24),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .rotate(180f)
        )
    }
}

/**
 * Draws the forward-arrow icon unrotated on the same translucent accent background, with width
 * grid_3.
 */
@Composable
private fun RightSwipe(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(dimensionResource(R.dimen.grid_3))
            .background(colorResource(R.color.colorAccent).copy(alpha = 0.82f))
            .debounceClickable(onClick = onClick)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_round_arrow_forward_ios_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
