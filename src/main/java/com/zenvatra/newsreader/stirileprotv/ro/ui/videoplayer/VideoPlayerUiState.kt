/*
 * Video player setup: the URL and ad unit to play, whether it is the live stream, and the ad
 * loader, media source factory, media item and view.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ima.ImaAdsLoader

data class VideoPlayerUiState(
    val url: String?,
    val adUnit: String?,
    val isLiveStream: Boolean,
    val imaAdsLoader: ImaAdsLoader?,
    val defaultMediaSourceFactory: DefaultMediaSourceFactory?,
    val mediaItem: MediaItem?,
    val playerView: PlayerView?,
) {
    companion object {
        fun initial(): VideoPlayerUiState = VideoPlayerUiState(null, null, false, null, null, null, null)
    }
}
