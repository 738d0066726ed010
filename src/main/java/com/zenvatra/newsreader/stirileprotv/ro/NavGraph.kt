/*
 * Wraps VideoPlayerScreen in a composable lambda that takes a navigation back-stack entry, the
 * shape used for destination content.
 */
package com.zenvatra.newsreader.stirileprotv.ro

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer.VideoPlayerScreen

private val videoPlayerContent: @Composable (NavBackStackEntry) -> Unit = { VideoPlayerScreen() }
