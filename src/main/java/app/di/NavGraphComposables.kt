package app.di

import androidx.compose.runtime.Composable
import com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer.VideoPlayerScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

object NavGraphComposables {

    /**
     * Content lambda with an AnimatedContentScope receiver and a NavBackStackEntry argument. It forwards to videoPlayerScreen.
     */
    val videoPlayerComposable:
            @Composable
            AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        videoPlayerScreen(it)
    }

    @Composable
    private fun videoPlayerScreen(entry: NavBackStackEntry) {
        VideoPlayerScreen()
    }
}
