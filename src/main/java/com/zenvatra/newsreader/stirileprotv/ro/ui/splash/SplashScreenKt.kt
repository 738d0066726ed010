/*
 * Shows the splash screen for a SplashViewModel and reacts to its UI state as it changes. A keyed
 * effect moves on to the home URL route once the state carries a finished OpenUrl event. Separate
 * checks of the same state show an update dialog, an API error dialog and a no-internet dialog, so
 * more than one can appear at once. Retry buttons call reinitialiseSplash, and skipping an
 * optional update calls resumeSplash. Behind the dialogs, SplashContent grows the logo and a
 * darker backdrop while the state's animate flag is true.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.splash

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenvatra.newsreader.stirileprotv.ro.R
import app.di.AppRoute
import app.ui.shared.UpdatePopupMessage
import app.ui.shared.UpdatePopupVersionText
import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ComposableSingletonsDialogsKt
import com.zenvatra.newsreader.stirileprotv.ro.utils.getEmptyAction
import com.zenvatra.newsreader.stirileprotv.ro.utils.RecordScreenView

@Composable
fun SplashScreen(
    modifier: Modifier = Modifier,
    model: SplashViewModel = hiltViewModel(),
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    onNavigateTo: (AppRoute.HomeUrlRoute) -> Unit
) {
    val context = LocalContext.current
    RecordScreenView("Splash Screen", "SplashScreen")
    Scaffold(
        modifier = modifier.fillMaxSize(),
        scaffoldState = scaffoldState
    ) { innerPadding ->
        val uiState = model.uiState.collectAsStateWithLifecycle()
        // The effect is keyed on the whole state object, so it restarts on every new state. It
        // navigates only when the finished event is both flagged finished and an OpenUrl, and it
        // ignores every other event.
        LaunchedEffect(uiState.value) {
            uiState.value.finished.let { event ->
                if (event.isFinished && event is SplashEvent.OpenUrl) {
                    onNavigateTo(AppRoute.HomeUrlRoute.HomeUrlRouteItem(event.url, false))
                }
            }
        }

        // The dialog is shown only while updateDialogMessage is non-empty. That same text is
        // passed on as the version line of the popup.
        if (uiState.value.updateDialogMessage.isNotEmpty()) {
            val message = uiState.value.updateDialogMessage
            val firstVariant = uiState.value.forceUpdate
            // This state is remembered inside the if branch. If the message goes empty and later
            // returns, the branch re-enters composition and the dialog starts visible again.
            val showDialog = remember {
                mutableStateOf(true)
            }
            if (showDialog.value) {
                AlertDialog(
                    onDismissRequest = getEmptyAction(),
                    confirmButton = {
                        Button(onClick = { openStorePage(context) }) {
                            ComposableSingletonsDialogsKt.updateConfirmLambda(this)
                        }
                    },
                    dismissButton = {
                        // a forced update offers no way to skip it
                        if (!firstVariant) {
                            // Skipping hides the dialog here on the screen and lets the view model
                            // carry on with the splash flow.
                            Button(onClick = {
                                showDialog.value = false
                                model.resumeSplash()
                            }) {
                                ComposableSingletonsDialogsKt.updateDismissLambda(this)
                            }
                        }
                    },
                    title = {
                        UpdatePopupMessage(
                            firstVariant = firstVariant, modifier = Modifier
                        )()
                    },
                    text = {
                        UpdatePopupVersionText(
                            modifier = Modifier,
                            version = message
                        )()
                    }
                )
            }
        }
        // The dialog stays up as long as error is non-null. The retry text is its only control,
        // and it asks the view model to run the splash again.
        if (uiState.value.error != null) {
            AlertDialog(
                title = { ComposableSingletonsDialogsKt.apiErrorTitleLambda() },
                text = { ComposableSingletonsDialogsKt.apiErrorContentLambda() },
                onDismissRequest = getEmptyAction(),
                confirmButton = {
                    Text(
                        text = stringResource(id = R.string.retry),
                        Modifier
                            .padding(dimensionResource(id = R.dimen.dim_16))
                            .clickable(onClick = {
                                model.reinitialiseSplash()
                            })
                    )
                }
            )
        }
        // This dialog is separate from the error check above, so both can be on screen if both
        // flags are set.
        if (uiState.value.showNoInternetDialog) {
            AlertDialog(
                title = { ComposableSingletonsDialogsKt.errorTitleAltLambda() },
                text = { ComposableSingletonsDialogsKt.noInternetContentLambda() },
                onDismissRequest = getEmptyAction(),
                confirmButton = {
                    Text(
                        text = stringResource(id = R.string.try_again),
                        Modifier
                            .padding(dimensionResource(id = R.dimen.dim_16))
                            .clickable(onClick = {
                                model.reinitialiseSplash()
                            })
                    )
                }
            )
        }

        // The scaffold padding is added to the caller's modifier. The animate flag decides which
        // size targets SplashContent aims for.
        SplashContent(modifier.padding(innerPadding), uiState.value.animate)
    }
}

/**
 * The same package id goes into both store addresses.
 */
private fun openStorePage(context: Context) {
    val packageName = context.packageName.replace(".dev", emptyUrl())
    // The market: scheme is tried first. If no app handles it, ActivityNotFoundException leads to
    // the https store page instead.
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

@Composable
private fun SplashContent(modifier: Modifier = Modifier, animate: Boolean) {
    // places the logo and its background slightly above the centre
    val logoOffset = BiasAlignment(0f, -0.07f)

    // The logo grows from 175x159 dp to 257x233 dp over 2500 ms when animate turns true, and
    // shrinks back if it turns false. Both sides scale by about 1.47 (257/175 ≈ 1.469, 233/159 ≈
    // 1.465), so the shape hardly changes.
    val animateLogoWidth = animateIntAsState(
        targetValue = if (!animate) {
            175 // dp
        } else 257,
        animationSpec = tween(
            durationMillis = 2500
        )
    )
    val animateLogoHeight = animateIntAsState(
        targetValue = if (!animate) {
            159 // dp
        } else 233,
        animationSpec = tween(
            durationMillis = 2500
        )
    )

    // Children are drawn in order, so the backdrop lies on the amber fill and the logo lies over
    // the backdrop. Both use the same bias.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.amber)),
        contentAlignment = Alignment.Center
    ) {
        // With a vertical bias of -0.07 and, say, 600 dp of free height, the child's top sits at
        // 300 × 0.93 = 279 dp, which is 21 dp higher than true centring.
        AnimatedBackground(
            modifier = modifier.align(logoOffset),
            animate = animate
        )
        // Crop fills the animated box and trims any overflow instead of stretching the image.
        // Since the aspect ratio barely changes, little is trimmed.
        Image(
            modifier = modifier
                .align(logoOffset)
                .size(
                    width = animateLogoWidth.value.dp,
                    height = animateLogoHeight.value.dp
                ),
            painter = painterResource(id = R.drawable.logo_with_gradient),
            contentDescription = stringResource(id = R.string.pro_tv_logo_red_text),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun AnimatedBackground(
    modifier: Modifier = Modifier,
    animate: Boolean
) {
    // The backdrop starts at the logo's own 175x159 dp, so at rest it matches the logo's
    // footprint. When animate turns true, it grows to the full screen size in dp.
    val configuration = LocalConfiguration.current
    // The width uses (2500 / 1.5).toInt() = 1666 ms, while the height takes 2500 ms. The backdrop
    // therefore reaches the screen's sides before it reaches the top and bottom.
    val animateWidth = animateIntAsState(
        targetValue = if (!animate) {
            175 // dp
        } else configuration.screenWidthDp,
        animationSpec = tween(
            durationMillis = (2500 / 1.5).toInt()
        )
    )
    val animateHeight = animateIntAsState(
        targetValue = if (!animate) {
            159 // dp
        } else configuration.screenHeightDp,
        animationSpec = tween(
            durationMillis = 2500
        )
    )

    // The placement comes only from the caller's modifier. This box sets the size and fills it
    // with the darker amber.
    Box(
        modifier = modifier
            .width(animateWidth.value.dp)
            .height(animateHeight.value.dp)
            .background(colorResource(id = R.color.amber_dark))
    )
}
