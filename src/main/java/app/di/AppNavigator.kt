/*
 * Turns typed route objects from each screen into route strings and navigates to them with one
 * shared NavHostController. Each public method takes one branch of AppRoute, matches its subtypes,
 * builds a string with path and query parts, and sets back stack options. Category, search and
 * homepage moves first call popBackStackToRoute with the route's template, then push the filled-in
 * string. Values that may hold reserved URL characters go through urlEncode, and ID lists go
 * through joinWithComma.
 */
package app.di

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import app.di.AppRoute.ArticleBrowseRoute
import app.di.AppRoute.ArticleBrowseRoute.ArticleBrowseItemRoute
import app.di.AppRoute.ArticleListRoute
import app.di.AppRoute.ArticleListRoute.ArticleListItemRoute
import app.di.AppRoute.ContentRoute
import app.di.AppRoute.ContentRoute.ArticleRoute
import app.di.AppRoute.ContentRoute.CategoryRoute
import app.di.AppRoute.ContentRoute.PhotoGalleryRoute
import app.di.AppRoute.ContentRoute.VideoLinkRoute
import app.di.AppRoute.DetailRoute
import app.di.AppRoute.DetailRoute.ArticleDetailRoute
import app.di.AppRoute.DetailRoute.CategoryDetailRoute
import app.di.AppRoute.DetailRoute.VideoDetailRoute
import app.di.AppRoute.HomeRoute
import app.di.AppRoute.HomeRoute.HomepageRoute
import app.di.AppRoute.HomeRoute.SearchRoute
import app.di.AppRoute.HomeRoute.VideoPlayerRoute
import app.di.AppRoute.HomeUrlRoute
import app.di.AppRoute.HomeUrlRoute.HomeUrlRouteItem
import app.di.AppRoute.NavigationRoute.CategoryNavRoute
import app.di.AppRoute.NavigationRoute.SettingsRoute
import app.di.AppRoute.NavigationRoute.ToHomeRoute
import com.zenvatra.newsreader.stirileprotv.ro.utils.joinWithComma
import com.zenvatra.newsreader.stirileprotv.ro.utils.popBackStackToRoute
import com.zenvatra.newsreader.stirileprotv.ro.utils.urlEncode

/**
 * Every method works on this one controller, so its graph must register the templates used here,
 * such as "category?sectionId={sectionId}&sourceUrl={sourceUrl}".
 */
class AppNavigator(
    private val navController: NavHostController,
) {
    /**
     * The when is used as an expression, so the compiler requires every DetailRoute case to be
     * handled here.
     */
    fun navigateFromHomepage(homepageDestinations: DetailRoute) = when (homepageDestinations) {
        is ArticleDetailRoute -> {
            // The tapped ID goes in the path and the whole list goes in the articleIDs query. For
            // example, articleId 7 with boxArticleIds [3, 7, 9] gives "article/7?articleIDs="
            // followed by the list as joinWithComma formats it.
            val list = homepageDestinations.boxArticleIds.joinWithComma()
            val articleRoute = "article/${homepageDestinations.articleId}?articleIDs=$list"

            navController.navigate(route = articleRoute) {
                // With single top, navigating to the route already on top reuses that entry
                // instead of stacking a copy.
                launchSingleTop = true
            }
        }

        is VideoDetailRoute -> navController.navigate("video_player") {
            launchSingleTop = true
        }

        is CategoryDetailRoute -> {
            // This template must stay in step with the string built below. If a query name changes
            // in only one of them, the pairing breaks.
            popBackStackToRoute(navController, "category?sectionId={sectionId}&sourceUrl={sourceUrl}", true)
            // A null source stays null, and string interpolation then writes the literal text
            // "sourceUrl=null" into the route.
            val encodedLink = homepageDestinations.source?.urlEncode()
            val article =
                "category?sectionId=${homepageDestinations.id}&sourceUrl=$encodedLink"
            navController.navigate(route = article) {
                launchSingleTop = true
                // If state was saved for this destination earlier, it is brought back instead of
                // starting fresh.
                restoreState = true
            }
        }
    }

    fun navigateFromArticle(articleDestinations: ContentRoute) {
        when (articleDestinations) {
            is ArticleRoute -> {
                val list = articleDestinations.boxArticleIds.joinWithComma()
                val articleRoute = "article/${articleDestinations.articleId}?articleIDs=$list"
                navController.navigate(route = articleRoute) {
                    // Single top is off here, so opening an article from another article always
                    // pushes a new entry, and back returns to the previous article.
                    launchSingleTop = false
                }
            }

            is CategoryRoute -> {
                popBackStackToRoute(navController, "category?sectionId={sectionId}&sourceUrl={sourceUrl}", true)
                val encoded = articleDestinations.source?.urlEncode()
                val article =
                    "category?sectionId=${articleDestinations.id}&sourceUrl=$encoded"
                navController.navigate(route = article) {
                    launchSingleTop = true
                    restoreState = true
                }
            }

            is PhotoGalleryRoute -> {
                // Each URL is encoded on its own before joining, so characters such as ? or &
                // inside a URL cannot be read as route separators.
                val selectedImageUrl = articleDestinations.selectedImageUrl.urlEncode()
                val imageUrls = articleDestinations.imageUrls
                    .map { imageUrl -> imageUrl.urlEncode() }
                val imageUrlsJoined = imageUrls.joinWithComma()
                val articleUrl = articleDestinations.articleUrl.urlEncode()

                // The selected image fills the path segment, while the full list and the source
                // article travel as query values.
                val photoGalleryRoute = "photo_gallery" +
                        "/$selectedImageUrl" +
                        "?imageUrls=$imageUrlsJoined" +
                        "&articleUrl=$articleUrl"

                navController.navigate(route = photoGalleryRoute) {
                    launchSingleTop = true
                }
            }

            is VideoLinkRoute -> {
                // A null link becomes "link=null" in the route, just as a null category source
                // does.
                val encoded = articleDestinations.link?.urlEncode()
                val videoRoute = "video_player?link=$encoded"
                navController.navigate(route = videoRoute) {
                    launchSingleTop = true
                }

            }
        }
    }

    /**
     * Category screens only send article items, which use the same "article/{id}?articleIDs="
     * shape as the homepage.
     */
    fun navigateFromCategory(categoryDestinations: ArticleBrowseRoute) {
        when (categoryDestinations) {
            is ArticleBrowseItemRoute -> {
                val list = categoryDestinations.boxArticleIds.joinWithComma()
                val articleRoute = "article/${categoryDestinations.articleId}?articleIDs=$list"
                navController.navigate(route = articleRoute) {
                    launchSingleTop = true
                }
            }
        }
    }

    fun navigateFromSearch(searchDestinations: ArticleListRoute) {
        when (searchDestinations) {
            is ArticleListItemRoute -> {
                val list = searchDestinations.boxArticleIds.joinWithComma()
                val articleRoute = "article/${searchDestinations.articleId}?articleIDs=$list"
                navController.navigate(route = articleRoute) {
                    launchSingleTop = true
                }
            }
        }
    }

    /**
     * The second argument to popBackStackToRoute is false for the homepage and true for search, so
     * the two cases call it differently.
     */
    fun navigateFromAppBar(appBarDestinations: HomeRoute) {
        when (appBarDestinations) {
            is HomepageRoute -> {
                popBackStackToRoute(navController, "homepage?shouldRefresh={shouldRefresh}",
                    false
                )

                // shouldRefresh is written with its string form, so the homepage can tell a
                // refresh request from a plain return.
                val homepage = "homepage?shouldRefresh=${appBarDestinations.shouldRefresh}"

                // No builder options are set here, unlike the splash and drawer homepage paths, so
                // this push does not use launchSingleTop.
                navController.navigate(
                    route = homepage,
                )
            }

            is VideoPlayerRoute ->
                navController.navigate(route = "video_player") {
                    launchSingleTop = true
                }

            is SearchRoute -> {
                popBackStackToRoute(navController, "search_screen?keyword={keyword}", true)

                // A null keyword becomes "keyword=null". A keyword with spaces or & is encoded so
                // it stays a single query value.
                val encoded = appBarDestinations.keyword?.urlEncode()

                val searchKeyword = "search_screen?keyword=$encoded"
                navController.navigate(route = searchKeyword) {
                    launchSingleTop = true
                }
            }
        }
    }

    fun navigateFromSplash(splashDestinations: HomeUrlRoute) {
        when (splashDestinations) {
            is HomeUrlRouteItem -> {
                popBackStackToRoute(navController, "homepage?shouldRefresh={shouldRefresh}",
                    false
                )

                val homepage = "homepage?shouldRefresh=${splashDestinations.shouldRefresh}"
                // popUpTo(0) clears entries before the homepage is pushed, and single top keeps a
                // second homepage from stacking.
                navController.navigate(route = homepage) {
                    popUpTo(0)
                    restoreState = true
                    launchSingleTop = true
                }
            }
        }
    }

    /**
     * The homepage and settings cases both clear the stack back to the graph's start destination.
     */
    fun navigateFromDrawer(drawerDestinations: AppRoute.NavigationRoute) {
        when (drawerDestinations) {
            is ToHomeRoute -> {
                popBackStackToRoute(navController, "homepage?shouldRefresh={shouldRefresh}",
                    false
                )

                val homepage = "homepage?shouldRefresh=${drawerDestinations.shouldRefresh}"
                navController.navigate(route = homepage) {
                    // Inclusive removes the start destination too, so the new homepage entry
                    // replaces it as the root of the stack.
                    popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }

            is CategoryNavRoute -> {
                popBackStackToRoute(navController, "category?sectionId={sectionId}&sourceUrl={sourceUrl}", true)
                val encodedSource = drawerDestinations.source?.urlEncode()
                val article =
                    "category?sectionId=${drawerDestinations.id}&sourceUrl=$encodedSource"
                navController.navigate(route = article) {
                    launchSingleTop = true
                    restoreState = true
                }
            }

            is SettingsRoute -> navController.navigate(
                route = drawerDestinations.route,
            ) {
                // Settings comes from the route object's own route string. It also replaces the
                // stack root, and restoreState brings back any state saved for it.
                popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}
