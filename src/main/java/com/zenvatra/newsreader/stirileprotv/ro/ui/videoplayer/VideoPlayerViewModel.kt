/*
 * Builds the player setup once, on creation. It picks the content URL, chooses an ad unit based on
 * tracking consent, and creates the ad loader, media source factory, media item and view through
 * the ad loader provider. Only the init coroutine writes this state, and it is exposed read-only.
 * The ad loader's callback raises a separate play-requested flag. When the view model is cleared,
 * the ad loaders held in the current state are released.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.util.sharingStarted
import adloader.AdLoaderProviderService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingService
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.AdsRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class VideoPlayerViewModel(
    savedStateHandle: SavedStateHandle,
    private val generalSourcesService: GeneralSourcesService,
    private val adTrackingService: AdTrackingService,
    private val adsRepository: AdsRepository,
    private val adLoaderProvider: AdLoaderProviderService,
) : ViewModel() {

    /**
     * Optional navigation argument; when it is absent, the general live stream is played instead.
     */
    private val link: String? = savedStateHandle.get<String>("link")

    private val playRequested = MutableStateFlow(false)
    val playRequestedFlow: StateFlow<Boolean> = playRequested

    private val playerStateMutable = MutableStateFlow(VideoPlayerUiState.initial())
    val playerState: StateFlow<VideoPlayerUiState> =
        playerStateMutable.stateIn(viewModelScope, sharingStarted, VideoPlayerUiState.initial())

    init {
        viewModelScope.launch {
            // The live stream URL is fetched even when a link is given, because it is read before
            // the choice below.
            val streamUrl = generalSourcesService.getGeneralSources().general.liveStream
            // Without targeting consent the untargeted ad source is used
            val adUnit = if (adTrackingService.isTrackingEnabled)
                // getVideoAd is called only inside the chosen branch; a null ad config leaves
                // adUnit null.
                adsRepository.getVideoAd()?.source
            else adsRepository.getVideoAd()?.sourceNoTargeting

            val url = link ?: streamUrl
            val contentUri = Uri.parse(url)
            playerStateMutable.value = VideoPlayerUiState(
                url = url,
                adUnit = adUnit,
                isLiveStream = link == null,
                imaAdsLoader = adLoaderProvider.createAdsLoader { setPlayRequested() },
                defaultMediaSourceFactory = adLoaderProvider.mediaSourceFactory(),
                mediaItem = adLoaderProvider.mediaItem(contentUri, adUnit),
                playerView = adLoaderProvider.playerView(),
            )
        }
    }

    private fun setPlayRequested() {
        playRequested.value = true
    }

    override fun onCleared() {
        super.onCleared()
        // If clearing happens before the init coroutine has set state, both loaders are still null
        // and nothing is released.
        playerStateMutable.value.imaAdsLoader?.adsLoader?.release()
        playerStateMutable.value.imaAdsLoader?.release()
    }
}
