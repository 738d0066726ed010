package adloader

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import app.ui.util.buildAdUrl
import com.google.ads.interactivemedia.v3.api.AdEvent

class AdLoaderProviderServiceImpl(private val context: Context) : AdLoaderProviderService {

    /**
     * Play is requested once the ads loader reports that all ads are done.
     */
    override fun createAdsLoader(onPlayRequested: () -> Unit): ImaAdsLoader =
        ImaAdsLoader.Builder(context)
            .setAdEventListener { event ->
                if (event.type == AdEvent.AdEventType.ALL_ADS_COMPLETED) onPlayRequested()
            }
            .build()

    override fun mediaSourceFactory(): DefaultMediaSourceFactory = DefaultMediaSourceFactory(context)

    /**
     * With an ad unit the item carries its VAST tag URL; without one it is the plain content.
     */
    override fun mediaItem(uri: Uri, adUnit: String?): MediaItem {
        val builder = MediaItem.Builder().setUri(uri)
        if (adUnit != null) {
            builder.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(adUnit.buildAdUrl())).build())
        }
        return builder.build()
    }

    override fun playerView(): PlayerView = PlayerView(context)
}
