/*
 * Shows a 300 by 250 Ad Manager banner centered in a padded, bordered grey box in Compose. The ad
 * unit id comes from the AdUnit, chosen by whether the tracking service reports tracking as
 * enabled. The tracking service comes from a Hilt entry point that is looked up from the
 * application context and cached in a file-level property. The native ad view is built once, loads
 * its request once it has been laid out, and is paused and destroyed when released.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ads

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AdUnit
import dagger.hilt.EntryPoints
import entrypoint.AdTrackingServiceEntryPoint
import androidx.core.view.ViewCompat
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingService

/**
 * Set on the first call to requireAdTrackingServiceEntryPoint and reused on later calls.
 */
private lateinit var adTrackingServiceEntryPoint: AdTrackingServiceEntryPoint

@Composable
fun BannerAd(
  ad: AdUnit,
  targeting: AdTrackingService = requireAdTrackingServiceEntryPoint().adTrackingService(),
) {
  val context: Context = LocalContext.current.applicationContext
  // The elvis applies to the whole if expression, so tracking enabled with a null source returns
  // before anything is composed, even when sourceNoTargeting is set.
  val adUnitId: String = if (targeting.isTrackingEnabled) {
    ad.source
  } else {
    ad.sourceNoTargeting
  } ?: return

  Box(
    modifier = Modifier
      .padding(
        start = dimensionResource(id = R.dimen.ad_outer_box_padding_start),
        end = dimensionResource(id = R.dimen.ad_outer_box_padding_end),
        top = dimensionResource(id = R.dimen.ad_outer_box_padding_top),
        bottom = dimensionResource(id = R.dimen.ad_outer_box_padding_bottom),
      )
      .border(
        width = dimensionResource(id = R.dimen.ad_outer_box_border_width),
        color = colorResource(id = R.color.colorLighterGrey),
      )
      .background(color = colorResource(id = R.color.colorLightestGrey))
      .fillMaxWidth(),
  ) {
    // The fixed 300 by 250 dp size matches the AdSize requested below.
    Box(
      modifier = Modifier
        .fillMaxHeight()
        .padding(
          top = dimensionResource(id = R.dimen.ad_inner_box_padding_top),
          bottom = dimensionResource(id = R.dimen.ad_inner_box_padding_bottom),
        )
        .width(300.dp)
        .height(250.dp)
        .align(Alignment.Center),
    ) {
      AndroidView(
        factory = { _: Context ->
          AdManagerAdView(context).also {
            it.setAdSizes(AdSize(300, 250))
            it.setAdUnitId(adUnitId)
          }
        },
        onRelease = { adView ->
          adView.pause()
          adView.removeAllViews()
          adView.destroy()
        },
        update = { adView ->
          val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
          // Load the ad only once the view has been laid out.
          if (ViewCompat.isLaidOut(adView) && !adView.isLayoutRequested) {
            adView.loadAd(adRequest)
          } else {
            // If the view is not laid out yet, loading waits for its next layout change.
            adView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
              override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
              ) {
                // The listener removes itself before loading, so later layout passes do not
                // trigger more loads.
                view.removeOnLayoutChangeListener(this)
                adView.loadAd(adRequest)
              }
            })
          }
        },
      )
    }
  }
}

/**
 * It is composable because it reads LocalContext, which lets it serve as BannerAd's default
 * argument.
 */
@Composable
fun requireAdTrackingServiceEntryPoint(): AdTrackingServiceEntryPoint {
  // Checking isInitialized avoids the exception thrown when reading an unset lateinit property.
  if (!::adTrackingServiceEntryPoint.isInitialized) {
    adTrackingServiceEntryPoint = EntryPoints.get(
      LocalContext.current.applicationContext,
      AdTrackingServiceEntryPoint::class.java,
    )
  }
  return adTrackingServiceEntryPoint
}
