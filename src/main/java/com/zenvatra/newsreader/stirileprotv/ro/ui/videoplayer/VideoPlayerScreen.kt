/*
 * Plays a video full screen with an ExoPlayer inside an embedded PlayerView, using player parts
 * from the view model state. VideoPlayerScreen resolves each part, building a new default where
 * the state has none, and passes them to VideoPlayer. VideoPlayer builds the player once in the
 * AndroidView factory and wires ad insertion only while ads are not ready. Position is kept in
 * whole seconds in one saveable state that a one-second ticker, the controller touch handlers and
 * the player listener all change, and it is used to seek back when the observed lifecycle value is
 * ON_ANY. The keep-screen-on flag follows play state and lifecycle, and live streams hide most
 * controls.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.zenvatra.newsreader.stirileprotv.ro.utils.findActivity
import com.zenvatra.newsreader.stirileprotv.ro.utils.LockScreenOrientation
import com.zenvatra.newsreader.stirileprotv.ro.utils.observeAsState
import com.zenvatra.newsreader.stirileprotv.ro.utils.RecordScreenView
import com.zenvatra.newsreader.stirileprotv.ro.utils.secondsToMillis
import com.zenvatra.newsreader.stirileprotv.ro.utils.millisToSeconds
import io.piano.android.altetra.AltetraSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the view model's player state and ad request flow, then composes VideoPlayer only when a
 * url is present.
 */
@Composable
fun VideoPlayerScreen(model: VideoPlayerViewModel = hiltViewModel()) {

    val uiState by model.playerState.collectAsStateWithLifecycle()
    val context = LocalContext.current.applicationContext
    // Collected without lifecycle awareness, unlike playerState above; it only matters when the
    // state has an ad unit.
    val isAdRequested by model.playRequestedFlow.collectAsState()
    val config: VideoPlayerUiState = uiState

    RecordScreenView("Video player Screen", "VideoPlayerScreen")

    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

    // Screen recording and the orientation unlock above run before this check, so they happen even
    // when there is no url; nothing else is composed.
    if (config.url == null) return

    val isStreamLive: Boolean = config.isLiveStream
    // Each fallback here is built from the application context, not the activity, and is rebuilt
    // on every recomposition where the state lacks it.
    val adsLoader = config.imaAdsLoader ?: ImaAdsLoader.Builder(context).build()
    // With no ad unit, playback counts as ready at once; with one, readiness follows the requested
    // flag, e.g. adUnit set and flag false gives false, which later wires the ads loader.
    val isAdReady: Boolean = if (config.adUnit != null) isAdRequested else true
    val mediaSourceFactory: DefaultMediaSourceFactory =
        config.defaultMediaSourceFactory ?: DefaultMediaSourceFactory(context)
    val mediaItem = config.mediaItem ?: MediaItem.Builder().build()
    val playerView = config.playerView ?: PlayerView(context)

    VideoPlayer(
        isStreamLive = isStreamLive,
        imaAdsLoader = adsLoader,
        isAdReady = isAdReady,
        defaultMediaSourceFactory = mediaSourceFactory,
        mediaItem = mediaItem,
        playerView = playerView
    )
}

/**
 * Hosts the PlayerView, builds and prepares the player, tracks position and play state, and reacts
 * to lifecycle values and control touches.
 */
@SuppressLint("ClickableViewAccessibility")
@Composable
fun VideoPlayer(
    isStreamLive: Boolean,
    imaAdsLoader: ImaAdsLoader,
    isAdReady: Boolean,
    defaultMediaSourceFactory: DefaultMediaSourceFactory,
    mediaItem: MediaItem,
    playerView: PlayerView
) {

    // A new lifecycle value recomposes this function, which reruns the AndroidView update block
    // below.
    val lifecycle by LocalLifecycleOwner.current.lifecycle.observeAsState()
    val configuration = LocalConfiguration.current
    val activity = LocalContext.current.findActivity()
    val window = activity?.window
    // Survives configuration changes such as rotation, so the seek on ON_ANY can restore the
    // counted seconds; isPlaying and job reset instead.
    var position by rememberSaveable { mutableStateOf(0L) }
    var isPlaying by remember { mutableStateOf(false) }
    var job by remember { mutableStateOf<Job?>(null) }

    // Restarts whenever isPlaying or isAdReady changes, cancelling the previous run and with it
    // any ticker it started.
    LaunchedEffect(isPlaying, isAdReady) {
        withContext(Dispatchers.Main) {
            if (isPlaying && isAdReady) {
                // coroutineScope suspends until the ticking child ends, so the loop keeps adding
                // one second per tick until isPlaying turns false or this effect is restarted.
                job = coroutineScope {
                    launch {
                        while (isPlaying) {
                            delay(1000L)
                            position += 1
                        }
                    }
                }
                job?.join()
            } else {
                // Stops a stored ticker when play stops or ads are not ready.
                job?.cancel()
            }
        }
    }
    // Keyed on Unit, so the flag is set once on entering composition and cleared when the screen
    // leaves it.
    DisposableEffect(Unit) {

        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // Portrait fills the width and landscape fills the height, both at 16:9; any other orientation
    // value gets no size modifier.
    val videoWidth = when (configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            Modifier.fillMaxWidth().aspectRatio(16f / 9f)
        }

        Configuration.ORIENTATION_LANDSCAPE -> {
            Modifier.fillMaxHeight().aspectRatio(16f / 9f)
        }

        else -> {
            Modifier
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The factory runs once per view instance, so the player, ad wiring and listener are not
        // rebuilt on recomposition.
        AndroidView(
            factory = { ctx ->
                if (!isAdReady) {
                    // Gives the media source factory the ads loader and the PlayerView as the ad
                    // view, so client-side ads can be inserted into the stream.
                    defaultMediaSourceFactory.setLocalAdInsertionComponents(
                        { imaAdsLoader },
                        playerView
                    )
                }
                val exoPlayer = ExoPlayer.Builder(ctx)
                    .setMediaSourceFactory(defaultMediaSourceFactory)
                    .build().apply {
                        // The ads loader must know the player before playback of ad-backed media
                        // begins.
                        imaAdsLoader.setPlayer(this)
                    }
                playerView.apply {
                    player = exoPlayer
                    // The listener is kept in the view tag so onRelease can reach it; its
                    // callbacks write straight into isPlaying and position.
                    tag = playerEventListener(
                        exoPlayer,
                        setPlayingCallback = { isPlaying = it },
                        updatePosition = { position = it }
                    )
                    // Starts at zero; any restore to the saved position happens through the seek
                    // on ON_ANY.
                    exoPlayer.setMediaItem(mediaItem, 0L)
                    exoPlayer.prepare()
                    // Runs after prepare, on the fresh view, so live streams never show the hidden
                    // controls.
                    if (isStreamLive) hidePlayerControls(playerView)
                }
            },
            modifier = videoWidth,
            onRelease = {
                AltetraSdk.instance.reportActiveTime("newsportal.example")
                it.player?.release()
                it.player = null
                isPlaying = false
                it.player?.removeListener(it.tag as Player.Listener)
                it.tag = null
            },
            update = { view ->
                view.apply {
                    (view[3] as PlayerControlView).let { controller ->
                        (controller[4] as LinearLayout).let { buttons ->
                            buttons[0].setOnTouchListener { _, motionEvent ->
                                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                                    // Touch handlers address controller children by index; a
                                    // different layout would throw a ClassCastException or
                                    // IndexOutOfBoundsException here.
                                    position = 0L
                                }
                                // Returning false leaves the touch unconsumed, so the button's own
                                // click action still runs after the counter update.
                                false
                            }
                            buttons[1].setOnTouchListener { _, motionEvent ->
                                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                                    // Keeps the second counter in step with this button, e.g. 30
                                    // becomes 24.
                                    position -= 6
                                }
                                false
                            }
                            buttons[3].setOnTouchListener { _, motionEvent ->

                                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                                    // Adds fourteen seconds to the counter, e.g. 30 becomes 44.
                                    position += 14
                                }
                                false
                            }
                            buttons[2].setOnTouchListener { _, motionEvent ->
                                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                                    // Flipping isPlaying restarts the ticker effect and sets or
                                    // clears the screen-on flag to match.
                                    isPlaying = !isPlaying
                                    when (isPlaying) {
                                        true -> {
                                            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                        }

                                        false -> {
                                            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                        }
                                    }
                                }
                                false
                            }
                        }
                    }
                }
                lifecycle.let { event ->
                    when (event) {
                        // Resumes play and, for on-demand video only, seeks to the saved seconds,
                        // e.g. position 42 seeks to 42 seconds; live streams keep the live edge.
                        Lifecycle.Event.ON_ANY -> {
                            isPlaying = true
                            view.player?.play()
                            if (!isStreamLive) {
                                view.player?.seekTo(position.secondsToMillis())
                            }
                        }

                        // Resumes play and sets the screen-on flag again, since ON_STOP clears it.
                        Lifecycle.Event.ON_START -> {
                            isPlaying = true
                            view.player?.play()
                            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }

                        // Pausing sets isPlaying false, which stops the ticker so the counter
                        // freezes at the paused second.
                        Lifecycle.Event.ON_PAUSE -> {
                            isPlaying = false
                            view.player?.pause()
                        }

                        // Same as pause, and also lets the screen turn off while the app is not
                        // visible.
                        Lifecycle.Event.ON_STOP -> {
                            isPlaying = false
                            view.player?.pause()
                            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }

                        else -> Unit
                    }
                }
            }
        )
    }
}

/**
 * Hides the children of the controller at fixed indices, leaving index 2 of the button row
 * visible; it must run after the PlayerView has built its controller.
 */
fun hidePlayerControls(playerView: PlayerView) {

    // Views are addressed by their child index in the controller layout.
    (playerView[3] as PlayerControlView).apply {
        this[2].visibility = View.GONE
        (this[1] as FrameLayout)[0].visibility = View.GONE
        (this[4] as LinearLayout).let {
            it[0].visibility = View.GONE
            it[3].visibility = View.GONE
            it[1].visibility = View.GONE
            it[4].visibility = View.GONE
        }
    }

}

/**
 * Builds a listener that reports playback end and position jumps back to the caller, and registers
 * it on the player before returning it.
 */
private fun playerEventListener(
    exoPlayer: ExoPlayer,
    setPlayingCallback: (Boolean) -> Unit,
    updatePosition: (Long) -> Unit,
): Player.Listener {
    return object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // At the end of playback the counter goes back to zero and play state to false, which
            // stops the ticker.
            if (playbackState == Player.STATE_ENDED) {
                setPlayingCallback(false)
                updatePosition(0)
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            // Any seek or jump overwrites the counter with the player's own position converted
            // from milliseconds to seconds, correcting drift from the touch handlers.
            updatePosition(newPosition.positionMs.millisToSeconds())
        }
    }.also {
        exoPlayer.addListener(it)
    }
}
