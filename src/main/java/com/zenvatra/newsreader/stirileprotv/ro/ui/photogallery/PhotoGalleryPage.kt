/*
 * Shows one gallery image full-screen with pinch, pan and double-tap zoom, and passes page changes
 * from a flow to a callback. PhotoGalleryPage collects the page flow through a
 * SelectedPageCollector and hosts a ZoomableImage. ZoomableImage keeps scale and x/y translation
 * in remembered state: gesture handlers write it, and a graphics layer reads the animated scale
 * and the translations when drawing. The caller's scrollEnabled flag is cleared on zooming in and
 * set back when scale returns to 1.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.photogallery

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zenvatra.newsreader.stirileprotv.ro.R
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.ui.util.pxToDp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.withSign

@Composable
fun PhotoGalleryPage(
    selectedImageUrl: String,
    scrollEnabled: MutableState<Boolean>,
    currentPageFlow: Flow<Int>,
    index: Int,
    onImageSelected: (Int) -> Unit
) {
    // Keyed on index, so collection restarts with a fresh collector only when index changes.
    LaunchedEffect(key1 = (index)) {
        // distinctUntilChanged drops repeats, so the callback fires once per change of page
        // number.
        currentPageFlow.distinctUntilChanged().collect(SelectedPageCollector(onImageSelected))
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.transparent_page_background))
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ZoomableImage(selectedImageUrl = selectedImageUrl, scrollEnabled = scrollEnabled)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZoomableImage(
    selectedImageUrl: String,
    scrollEnabled: MutableState<Boolean>,
    minZoom: Float = 1f,
    maxZoom: Float = 5f,
) {
    // Raw target scale; the pinch step caps it at maxZoom, and values at or below 1 are reset to
    // 1.
    var scale by remember { mutableStateOf(1f) }
    // Clamped to minZoom..maxZoom and animated, so double-tap jumps ease in rather than snap.
    val animatedScale by animateFloatAsState(targetValue = max(minZoom, min(maxZoom, scale)))
    // Vertical translation in pixels, fed to translationY.
    var zoom by remember { mutableStateOf(1f) }
    // Horizontal translation in pixels, reset to 1 rather than 0 on zoom-out.
    var offsetX by remember { mutableStateOf(1f) }
    val configuration = LocalConfiguration.current
    val screenWidthPx = with(LocalDensity.current) { configuration.screenWidthDp.dp.toPx() }
    val interactionSource = remember { MutableInteractionSource() }
    // The modifier chain is built first and handed via let to BoxWithConstraints.
    Modifier.combinedClickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {},
        onDoubleClick = {
            if (scale >= 2f) {
                scale = 1f
                offsetX = 1f
                zoom = 1f
                scrollEnabled.value = true
            } else {
                scale = 3f
                scrollEnabled.value = false
            }
        }
    ).pointerInput(Unit) {
        // Each gesture runs from first touch until every pointer is lifted.
        awaitEachGesture {
            awaitFirstDown()
            do {
                val event = awaitPointerEvent()
                val zoomChange = event.calculateZoom()
                // Multiplicative: scale 2 with a 1.5 zoom change gives 3, capped at maxZoom.
                scale = min(maxZoom, scale * zoomChange)
                val dragChange = event.calculatePan()
                // Zooming out to 1 or below resets pan and gives scrolling back to the caller.
                if (scale <= 1F) {
                    offsetX = 1F
                    zoom = 1F
                    scale = 1F
                    scrollEnabled.value = true
                } else {
                    offsetX += dragChange.x
                    zoom += dragChange.y
                    // Only an outward pinch takes scrolling away; a pure pan leaves the flag as it
                    // is.
                    if (zoomChange > 1F) {
                        scrollEnabled.value = false
                    }
                    // Extra width of the scaled image: 1000px screen at 3x gives 2000.
                    val maxX = (screenWidthPx * animatedScale).minus(screenWidthPx)
                    // Keep the scaled image from sliding past the screen edge horizontally
                    val shouldStick = maxX - (abs(offsetX) * 2) < 0F
                    // With maxX 2000, |offsetX| is held at 1000, half the overflow on each side.
                    if (shouldStick) {
                        offsetX = (maxX / 2F).withSign(offsetX)
                        // While pinned horizontally, this event's vertical move is undone whenever
                        // it also had an x component.
                        if (dragChange.x != 0F) {
                            zoom -= dragChange.y
                        }
                    }
                }
            } while (event.changes.any { it.pressed })
        }
    }.let {
        BoxWithConstraints(
            modifier = it,
        ) {
            Image(
                painter = rememberAsyncImagePainter(
                    model = selectedImageUrl,
                    imageLoader = LocalContext.current.applicationContext.imageLoader
                ),
                contentDescription = null, modifier = Modifier
                    .size(pxToDp(constraints.maxWidth.toFloat()), pxToDp(constraints.maxHeight.toFloat()))
                    .graphicsLayer {
                        // Reads the animated scale, so drawing follows the eased value rather than
                        // the raw target.
                        scaleX = animatedScale
                        scaleY = animatedScale
                        translationX = offsetX
                        translationY = zoom
                    }
            )
        }
    }
}
