package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSources
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2

interface GeneralSourcesService {
    /**
     * A refresh reports only its outcome. Read the data with getGeneralSources, which falls back
     * to the defaults when nothing is stored.
     */
    suspend fun refreshSources(): Result2<Unit>
    suspend fun getGeneralSources(): GeneralSources
    suspend fun hasCachedSources(): Boolean
}
