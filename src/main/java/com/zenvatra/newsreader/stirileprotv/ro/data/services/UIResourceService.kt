package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.models.ResourceTemplateArgs
import com.zenvatra.newsreader.stirileprotv.ro.data.models.UIResources

interface UIResourceService {
    /**
     * Returns display titles, including the search box title built from the search title argument.
     */
    suspend fun fetchUIResources(resourceTemplateArgs: ResourceTemplateArgs = ResourceTemplateArgs.default()): UIResources
}
