/*
 * Small Compose helpers that read the current context or density to build a Hilt view-model
 * factory, turn dimension resources into text units and convert pixels to layout values.
 */
package app.ui.util

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * Returns a Hilt factory only when the owner is a navigation back-stack entry; any other owner
 * yields null.
 */
@Composable
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    if (viewModelStoreOwner is NavBackStackEntry) {
        HiltViewModelFactory(LocalContext.current, viewModelStoreOwner as NavBackStackEntry)
    } else {
        null
    }

/**
 * Reuses the resource's dp number as sp, so a 14dp dimension becomes 14.sp.
 */
@Composable
fun fontDimensionResource(@DimenRes id: Int): TextUnit = dimensionResource(id).value.sp

@Composable
fun letterSpacingDimensionResource(@DimenRes id: Int): TextUnit = dimensionResource(id).value.sp

@Composable
@ReadOnlyComposable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) { px.toDp() }

fun toOffset(x: Float): Offset = Offset(x, 0.0f)
