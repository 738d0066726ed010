/*
 * Shows the gallery's images in a horizontal pager that opens on the selected image, with a close
 * arrow laid over it that calls onDismiss. The pages share one mutable swipe flag, which switches
 * the pager's user scrolling on and off. They also share one flow of the current page. When a page
 * reports its index, trackImageView is called with that index and the URL at that position.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.photogallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.utils.debounceClickable

@Composable
fun PhotoGalleryPagerScreen(
    model: PhotoGalleryPagerViewModel = hiltViewModel(),
    onDismiss: () -> Unit
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val pageIndex = uiState.imageUrls.indexOf(uiState.selectedImageUrl)
    // The state object itself is handed to each page, not its value, so a page can set it and
    // userScrollEnabled follows on the next recomposition.
    val isSwipeEnabled = remember { mutableStateOf(true) }

    // indexOf gives -1 when selectedImageUrl is missing from imageUrls, so nothing is drawn.
    if (pageIndex < 0) return

    // The page count lambda reads imageUrls.size each time it is called, so the count follows the
    // current list, which the imageUrls[index] lookups depend on.
    val pagerState = rememberPagerState(initialPage = pageIndex) { uiState.imageUrls.size }
    val currentPageFlow = remember(pagerState) { snapshotFlow { pagerState.currentPage } }

    Box {
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
            userScrollEnabled = isSwipeEnabled.value
        ) { index ->
            PhotoGalleryPage(
                uiState.imageUrls[index],
                isSwipeEnabled,
                currentPageFlow = currentPageFlow,
                index = index,
                onImageSelected = { page -> model.trackImageView(page, uiState.imageUrls[page]) }
            )
        }

        // Placed after the pager in the Box, so it is drawn above the pages at the top end corner.
        Image(
            painter = painterResource(R.drawable.arrow_close_gallery),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(R.dimen.photo_gallery_close_image_padding_top),
                    end = dimensionResource(R.dimen.photo_gallery_close_image_padding_end)
                )
                .debounceClickable { onDismiss.invoke() }
        )
    }
}
