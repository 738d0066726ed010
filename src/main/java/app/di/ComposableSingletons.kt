/*
 * Builds a themed main screen: lambda2 runs MaterialTheme, whose content lambda1 draws
 * ScreenComposables.MainScreen.
 */
package app.di

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

object ComposableSingletons {
    private val lambda1: @Composable () -> Unit = { defaultContent() }

    val lambda2: @Composable () -> Unit = { themedContent() }

    @Composable
    private fun themedContent() {
        MaterialTheme(content = lambda1)
    }

    @Composable
    private fun defaultContent() {
        ScreenComposables.MainScreen()
    }
}
