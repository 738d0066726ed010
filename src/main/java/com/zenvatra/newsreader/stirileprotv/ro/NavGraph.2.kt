/*
 * Builds the app's navigation host. It maps each route string to a screen and hands that screen's
 * callbacks to NavigationActions, which performs the actual navigation. The homepage, category,
 * article and search routes go through composableWithAppBarAndDrawer, so they share one drawer
 * state and app bar. Splash, settings, video player and photo gallery are registered without that
 * chrome. The controller, drawer state and actions object are created once and passed down, so
 * every wrapped screen drives the same drawer and back stack.
 */
package com.zenvatra.newsreader.stirileprotv.ro

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.zenvatra.newsreader.stirileprotv.ro.ui.appbar.AppBar
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.pager.ArticlePagerScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.homepage.HomepageScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.photogallery.PhotoGalleryPagerScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.search.SearchScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.section.SectionScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.settings.settingsScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appdrawer.appModalDrawer
import com.zenvatra.newsreader.stirileprotv.ro.ui.splash.SplashScreen
import com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer.VideoPlayerScreen
import com.zenvatra.newsreader.stirileprotv.ro.utils.showToast

/**
 * Every parameter has a default, so callers can pass nothing and get a fresh controller, a closed
 * drawer and the splash route as start.
 */
@Composable
fun NavGraph(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    startDestination: String = "splash",
    navActions: NavigationActions = remember(navController) {
        // Keyed on navController: the same actions object survives recompositions, and a new one
        // is built only when a different controller is passed.
        NavigationActions(navController)
    }
) {
    // Read here, outside the NavHost builder, so the article error callback below can show a toast
    // and resolve a string resource.
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        composable(Destinations.Splash.route) {
            SplashScreen(navigateToHomepage = { shouldRefresh ->
                navActions.navigateFromSplash(shouldRefresh)
            })
        }

        // Only this route declares a typed argument (shouldRefresh as Boolean). It also enables
        // the back handler, so pressing back on the homepage finishes the activity instead of
        // returning to splash.
        composableWithAppBarAndDrawer(
            route = "homepage?shouldRefresh={shouldRefresh}",
            arguments = listOf(navArgument("shouldRefresh") { type = NavType.BoolType }),
            drawerState = drawerState,
            navController = navController,
            navActions = navActions,
            backHandlerEnabled = true
        ) {
            HomepageScreen(navigateToReadArticlePager = { articleIndex ->
                navActions.navigateFromHomepage(articleIndex)
            })
        }

        // No argument list is given, so sectionId and sourceUrl are read with the navigation
        // library's default string type.
        composableWithAppBarAndDrawer(
            route = "category?sectionId={sectionId}&sourceUrl={sourceUrl}",
            drawerState = drawerState,
            navController = navController,
            navActions = navActions
        ) {
            SectionScreen(navigateToReadArticlePager = { articleIndex ->
                navActions.navigateFromCategory(articleIndex)
            })
        }

        // articleId is a path segment and must be present, while articleIDs is an optional query
        // parameter.
        composableWithAppBarAndDrawer(
            route = "article/{articleId}?articleIDs={articleIDs}",
            drawerState = drawerState,
            navController = navController,
            navActions = navActions,
        ) {
            ArticlePagerScreen(navigateToReadVideoVerything = { videoUrl ->
                navActions.navigateFromArticle(videoUrl)
            }, onLoadArticleError = {
                if (navController.currentBackStackEntry?.destination?.route == "article/{articleId}?articleIDs={articleIDs}") {
                    // The route check above means this runs only while the article screen is still
                    // on top, so a late load error cannot pop whatever screen the user has moved
                    // to since.
                    showToast(context, context.getString(R.string.label_article_load_error))
                    // Pops the failed article off the stack, returning the user to the list that
                    // opened it.
                    navController.popBackStack()
                }
            })
        }

        composableWithAppBarAndDrawer(
            route = "search_screen?keyword={keyword}",
            drawerState = drawerState,
            navController = navController,
            navActions = navActions,
        ) {
            SearchScreen(navigateToReadArticlePager = { index ->
                navActions.navigateFromSearch(index)
            })
        }

        // Settings is registered without the app bar and drawer; its only exit is popping back to
        // the previous entry.
        composable("settings") {
            settingsScreen(navigateToParent = { navController.popBackStack() })
        }
        // The video player receives no callbacks, so leaving it depends on the system back press.
        composable(
            route = "video_player?link={link}"
        ) {
            VideoPlayerScreen()
        }
        // selectedImageUrl is a required path segment; the gallery's close action simply pops
        // back.
        composable("photo_gallery/{selectedImageUrl}?imageUrls={imageUrls}") {
            PhotoGalleryPagerScreen(navigateToParent = { navController.popBackStack() })
        }
    }
}

/**
 * Registers a route whose content is rendered inside the shared AppBar and modal drawer. The
 * drawer state and controller passed in are shared, so opening the drawer on one route shows it
 * open on another.
 */
fun NavGraphBuilder.composableWithAppBarAndDrawer(
    route: String,
    drawerState: DrawerState,
    navController: NavHostController,
    navActions: NavigationActions,
    backHandlerEnabled: Boolean = false,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit
) {
    composable(route, arguments, deepLinks) { backStackEntry ->
        val context = LocalContext.current
        // The safe cast yields null when the context is not an Activity; the back handler then
        // consumes the press and does nothing.
        val activity = context as? Activity

        // Back press on this screen closes the app instead of navigating up
        if (backHandlerEnabled) {
            // Intercepts system back only when backHandlerEnabled is true. Other routes keep the
            // default pop behavior.
            BackHandler(enabled = true) {
                activity?.finish()
            }
        }

        // The screen's content is passed into appModalDrawer as its body, so the drawer wraps the
        // screen. The arrow pops one entry, while app bar destinations and drawer picks go through
        // navActions.
        AppBar(drawerState = drawerState,
            drawerContent = {
                appModalDrawer(drawerState = drawerState,
                    navigateToHomepage = { articleIndex ->
                        navActions.navigateFromDrawer(articleIndex)
                    },
                    content = { content(backStackEntry) })
            },
            navigateToParent = { destination ->
                navActions.navigateFromAppBar(destination)
            },
            onArrowClick = {
                navController.popBackStack()
            },
            navController = navController)
    }
}
