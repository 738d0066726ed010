/*
 * Builds the UIResources bundle of screen titles from Android string resources. Each call reads
 * all eight strings again on the injected dispatcher, so nothing is cached and the results follow
 * any change in the context's resources.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import android.content.Context
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ResourceTemplateArgs
import com.zenvatra.newsreader.stirileprotv.ro.data.models.UIResources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UIResourceServiceImpl(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val context: Context,
) : UIResourceService {

    /**
     * The default for resourceTemplateArgs comes from the interface, because Kotlin overrides
     * inherit defaults and may not restate them. withContext runs the lookups on
     * coroutineDispatcher and suspends the caller until the bundle is built.
     */
    override suspend fun fetchUIResources(resourceTemplateArgs: ResourceTemplateArgs): UIResources {
        return withContext(coroutineDispatcher) {
            // Every string comes from the context's current resources, so it follows that
            // context's locale. searchBoxNewsTitle inserts searchTitleArg into its template.
            UIResources(
                latestNewsTitle = context.resources.getString(R.string.latest_news_title),
                relatedArticlesTitle = context.resources.getString(R.string.related_articles_title),
                partnersNewsTitle = context.resources.getString(R.string.partners_news_title),
                topRead = context.resources.getString(R.string.top_read_title),
                recommendationsTitle = context.resources.getString(R.string.recommendations_title),
                otherNewsTitle = context.resources.getString(R.string.other_news_title),
                videoRecommendationsTitle = context.resources.getString(R.string.video_recommendations_title),
                searchBoxNewsTitle = context.resources.getString(
                    R.string.search_box_news_title,
                    resourceTemplateArgs.searchTitleArg
                ),
            )
        }
    }
}
