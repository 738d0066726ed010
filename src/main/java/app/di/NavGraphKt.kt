/*
 * Builds the app's Compose navigation graph: NavGraph creates a NavHost that starts at startRoute
 * and calls buildNavGraph to register each route. The homepage, category, article and search
 * routes go through addAppBarDestination, which wraps the screen in the AppBar and AppModalDrawer.
 * Splash, settings, video player and photo gallery are registered as plain composables without
 * that frame. Screens report where to go through callbacks that forward to the AppNavigator method
 * named for the screen they came from, while back and dismiss callbacks pop the NavHostController
 * stack. The same navController, drawerState and navActions instances are passed to every wrapped
 * destination.
 */
package app.di

import androidx.navigation.compose.composable
import app.drawer.AppModalDrawer
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.ui.settings.SettingsScreen
import com.zenvatra.newsreader.stirileprotv.ro.utils.showLongToast

/**
 * Route strings here are patterns: {name} parts become back-stack arguments, path parts are
 * required and query parts optional. Only shouldRefresh is declared with a type, so the other
 * placeholders are parsed as strings. The context is captured only for the article-load error
 * toast.
 */
private fun androidx.navigation.NavGraphBuilder.buildNavGraph(
    drawerState: androidx.compose.material.DrawerState,
    navController: androidx.navigation.NavHostController,
    navActions: app.di.AppNavigator,
    context: android.content.Context,
) {
    // NavGraph's default start route "splash" has to match one of the routes registered here, or
    // the NavHost has no start destination.
    composable(
        route = app.di.AppRoute.SplashRoute.route
    ) {
        splashScreen(navActions, it)
    }

    // Setting finishOnBack here makes back on the homepage close the activity instead of popping.
    // A concrete "homepage?shouldRefresh=true" yields the Boolean true for shouldRefresh.
    addAppBarDestination(
        route = "homepage?shouldRefresh={shouldRefresh}",
        drawerState = drawerState,
        navController = navController,
        navActions = navActions,
        finishOnBack = true,
        arguments = listOf(
            androidx.navigation.navArgument("shouldRefresh") {
                type = androidx.navigation.NavType.BoolType
            }
        ),
    ) {
        homepageScreen(navActions, it)
    }

    addAppBarDestination(
        route = "category?sectionId={sectionId}&sourceUrl={sourceUrl}",
        drawerState = drawerState,
        navController = navController,
        navActions = navActions
    ) {
        sectionScreen(navActions, it)
    }

    // articleId is a required path segment, so a bare "article" does not match; articleIDs may be
    // left out.
    addAppBarDestination(
        route = "article/{articleId}?articleIDs={articleIDs}",
        drawerState = drawerState,
        navController = navController,
        navActions = navActions
    ) {
        articleScreen(navActions, navController, context, it)
    }

    addAppBarDestination(
        route = "search_screen?keyword={keyword}",
        drawerState = drawerState,
        navController = navController,
        navActions = navActions
    ) {
        searchScreen(navActions, it)
    }

    composable(
        route = "settings"
    ) {
        settingsScreen(navController, it)
    }

    // The video player gets its content lambda prebuilt from NavGraphComposables rather than a
    // local wrapper, and it has no app bar.
    composable(
        route = "video_player?link={link}",
        content = app.di.NavGraphComposables.videoPlayerComposable
    )

    // selectedImageUrl sits in a path segment, so a value containing "/" has to be encoded by the
    // caller to match this single placeholder.
    composable(
        route = "photo_gallery/{selectedImageUrl}?imageUrls={imageUrls}&articleUrl={articleUrl}"
    ) {
        photoGalleryScreen(navController, it)
    }
}

@androidx.compose.runtime.Composable
private fun sectionScreen(
    navActions: app.di.AppNavigator,
    it: androidx.navigation.NavBackStackEntry,
) {
    com.zenvatra.newsreader.stirileprotv.ro.ui.section.SectionScreen(
        onNavigateTo = { destination -> navigateToSection(navActions, destination) }
    )
}

private fun navigateToSection(navActions: app.di.AppNavigator, destination: app.di.AppRoute.ArticleBrowseRoute) {
    navActions.navigateFromCategory(destination)
}

@androidx.compose.runtime.Composable
private fun articleScreen(
    navActions: app.di.AppNavigator,
    navController: androidx.navigation.NavHostController,
    context: android.content.Context,
    it: androidx.navigation.NavBackStackEntry,
) {
    // The failure callback ignores which article failed and always runs the same toast-and-pop
    // handling.
    pager.ArticlePagerScreen(
        onNavigateTo = { destination -> navigateToArticle(navActions, destination) },
        onAnyArticleLoadFailed = { onArticleLoadError(navController, context, it) }
    )
}

private fun navigateToArticle(navActions: app.di.AppNavigator, it: app.di.AppRoute.ContentRoute) {
    navActions.navigateFromArticle(it)
}

private fun onArticleLoadError(
    navController: androidx.navigation.NavHostController,
    context: android.content.Context,
    it: Exception,
) {
    // Only react while the article screen is still the current destination
    val currentRoute = navController.currentBackStackEntry?.destination?.route
    // destination.route holds the registered pattern, not the filled-in URL, so
    // "article/42?articleIDs=1,2" still compares equal to this literal. The literal must stay
    // identical to the route registered above, or this handler never fires.
    if (currentRoute == "article/{articleId}?articleIDs={articleIDs}") {
        context.showLongToast(context.getString(R.string.article_not_found))
        // After the pop the current route usually no longer matches, so further failures from the
        // same pager do nothing. The exception is when the screen below is also an article.
        navController.popBackStack()
    }
}

@androidx.compose.runtime.Composable
private fun searchScreen(
    navActions: app.di.AppNavigator,
    it: androidx.navigation.NavBackStackEntry,
) {
    com.zenvatra.newsreader.stirileprotv.ro.ui.search.SearchScreen(
        onNavigateTo = { destination -> navigateToSearch(navActions, destination) }
    )
}

private fun navigateToSearch(navActions: app.di.AppNavigator, destination: app.di.AppRoute.ArticleListRoute) {
    navActions.navigateFromSearch(destination)
}

@androidx.compose.runtime.Composable
private fun settingsScreen(
    navController: androidx.navigation.NavHostController,
    it: androidx.navigation.NavBackStackEntry,
) {
    SettingsScreen(
        onBackPressed = { popBackStackFromSettings(navController) }
    )
}

private fun popBackStackFromSettings(navController: androidx.navigation.NavHostController) {
    navController.popBackStack()
}

@androidx.compose.runtime.Composable
private fun photoGalleryScreen(
    navController: androidx.navigation.NavHostController,
    it: androidx.navigation.NavBackStackEntry,
) {
    com.zenvatra.newsreader.stirileprotv.ro.ui.photogallery.PhotoGalleryPagerScreen(
        onDismiss = { popBackStackFromGallery(navController) }
    )
}

private fun popBackStackFromGallery(navController: androidx.navigation.NavHostController) {
    navController.popBackStack()
}

@androidx.compose.runtime.Composable
private fun splashScreen(
    navActions: app.di.AppNavigator,
    it: androidx.navigation.NavBackStackEntry,
) {
    com.zenvatra.newsreader.stirileprotv.ro.ui.splash.SplashScreen(
        onNavigateTo = { destination -> navigateFromSplash(navActions, destination) }
    )
}

private fun navigateFromSplash(navActions: app.di.AppNavigator, it: app.di.AppRoute.HomeUrlRoute) {
    navActions.navigateFromSplash(it)
}

@androidx.compose.runtime.Composable
private fun homepageScreen(
    navActions: app.di.AppNavigator,
    it: androidx.navigation.NavBackStackEntry,
) {
    com.zenvatra.newsreader.stirileprotv.ro.ui.homepage.HomepageScreen(
        onNavigateTo = { destination -> navigateToHomepage(navActions, destination) }
    )
}

/**
 * Each screen is limited to its own AppRoute subtype, and the navigator method for that origin
 * decides how the back stack changes.
 */
private fun navigateToHomepage(navActions: app.di.AppNavigator, destination: app.di.AppRoute.DetailRoute) {
    navActions.navigateFromHomepage(destination)
}

/**
 * Registers a destination like composable, but the screen is drawn inside the shared app bar and
 * drawer. finishOnBack adds an activity-closing back handler, and arguments and deepLinks pass
 * straight through to the registration.
 */
fun androidx.navigation.NavGraphBuilder.addAppBarDestination(
    route: String,
    drawerState: androidx.compose.material.DrawerState,
    navController: androidx.navigation.NavHostController,
    navActions: AppNavigator,
    finishOnBack: Boolean = false,
    arguments: List<androidx.navigation.NamedNavArgument> = emptyList(),
    deepLinks: List<androidx.navigation.NavDeepLink> = emptyList(),
    content: @androidx.compose.runtime.Composable (androidx.navigation.NavBackStackEntry) -> Unit,
) {
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks
    ) { entry ->
        appBarAndDrawerContent(finishOnBack, drawerState, navActions, navController, content, entry)
    }
}

@androidx.compose.runtime.Composable
private fun appBarAndDrawerContent(
    finishOnBack: Boolean,
    drawerState: androidx.compose.material.DrawerState,
    navActions: AppNavigator,
    navController: androidx.navigation.NavHostController,
    content: @androidx.compose.runtime.Composable (androidx.navigation.NavBackStackEntry) -> Unit,
    entry: androidx.navigation.NavBackStackEntry,
) {
    // The as? cast gives null when the composition's context is not an Activity. Back is then
    // still consumed, but nothing is finished.
    val activity = androidx.compose.ui.platform.LocalContext.current as? android.app.Activity
    if (finishOnBack) {
        // An enabled BackHandler intercepts system back before the NavHost pops, so entries below
        // the homepage, such as splash, are never returned to.
        androidx.activity.compose.BackHandler(true) {
            finishActivity(activity)
        }
    }

    // The one drawerState is given both to AppBar and, through appBarContent, to AppModalDrawer,
    // so both read and change one open or closed state. AppBar's back button pops the stack.
    appbar.AppBar(
        drawerState = drawerState,
        contentUnder = { appBarContent(drawerState, navActions, content, entry) },
        onNavigateTo = { navigateFromAppBar(navActions, it) },
        onBackPressed = { popBackStackFromDrawer(navController) },
        navController = navController
    )
}

private fun finishActivity(activity: android.app.Activity?) {
    activity?.finish()
}

@androidx.compose.runtime.Composable
private fun androidx.compose.foundation.layout.BoxScope.appBarContent(
    drawerState: androidx.compose.material.DrawerState,
    navActions: AppNavigator,
    content: @androidx.compose.runtime.Composable (androidx.navigation.NavBackStackEntry) -> Unit,
    entry: androidx.navigation.NavBackStackEntry,
) {
    // The drawer wraps the destination's screen. Drawer picks go through navigateFromDrawer,
    // separately from app bar picks.
    AppModalDrawer(
        drawerState = drawerState,
        onNavigateTo = { navigateFromDrawer(navActions, it) },
        content = { drawerContent(content, entry) }
    )
}

private fun navigateFromAppBar(navActions: AppNavigator, it: app.di.AppRoute.HomeRoute) {
    navActions.navigateFromAppBar(it)
}

@androidx.compose.runtime.Composable
private fun drawerContent(
    content: @androidx.compose.runtime.Composable (androidx.navigation.NavBackStackEntry) -> Unit,
    entry: androidx.navigation.NavBackStackEntry,
) {
    // The entry for the current destination is passed through unchanged, so the wrapped screen
    // gets the same NavBackStackEntry the composable registration produced.
    content(entry)
}

private fun navigateFromDrawer(navActions: AppNavigator, it: app.di.AppRoute.NavigationRoute) {
    navActions.navigateFromDrawer(it)
}

private fun popBackStackFromDrawer(navController: androidx.navigation.NavHostController) {
    navController.popBackStack()
}

/**
 * navActions is remembered with navController as key, so a new AppNavigator is built only when a
 * different controller is passed. The drawer starts closed.
 */
@androidx.compose.runtime.Composable
fun NavGraph(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    navController: androidx.navigation.NavHostController = androidx.navigation.compose.rememberNavController(),
    drawerState: androidx.compose.material.DrawerState = androidx.compose.material.rememberDrawerState(androidx.compose.material.DrawerValue.Closed),
    startRoute: String = "splash",
    navActions: AppNavigator = androidx.compose.runtime.remember(navController) { AppNavigator(navController) },
) {
    // The context is read once here at composition and passed into graph building for the article
    // error toast.
    val context = androidx.compose.ui.platform.LocalContext.current
    androidx.navigation.compose.NavHost(
        navController = navController,
        startDestination = startRoute,
        modifier = modifier
    ) {
        buildNavGraph(drawerState, navController, navActions, context)
    }
}
