/*
 * Shows an article image that fills the available width and, when an aspect ratio is given, takes
 * its height from that ratio. The URL is first passed through an image resize service, together
 * with a pixel width and the ratio, and Coil then loads the URL that comes back. By default the
 * resize service comes from a Hilt entry point, which is fetched from the application context on
 * first use and cached in a file-level property. In inspection (preview) mode a solid iron-colored
 * box is drawn instead, so neither the service nor the image loader runs.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import coil.request.ImageRequest
import com.zenvatra.newsreader.stirileprotv.ro.R
import dagger.hilt.EntryPoints
import entrypoints.ImageResizeServiceEntryPoint
import com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize.ImageResizeService

@Composable
fun BoxArticleImage(
    modifier: Modifier = Modifier,
    url: String,
    aspectRatio: Float?,
    imageResizeService: ImageResizeService = requireImageResizeServiceEntryPoint().imageResizeService()
) {
    BoxWithConstraints(
        modifier = if (aspectRatio != null) modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio) else modifier
            .fillMaxWidth()
    ) {
        if (LocalInspectionMode.current) {
            Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.iron)))
        } else {
            // A ratio of exactly 1.798f requests the full screen width in pixels. Any other ratio,
            // including null, uses the box's maxWidth converted to pixels with the current
            // density.
            val targetWidth = if (aspectRatio == 1.798f)
                Resources.getSystem().displayMetrics.widthPixels else
                LocalDensity.current.run { maxWidth.roundToPx() }

            var resizedUrl by remember { mutableStateOf<String?>(null) }

            // The effect restarts only when url changes, so a later change in targetWidth or
            // aspectRatio alone keeps the resized URL that was already fetched.
            LaunchedEffect(url) {
                resizedUrl = imageResizeService.getResizedUrl(url, targetWidth, aspectRatio, false).url
            }

            // Until the resize call yields a URL, nothing is drawn inside the box. With a ratio
            // set, the box still keeps its computed height.
            if (resizedUrl == null) return@BoxWithConstraints

            val context = LocalContext.current.applicationContext
            val imageRequest = remember(resizedUrl) {
                // allowHardware(false) makes Coil decode into software bitmaps. The request is
                // rebuilt only when resizedUrl changes.
                ImageRequest.Builder(context).allowHardware(false).data(resizedUrl).build()
            }
            Image(
                painter = rememberAsyncImagePainter(
                    model = imageRequest, imageLoader = context.imageLoader
                ),
                contentDescription = null,
                modifier = Modifier.size(maxWidth, maxHeight).aspectRatio(aspectRatio ?: 1f),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Returns the cached entry point and fetches it from the application's Hilt component on the first
 * call. Being composable lets it read LocalContext, which is why it can serve as a default
 * argument of BoxArticleImage.
 */
@Composable
fun requireImageResizeServiceEntryPoint(): ImageResizeServiceEntryPoint {
    if (!::imageResizeServiceEntryPoint.isInitialized) {
        imageResizeServiceEntryPoint = EntryPoints.get(
            LocalContext.current.applicationContext, ImageResizeServiceEntryPoint::class.java
        )
    }
    return imageResizeServiceEntryPoint
}

/**
 * Process-wide and shared by every caller; it is assigned only inside
 * requireImageResizeServiceEntryPoint.
 */
private lateinit var imageResizeServiceEntryPoint: ImageResizeServiceEntryPoint
