/*
 * Groups navigation destinations into a sealed hierarchy in which every member carries a route
 * pattern string with brace placeholders for its arguments. The nested sealed classes split
 * destinations by area, and several reuse the same patterns: homepage, category, article and
 * video_player each appear under more than one type. Constructor property values are not written
 * into the pattern here, so the route string is the same for every instance of a type.
 */
package app.di

/**
 * Type-safe route definitions for the app
 */
sealed class AppRoute(val route: String) {
    // Navigation graph roots
    object SplashRoute : AppRoute("splash")

    // Main navigation routes
    sealed class NavigationRoute(route: String) : AppRoute(route) {
        /**
         * As a data class, it compares by shouldRefresh, and toString is overridden to print
         * ToHome rather than the default class name.
         */
        data class ToHomeRoute(val shouldRefresh: Boolean?) :
            NavigationRoute("homepage?shouldRefresh={shouldRefresh}") {
            override fun toString(): String = "ToHome(shouldRefresh=$shouldRefresh)"
        }

        /**
         * This is a plain class, so two instances with equal id and source are still not equal.
         */
        class CategoryNavRoute(val id: Long?, val source: String?) :
            NavigationRoute("category?sectionId={sectionId}&sourceUrl={sourceUrl}")

        object SettingsRoute : NavigationRoute("settings")
    }

    // Detail routes
    sealed class DetailRoute(route: String) : AppRoute(route) {
        /**
         * articleId fills a required path segment, while the whole boxArticleIds list shares the
         * single articleIDs query slot.
         */
        class ArticleDetailRoute(
            val articleId: String,
            val boxArticleIds: List<String>
        ) : DetailRoute(
            "article/{articleId}?articleIDs={articleIDs}"
        )

        /**
         * This object holds no link value of its own, so it only provides the pattern.
         */
        object VideoDetailRoute : DetailRoute(
            "video_player?link={link}"
        )
        class CategoryDetailRoute(
            val id: Long?,
            val source: String?
        ) : DetailRoute(
            "category?sectionId={sectionId}&sourceUrl={sourceUrl}"
        )
    }

    // Article routes
    sealed class ArticleListRoute(route: String) : AppRoute(route) {
        class ArticleListItemRoute(
            val articleId: String,
            val boxArticleIds: List<String>
        ) : ArticleListRoute(
            "article/{articleId}?articleIDs={articleIDs}"
        )
    }

    sealed class ArticleBrowseRoute(route: String) : AppRoute(route) {
        class ArticleBrowseItemRoute(
            val articleId: String,
            val boxArticleIds: List<String>
        ) : ArticleBrowseRoute(
            "article/{articleId}?articleIDs={articleIDs}"
        )
    }

    // Content browsing routes
    sealed class HomeRoute(route: String) : AppRoute(route) {
        object VideoPlayerRoute : HomeRoute(
            "video_player?link={link}"
        )

        class HomepageRoute(val shouldRefresh: Boolean?) : HomeRoute(
            "homepage?shouldRefresh={shouldRefresh}"
        )

        class SearchRoute(val keyword: String?) : HomeRoute(
            "search_screen?keyword={keyword}"
        )
    }

    sealed class HomeUrlRoute(route: String) : AppRoute(route) {
        /**
         * url is private and outside the pattern, so it can't be read from outside this class.
         */
        class HomeUrlRouteItem(
            private val url: String?,
            val shouldRefresh: Boolean?
        ) : HomeUrlRoute(
            "homepage?shouldRefresh={shouldRefresh}",
        )
    }

    sealed class ContentRoute(route: String) : AppRoute(route) {
        class VideoLinkRoute(val link: String?) : ContentRoute(
            "video_player?link={link}",
        )

        class CategoryRoute(
            val id: Long?,
            val source: String?
        ) : ContentRoute(
            "category?sectionId={sectionId}&sourceUrl={sourceUrl}",
        )

        class ArticleRoute(
            val articleId: String,
            val boxArticleIds: List<String>
        ) : ContentRoute(
            "article/{articleId}?articleIDs={articleIDs}",
        )

        /**
         * The selected image is a path segment, and the other two values are query parameters.
         */
        class PhotoGalleryRoute(
            val selectedImageUrl: String,
            val imageUrls: List<String>,
            val articleUrl: String
        ) : ContentRoute(
            "photo_gallery/{selectedImageUrl}?imageUrls={imageUrls}&articleUrl={articleUrl}",
        )
    }
}
