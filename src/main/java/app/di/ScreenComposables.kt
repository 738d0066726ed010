/*
 * Root composable of the main screen; it only shows NavGraph.
 */
package app.di

import androidx.compose.runtime.Composable

object ScreenComposables {
    @Composable
    fun MainScreen() {
        NavGraph()
    }
}
