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

    override suspend fun fetchUIResources(resourceTemplateArgs: ResourceTemplateArgs): UIResources {
        // Resource lookups run on the injected dispatcher instead of the caller's context.
        return withContext(coroutineDispatcher) {
            // Every string comes from the context's current resources, so it follows that
            // context's locale. searchNoResults inserts searchTitleArg into its template.
            UIResources(
                error = context.resources.getString(R.string.error),
                noInternet = context.resources.getString(R.string.no_internet),
                noData = context.resources.getString(R.string.no_data),
                noMoreData = context.resources.getString(R.string.no_more_data),
                loading = context.resources.getString(R.string.loading),
                lightTheme = context.resources.getString(R.string.light_theme),
                darkTheme = context.resources.getString(R.string.dark_theme),
                searchNoResults = context.resources.getString(
                    R.string.search_no_results,
                    resourceTemplateArgs.searchTitleArg
                ),
            )
        }
    }
}
