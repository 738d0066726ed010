/*
 * Plays videos through VideoPlayerViewModel and VideoPlayerScreen under Robolectric, fetching
 * media from data.origin. open builds the model with an optional link and waits for the player
 * view to hold a player. played then waits for the media to load and fails on a player error. The
 * tests compare the played uri and the control child at index 2, which is visible for a link and
 * gone for the live stream.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui

import android.app.Application
import android.view.View
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.ui.PlayerControlView
import adloader.AdLoaderProviderServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingServiceImpl
import com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer.VideoPlayerScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer.VideoPlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerScreenTest {
    /**
     * data is the outer rule, so it is set up before the compose rule and torn down after it.
     */
    @get:Rule(order = 0) val data = ScreenData()
    @get:Rule(order = 1) val compose = createComposeRule()

    private fun open(link: String?): VideoPlayerViewModel {
        val g = data.g
        // The link key is left out when there is no link, and the model then plays the live
        // stream.
        val model = VideoPlayerViewModel(SavedStateHandle(if (link == null) emptyMap() else mapOf("link" to link)),
            g.sources, AdTrackingServiceImpl(g.io, data.context), g.ads, AdLoaderProviderServiceImpl(data.context))
        compose.setContent { VideoPlayerScreen(model) }
        data.until(compose) { model.playerState.value.playerView?.player != null }
        compose.waitForIdle()
        return model
    }

    /**
     * Throws if the view or its player is missing, so it is read only after open has waited for
     * both.
     */
    private val VideoPlayerViewModel.player: Player get() = playerState.value.playerView!!.player!!

    /** Waits until the player has loaded its media from the server (its duration is known) or failed. */
    private fun played(model: VideoPlayerViewModel): Player {
        // C.TIME_UNSET means the duration is not known yet. A player error also ends the wait, and
        // the assertion then fails on it.
        data.until(compose) { model.player.duration != C.TIME_UNSET || model.player.playerError != null }
        assertNull(model.player.playerError)
        return model.player
    }

    private val VideoPlayerViewModel.controls: PlayerControlView
        get() = playerState.value.playerView!!.getChildAt(3) as PlayerControlView

    @Test
    fun aLinkPlaysThatVideoWithItsControls() {
        val model = open("${data.origin}/video/1001.mp4")
        val player = played(model)
        assertEquals("${data.origin}/video/1001.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        assertEquals(View.VISIBLE, model.controls.getChildAt(2).visibility)
    }

    @Test
    fun noLinkPlaysTheLiveStreamFromItsHlsPlaylistWithoutSeekControls() {
        val model = open(null)
        val player = played(model)
        assertTrue(model.playerState.value.isLiveStream)
        assertEquals("${data.origin}/live/stream.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.currentManifest is HlsManifest)
        assertEquals(View.GONE, model.controls.getChildAt(2).visibility)
    }
}
