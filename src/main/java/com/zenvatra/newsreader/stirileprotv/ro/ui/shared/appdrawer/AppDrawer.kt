/*
 * Builds the app's modal navigation drawer, which slides in from the end edge over the screen
 * content and lists categories from a view model. AppModalDrawer collects category state from
 * AppDrawerViewModel, lets the back button close the open drawer, and gives AppDrawerContent
 * callbacks that turn taps into DrawerIntent values for the caller's onNavigateTo.
 * AppDrawerContent shows each Category as a DrawerMenuItem and picks its label and action from its
 * CategoryType. Remote-category taps first check the view model's open flag through
 * canInteractWithDrawer. Every tap that navigates closes the drawer first.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appdrawer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.navigation.DrawerIntent
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Category
import com.zenvatra.newsreader.stirileprotv.ro.data.models.CategoryType
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ScrollBar
import com.zenvatra.newsreader.stirileprotv.ro.utils.closeDrawer
import com.zenvatra.newsreader.stirileprotv.ro.utils.fontSize

import fonts.AppFonts
import shapes.DrawerShape

import kotlinx.coroutines.CoroutineScope

@Composable
fun AppModalDrawer(drawerState: DrawerState,
                   model: AppDrawerViewModel = hiltViewModel(),
                   scope: CoroutineScope = rememberCoroutineScope(),
                   onNavigateTo: (DrawerIntent) -> Unit,
                   content: @Composable () -> Unit) {
    // The drawer is laid out right-to-left so it opens from the end side;
    // drawer content and screen content switch back to left-to-right.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Lifecycle-aware collection recomposes the list on each emission while the owner is at
        // least started; state.value.categories is read inside the drawer lambda.
        val state = model.categories.collectAsStateWithLifecycle()
        // The handler is enabled only while the drawer is open, so a back press then closes the
        // drawer; when the drawer is closed, the event passes to other handlers.
        BackHandler(drawerState.isOpen) {
            // DrawerState's open and close animations are suspend functions, so closing goes
            // through the remembered coroutine scope.
            scope.closeDrawer(drawerState)
        }
        ModalDrawer(
            drawerContent = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The callbacks wrap navigation as DrawerIntent values: the category id with
                    // null as the second argument, HomeClicked(true), or SettingsClicked.
                    AppDrawerContent(
                        canInteractWithDrawer = {
                            if(!model.isDrawerOpen) {
                                // When the view model reports the drawer as not open, this calls
                                // openDrawer and then returns whatever isDrawerOpen reads
                                // afterward. A remote-category tap therefore goes ahead on that
                                // call only if openDrawer sets the flag synchronously.
                                model.openDrawer()
                            }
                            model.isDrawerOpen
                        },
                        categories = state.value.categories,
                        navigateToCategory = { id ->
                            onNavigateTo(DrawerIntent.CategorySelected(id, null))
                        },
                        navigateToHome = {
                            onNavigateTo(DrawerIntent.HomeClicked(true))
                        },
                        navigateToSettings = {
                            onNavigateTo(DrawerIntent.SettingsClicked)
                        },
                        closeDrawer = {
                            scope.closeDrawer(drawerState)
                        }
                    )
                }
            },
            drawerState = drawerState,
            drawerShape = DrawerShape,
            content = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The caller's content is placed in a top-start Column in left-to-right
                    // layout, so its children stack vertically from the top.
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        content()
                    }
                }
            }
        )
    }
}

/**
 * Renders the drawer panel as a row: an empty spacer on the start side, then a dark box holding
 * the scrollable category list.
 */
@Composable
fun AppDrawerContent(modifier: Modifier = Modifier,
                     canInteractWithDrawer: ()->Boolean,
                     categories: List<Category>,
                     navigateToCategory: (Long) -> Unit,
                     navigateToHome: () -> Unit,
                     navigateToSettings: () -> Unit,
                     closeDrawer: ()->Unit,
                     ) {
    Row {
        // The spacer takes 23% of the row's width. For example, a 400dp-wide drawer leaves 92dp
        // empty, and the list box gets the remaining width.
        Spacer(modifier = Modifier.fillMaxHeight().fillMaxWidth(0.23f))
        Box(modifier = modifier.background(colorResource(id = R.color.colorBlueDark))) {
            val state = rememberLazyListState()
            LazyColumn(
                modifier = with(ScrollBar) {
                    // The same LazyListState drives both the list and the scrollBar modifier. Knob
                    // size, padding, corner radius and colours all come from resources.
                    modifier.scrollBar(
                        state,
                        false,
                        knobThickness = dimensionResource(id = R.dimen.drawer_knob_thickness),
                        knobColor = colorResource(id = R.color.colorBlue),
                        trackColor = colorResource(id = R.color.scrollbar_track_color),
                        knobPadding = dimensionResource(id = R.dimen.drawer_knob_padding),
                        knobCornerRadius = dimensionResource(id = R.dimen.drawer_knob_radius)
                    )
                }.fillMaxSize(),
                state = state,
                contentPadding = PaddingValues(
                    top = dimensionResource(id = R.dimen.padding_list_item),
                    bottom = dimensionResource(id = R.dimen.padding_list_item)
                )
            ) {
                // Items are built by index. An empty list shows only the top and bottom content
                // padding.
                items(categories.size) { i ->
                    val category = categories[i]
                    // Remote categories show their own name, while home and settings use localized
                    // strings. Because this is a when expression without else, it covers every
                    // CategoryType value.
                    val label = when(category.type) {
                        CategoryType.REMOTE_CATEGORY -> categories[i].name
                        CategoryType.HOME -> stringResource(id = R.string.label_menu_item_home)
                        CategoryType.SETTINGS -> stringResource(id = R.string.label_menu_item_settings)
                    }
                    DrawerMenuItem(
                        text = label,
                        onClick = {
                            when(category.type) {
                                CategoryType.REMOTE_CATEGORY -> {
                                    // The labelled return leaves only the onClick lambda, so a
                                    // refused tap neither closes the drawer nor navigates.
                                    if(!canInteractWithDrawer()) {
                                        return@DrawerMenuItem
                                    }
                                    // The drawer starts closing before the navigation callback
                                    // runs.
                                    closeDrawer()
                                    navigateToCategory(category.id)
                                }
                                // Home and settings taps skip the canInteractWithDrawer check.
                                CategoryType.HOME -> {
                                    closeDrawer()
                                    navigateToHome()
                                }
                                CategoryType.SETTINGS -> {
                                    closeDrawer()
                                    navigateToSettings()
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one upper-cased, tappable row label. It has start, top and end padding but no bottom
 * padding, so the space between rows comes from each item's top padding.
 */
@Composable
private fun DrawerMenuItem(text: String,
                           onClick: () -> Unit,
                           modifier: Modifier = Modifier) {
    // The top padding uses this cached value, while start and end look up the same dimension
    // resource again.
    val padding = dimensionResource(id = R.dimen.padding_list_item)
    Text(
        text = text.uppercase(),
        modifier = modifier
            .padding(
                start = dimensionResource(id = R.dimen.padding_list_item),
                top = padding,
                end = dimensionResource(id = R.dimen.padding_list_item)
            )
            .clickable {
                // Clickable comes after padding in the chain, so only the area inside the padding
                // responds to taps.
                onClick()
            },
        color = colorResource(id = R.color.text_color_on_dark_background),
        fontSize = R.dimen.font_size_list_item.fontSize(),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily()
    )
}
