package com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import media.PlayableItem
import ima.VideoAdsLoader

data class VideoPlayerUiState(
    val url: String?,
    val adUnit: String?,
    val isLiveStream: Boolean,
    val imaAdsLoader: VideoAdsLoader?,
    val defaultMediaSourceFactory: DefaultMediaSourceFactory?,
    val mediaItem: PlayableItem?,
    val playerView: PlayerView?,
) {
    companion object {
        /**
         * Every field starts null, and isLiveStream starts false, until the view model builds the
         * player.
         */
        fun initial(): VideoPlayerUiState = VideoPlayerUiState(null, null, false, null, null, null, null)
    }
}
