/*
 * Reads the selected image URL, the article URL and a comma-separated list of image URLs from the
 * saved-state handle once, at construction, and URL-decodes the image values. The init block
 * copies them into the mutable state, which starts from the default state and is exposed through
 * uiState. trackImageView reports each image index to the tracker at most once, building the image
 * id from the article URL and the last path segment of the image URL.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.photogallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.util.emptyUrl
import app.ui.util.sharingStarted
import com.zenvatra.newsreader.stirileprotv.ro.data.services.AltetraTracker
import com.zenvatra.newsreader.stirileprotv.ro.utils.splitCommas
import com.zenvatra.newsreader.stirileprotv.ro.utils.urlDecode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for photo gallery
 *
 * Uses a stateful approach: there is a reactive model streaming updates
 * through a StateFlow, and functions for producing changes on the model.
 */
class PhotoGalleryPagerViewModel(
    safeStateHandle: SavedStateHandle,
    private val trackingService: AltetraTracker
) : ViewModel() {

    private val selectedImageUrl: String =
        safeStateHandle.get<String>("selectedImageUrl")?.let {
            it.urlDecode()
        } ?: emptyUrl()

    private val articleUrl: String =
        safeStateHandle.get<String>("articleUrl") ?: emptyUrl()

    private val imageUrls: List<String> =
        safeStateHandle.get<String>("imageUrls")?.let {
            it.splitCommas().map { url -> url.urlDecode() }
        } ?: listOf()

    /**
     * Indices already reported; entries are never removed, so an index is reported at most once
     * for the life of this view model.
     */
    private val trackedIndices = mutableSetOf<Int>()

    private val mutableUiState = MutableStateFlow(PhotoGalleryPagerUiState.defaultState())
    val uiState: StateFlow<PhotoGalleryPagerUiState> =
        mutableUiState.stateIn(
            viewModelScope,
            sharingStarted,
            PhotoGalleryPagerUiState.defaultState()
        )

    init {
        mutableUiState.value = mutableUiState.value.copy(
            selectedImageUrl = selectedImageUrl,
            imageUrls = imageUrls
        )
    }

    fun trackImageView(index: Int, imageUrl: String) {
        if (trackedIndices.contains(index)) return
        trackedIndices.add(index)

        // For example, articleUrl "a/b" and imageUrl "x/y/p.jpg" give "a/b/p.jpg"; an image URL
        // with no slash is used whole.
        val imageId = articleUrl + "/" + imageUrl.substringAfterLast("/")
        trackingService.trackImageView(imageId)
    }
}
