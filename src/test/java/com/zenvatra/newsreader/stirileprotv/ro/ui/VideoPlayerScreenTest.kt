package com.zenvatra.newsreader.stirileprotv.ro.ui

import android.app.Application
import android.view.View
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import adloader.AdLoaderProviderServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer.VideoPlayerScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer.VideoPlayerViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerScreenTest {
    @get:Rule(order = 0) val data = ScreenData()
    @get:Rule(order = 1) val compose = createComposeRule()

    private fun open(link: String?): VideoPlayerViewModel {
        val g = data.g
        val model = VideoPlayerViewModel(SavedStateHandle(if (link == null) emptyMap() else mapOf("link" to link)),
            g.sources, AdTrackingServiceImpl(g.io, data.context), g.ads, AdLoaderProviderServiceImpl(data.context))
        compose.setContent { VideoPlayerScreen(model) }
        data.until(compose) { model.playerState.value.playerView?.player != null }
        compose.waitForIdle()
        return model
    }

    private val VideoPlayerViewModel.player: Player get() = playerState.value.playerView!!.player!!

    @Test
    fun aLinkPlaysThatVideoWithItsControls() {
        val model = open("${data.origin}/video/1001.mp4")
        assertEquals("${data.origin}/video/1001.mp4", model.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(model.player.playWhenReady)
        val controls = model.playerState.value.playerView!!.getChildAt(3) as PlayerControlView
        assertEquals(View.VISIBLE, controls.getChildAt(2).visibility)
    }

    /**
     * Only the view model's part: media3-exoplayer-hls is not served here, so ExoPlayer cannot build a
     * source for the HLS live stream and the screen stops at setMediaItem.
     */
    @Test
    fun noLinkChoosesTheLiveStream() {
        val g = data.g
        val model = VideoPlayerViewModel(SavedStateHandle(), g.sources, AdTrackingServiceImpl(g.io, data.context), g.ads,
            AdLoaderProviderServiceImpl(data.context))
        val watching = MainScope().launch { model.playerState.collect() }
        data.until(compose) { model.playerState.value.url != null }
        watching.cancel()
        val state = model.playerState.value
        assertTrue(state.isLiveStream)
        assertEquals("${data.origin}/live/stream.m3u8", state.mediaItem!!.localConfiguration!!.uri.toString())
    }
}
