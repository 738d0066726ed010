/*
 * Builds a modal navigation drawer that slides in from the right and lists categories taken from a
 * view model's UI state. AppModalDrawer collects that state, closes the drawer on back press or
 * item tap through the given coroutine scope, and passes AppDrawerContent callbacks that turn a
 * tapped item into a NavigationRoute for onNavigateTo. AppDrawerContent renders each category as
 * an uppercase DrawerMenuItem and picks its label and click action by CategoryType. Remote
 * categories are gated on a connectivity check that reports when offline, while home and settings
 * entries close the drawer and navigate straight away.
 */
package app.drawer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalDrawer
import androidx.compose.material.DrawerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.AppRoute.NavigationRoute
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Category
import com.zenvatra.newsreader.stirileprotv.ro.data.models.CategoryType
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appdrawer.AppDrawerViewModel
import com.zenvatra.newsreader.stirileprotv.ro.utils.closeDrawer
import kotlinx.coroutines.CoroutineScope
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ScrollBar

/**
 * The caller owns drawerState, and this composable only ever closes the drawer, either on back
 * press or after a menu tap.
 */
@Composable
fun AppModalDrawer(
    drawerState: DrawerState,
    appDrawerViewModel: AppDrawerViewModel = hiltViewModel(),
    scope: CoroutineScope = rememberCoroutineScope(),
    onNavigateTo: (NavigationRoute) -> Unit,
    content: @Composable () -> Unit
) {
    // The drawer is laid out right-to-left so it opens from the right; its contents are switched back to left-to-right.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // Reading state.value inside drawerContent means the category list recomposes whenever the
        // view model emits new categories, and collection pauses while the lifecycle is below the
        // started state.
        val state = appDrawerViewModel.uiState.collectAsStateWithLifecycle()
        // The handler is enabled only while the drawer is open, so back first closes the drawer;
        // when it is closed, back presses fall through to other handlers.
        BackHandler(drawerState.isOpen) {
            scope.closeDrawer(drawerState)
        }

        ModalDrawer(
            drawerContent = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // canInteractWithDrawer is evaluated at click time, not during composition. It
                    // reads connected once to decide whether to report the offline case, then
                    // again as its return value.
                    AppDrawerContent(
                        canInteractWithDrawer = {
                            if (!appDrawerViewModel.connected) {
                                appDrawerViewModel.reportUnavailableOffline()
                            }

                            appDrawerViewModel.connected
                        },
                        categories = state.value.categories,
                        navigateToCategory = { categoryId ->
                            appDrawerViewModel.trackCategoryClick(categoryId)
                            onNavigateTo(NavigationRoute.CategoryNavRoute(categoryId, null))
                        },
                        navigateToHome = {
                            onNavigateTo(NavigationRoute.ToHomeRoute(true))
                        },
                        navigateToSettings = {
                            onNavigateTo(NavigationRoute.SettingsRoute)
                        },
                        closeDrawer = {
                            scope.closeDrawer(drawerState)
                        }
                    )
                }
            },
            drawerState = drawerState,
            drawerShape = AppDrawerShape
        ) {
            // The outer provider flipped the whole tree to right-to-left, so the screen content
            // must be switched back here as well as the drawer content.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Column {
                    content()
                }
            }
        }
    }
}

@Composable
fun AppDrawerContent(
    modifier: Modifier = Modifier,
    canInteractWithDrawer: () -> Boolean,
    categories: List<Category>,
    navigateToCategory: (Long) -> Unit,
    navigateToHome: () -> Unit,
    navigateToSettings: () -> Unit,
    closeDrawer: () -> Unit
) {
    Row {
        // The spacer takes 23 percent of the row's maximum width, leaving a blank strip on the
        // left of the sheet; for a 400dp sheet that is 92dp, and the list box gets the remaining
        // 308dp.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.23f)
        )

        Box(
            modifier = modifier.background(colorResource(R.color.drawerLeftBackgroundColor))
        ) {
            val listState = rememberLazyListState()
            LazyColumn(
                modifier = with(ScrollBar) {
                    // The scrollbar is driven by the same listState as the LazyColumn, so the knob
                    // follows the list's scroll position.
                    modifier.scrollbar(
                        listState,
                        false,
                        trackWidth = dimensionResource(R.dimen.drawer_knob_thickness),
                        roundedCornerRadius = dimensionResource(R.dimen.drawer_knob_radius),
                        dragColor = colorResource(R.color.colorBlue),
                        trackColor = colorResource(R.color.scrollbar_track_color),
                        knobPadding = dimensionResource(R.dimen.drawer_knob_padding)
                    )
                }.fillMaxSize(),
                contentPadding = PaddingValues(
                    top = dimensionResource(R.dimen.dimen_10dp),
                    bottom = dimensionResource(R.dimen.dimen_10dp)
                ),
                state = listState
            ) {
                // Items are addressed by index with no key, so item identity in the list is purely
                // positional.
                items(categories.size) { idx ->
                    val category = categories[idx]

                    DrawerMenuItem(
                        text = when (category.type) {
                            // Remote categories show their server-supplied name, while home and
                            // settings use localized strings. Because this when is used as a value
                            // with no else branch, a new CategoryType will not compile until it
                            // gets a label here.
                            CategoryType.REMOTE_CATEGORY -> categories[idx].name
                            CategoryType.HOME -> stringResource(R.string.home)
                            CategoryType.SETTINGS -> stringResource(R.string.settings)
                        }
                    ) {
                        when (category.type) {
                            CategoryType.REMOTE_CATEGORY -> {
                                // When offline the click returns early without closing the drawer,
                                // so the drawer stays open and only the view model's offline
                                // report is triggered.
                                if (!canInteractWithDrawer()) {
                                    return@DrawerMenuItem
                                }

                                // The drawer close is requested before navigation in every branch,
                                // so the drawer does not stay open over the new destination.
                                closeDrawer.invoke()
                                navigateToCategory(category.id)
                            }

                            CategoryType.HOME -> {
                                closeDrawer.invoke()
                                navigateToHome()
                            }

                            CategoryType.SETTINGS -> {
                                closeDrawer.invoke()
                                navigateToSettings()
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DrawerMenuItem(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Labels are uppercased for display only, so callers pass names in their stored case.
    Text(
        text = text.uppercase(),
        modifier = modifier
            .padding(
                top = dimensionResource(R.dimen.dimen_10dp),
                start = dimensionResource(id = R.dimen.dimen_10dp),
                end = dimensionResource(id = R.dimen.dimen_10dp)
            )
            .clickable {
                // The clickable sits after the padding in the modifier chain, so only the text
                // bounds respond to taps and the padded margin does not.
                onClick.invoke()
            },
        color = colorResource(R.color.drawerMenuItemTextColor),
        fontSize = fontDimensionResource(id = R.dimen.text_size_14_5),
        fontWeight = FontWeight.Medium,
        fontFamily = AppFontFamilies.default
    )
}
