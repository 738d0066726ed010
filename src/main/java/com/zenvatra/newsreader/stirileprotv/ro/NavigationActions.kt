/*
 * Turns typed destination objects from each screen (splash, app bar, drawer, homepage, category,
 * search, article) into string routes on the NavHostController, and sets back-stack options for
 * each hop. Each method tests the destination's subtype with `is` and builds a route by putting
 * that subtype's fields into a path or query string. Where the target route has optional query
 * arguments (homepage, search, category), it first calls declareArguments with the same pattern
 * that the concrete route then fills in. Text values pass through encodeUrl and lists through
 * encodeList before being placed in the route.
 */
package com.zenvatra.newsreader.stirileprotv.ro

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.zenvatra.newsreader.stirileprotv.ro.NavigationDestinations.AppBarDestinations
import com.zenvatra.newsreader.stirileprotv.ro.NavigationDestinations.ArticleDestinations
import com.zenvatra.newsreader.stirileprotv.ro.NavigationDestinations.CategoryDestinations
import com.zenvatra.newsreader.stirileprotv.ro.NavigationDestinations.DrawerIntent
import com.zenvatra.newsreader.stirileprotv.ro.NavigationDestinations.HomepageDestinations
import com.zenvatra.newsreader.stirileprotv.ro.NavigationDestinations.SearchDestinations
import com.zenvatra.newsreader.stirileprotv.ro.NavigationDestinations.SplashDestinations
import com.zenvatra.newsreader.stirileprotv.ro.utils.declareArguments
import com.zenvatra.newsreader.stirileprotv.ro.utils.encodeList
import com.zenvatra.newsreader.stirileprotv.ro.utils.encodeUrl

/**
 * Every method is a no-op when the destination matches none of its branches, so a new subtype does
 * nothing until a branch is added for it.
 */
class NavigationActions(private val navController: NavHostController) {

    fun navigateFromSplashToDestination(splashDestinations: SplashDestinations) {
        if (splashDestinations is SplashDestinations.Homepage) {
            // The pattern passed here must keep the same parameter names as the route built below;
            // for example, shouldRefresh = true fills {shouldRefresh} as
            // "homepage?shouldRefresh=true".
            declareArguments(
                navController,
                "homepage?shouldRefresh={shouldRefresh}",
                false,
            )
            navController.navigate(route = "homepage?shouldRefresh=${splashDestinations.shouldRefresh}") {
                launchSingleTop = true
                restoreState = true

                // popUpTo(0) is set in the same builder, so the splash entry is not kept as a
                // place to return to from the homepage.
                popUpTo(0)
            }
        }
    }

    fun navigateFromAppBarToDestination(appBarDestinations: AppBarDestinations) {
        if (appBarDestinations is AppBarDestinations.VideoPlayer) {
            navController.navigate(route = "video_player") {
                launchSingleTop = true
            }
        } else if (appBarDestinations is AppBarDestinations.Homepage) {
            declareArguments(
                navController,
                "homepage?shouldRefresh={shouldRefresh}",
                false,
            )

            // This call has no builder options, unlike the splash and drawer homepage calls, so
            // launchSingleTop is not set and repeated taps can stack more than one homepage entry.
            navController.navigate(route = "homepage?shouldRefresh=${appBarDestinations.shouldRefresh}")
        } else if (appBarDestinations is AppBarDestinations.Search) {
            declareArguments(
                navController,
                "search_screen?keyword={keyword}",
                true,
            )

            // Kotlin string templates print a null value as the text "null", so a null keyword
            // reaches the route as keyword=null rather than being left out.
            navController.navigate(route = "search_screen?keyword=${appBarDestinations.keyword?.encodeUrl()}") {
                launchSingleTop = true
            }
        }
    }

    fun navigateFromDrawerToDestination(drawerDestinations: DrawerIntent) {
        if (drawerDestinations is DrawerIntent.Default) {
            // The route comes straight from the destination object with no arguments declared.
            // Popping up to the start destination with inclusive = true removes the start entry as
            // well, so each drawer pick replaces the back stack instead of growing it.
            // restoreState brings back any state that was saved for this destination.
            navController.navigate(route = drawerDestinations.route) {
                popUpTo(
                    navController.graph.findStartDestination().id,
                ) {
                    inclusive = true
                }

                launchSingleTop = true
                restoreState = true
            }
        } else if (drawerDestinations is DrawerIntent.Category) {
            declareArguments(
                navController,
                "category?sectionId={sectionId}&sourceUrl={sourceUrl}",
                true,
            )
            // Only sourceUrl goes through encodeUrl; sectionId is inserted as it is. A null
            // sourceUrl becomes the text "null".
            navController.navigate(
                route = "category?sectionId=${drawerDestinations.sectionId}&sourceUrl=${drawerDestinations.sourceUrl?.encodeUrl()}",
            ) {
                launchSingleTop = true
                restoreState = true
            }
        } else if (drawerDestinations is DrawerIntent.Homepage) {
            declareArguments(
                navController,
                "homepage?shouldRefresh={shouldRefresh}",
                false,
            )
            // Uses the same start-destination pop as the Default branch, so a homepage picked from
            // the drawer also resets the stack.
            navController.navigate(route = "homepage?shouldRefresh=${drawerDestinations.shouldRefresh}") {
                popUpTo(
                    navController.graph.findStartDestination().id,
                ) {
                    inclusive = true
                }
                launchSingleTop = true
                restoreState = true
            }
        }
    }

    fun navigateFromHomepageToDestination(homepageDestinations: HomepageDestinations) {
        if (homepageDestinations is HomepageDestinations.Article) {
            // The article route puts the current id in the path and the whole list of ids in
            // articleIDs through encodeList. The category, search and article methods build this
            // same route string, so a change to its format must be made in all four places.
            navController.navigate(
                route = "article/${homepageDestinations.articleId}?articleIDs=${
                    homepageDestinations.articleIds.encodeList()
                }",
            ) {
                launchSingleTop = true
            }
        } else if (homepageDestinations is HomepageDestinations.VideoPlayer) {
            // Opens the player route without a link argument. Compare the article branch, which
            // adds ?link=.
            navController.navigate(route = "video_player") {
                launchSingleTop = true
            }
        } else if (homepageDestinations is HomepageDestinations.Category) {
            declareArguments(
                navController,
                "category?sectionId={sectionId}&sourceUrl={sourceUrl}",
                true,
            )
            navController.navigate(
                route = "category?sectionId=${homepageDestinations.sectionId}&sourceUrl=${homepageDestinations.sourceUrl?.encodeUrl()}",
            ) {
                launchSingleTop = true
                restoreState = true
            }
        }
    }

    fun navigateFromCategoryToDestination(categoryDestinations: CategoryDestinations) {
        if (categoryDestinations is CategoryDestinations.Article) {
            navController.navigate(
                route = "article/${categoryDestinations.articleId}?articleIDs=${
                    categoryDestinations.articleIds.encodeList()
                }",
            ) {
                launchSingleTop = true
            }
        }
    }

    fun navigateFromSearchToDestination(searchDestinations: SearchDestinations) {
        if (searchDestinations is SearchDestinations.Article) {
            navController.navigate(
                route = "article/${searchDestinations.articleId}?articleIDs=${
                    searchDestinations.articleIds.encodeList()
                }",
            ) {
                launchSingleTop = true
            }
        }
    }

    fun navigateFromArticleToDestination(articleDestinations: ArticleDestinations) {
        if (articleDestinations is ArticleDestinations.Article) {
            navController.navigate(
                route = "article/${articleDestinations.articleId}?articleIDs=${
                    articleDestinations.articleIds.encodeList()
                }",
            ) {
                launchSingleTop = true
            }
        } else if (articleDestinations is ArticleDestinations.VideoLink) {
            // A null link is printed as the text "null" in the query.
            navController.navigate(route = "video_player?link=${articleDestinations.link?.encodeUrl()}") {
                launchSingleTop = true
            }
        } else if (articleDestinations is ArticleDestinations.Category) {
            declareArguments(
                navController,
                "category?sectionId={sectionId}&sourceUrl={sourceUrl}",
                true,
            )
            navController.navigate(
                route = "category?sectionId=${articleDestinations.sectionId}&sourceUrl=${articleDestinations.sourceUrl?.encodeUrl()}",
            ) {
                launchSingleTop = true
                restoreState = true
            }
        } else if (articleDestinations is ArticleDestinations.PhotoGallery) {
            // The encoding has two layers. Each image URL goes through encodeUrl first, and the
            // resulting list is then passed to encodeList. The galleryId in the path is also
            // passed through encodeUrl.
            navController.navigate(
                route = "photo_gallery/${articleDestinations.galleryId.encodeUrl()}?imageUrls=${
                    articleDestinations.imageUrls.map { it.encodeUrl() }.encodeList()
                }",
            ) {
                launchSingleTop = true
            }
        }
    }
}
