package app.di

import androidx.compose.runtime.Composable
import com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer.VideoPlayerScreen
import j3.z_2
import animation.b_2

object NavGraphComposables {

    /**
     * Content lambda with a b_2 receiver and a z_2 argument. It forwards to videoPlayerScreen.
     */
    val videoPlayerComposable:
            @Composable
            b_2.(z_2) -> Unit = {
        videoPlayerScreen(it)
    }

    @Composable
    private fun videoPlayerScreen(entry: z_2) {
        VideoPlayerScreen()
    }
}
