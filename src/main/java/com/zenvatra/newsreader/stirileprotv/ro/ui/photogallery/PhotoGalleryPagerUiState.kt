/*
 * Holds the gallery pager's selected image URL and its list of image URLs; the default state uses
 * emptyUrl() as the selection and has no images.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.photogallery

import app.ui.util.emptyUrl

data class PhotoGalleryPagerUiState(
    val selectedImageUrl: String,
    val imageUrls: List<String>
) {
    companion object {
        fun defaultState(): PhotoGalleryPagerUiState {
            return PhotoGalleryPagerUiState(
                selectedImageUrl = emptyUrl(),
                imageUrls = emptyList()
            )
        }
    }
}
