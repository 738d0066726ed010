package adloader

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView

/**
 * Builds the video player's parts: the ads loader, media source factory, media item and view.
 */
interface AdLoaderProviderService {
    fun createAdsLoader(onPlayRequested: () -> Unit): ImaAdsLoader
    fun mediaSourceFactory(): DefaultMediaSourceFactory
    fun mediaItem(uri: Uri, adUnit: String?): MediaItem
    fun playerView(): PlayerView
}
