/*
 * Keeps the general sources configuration. refreshSources downloads it and replaces the cached
 * copy in the DAO, while getGeneralSources and hasCachedSources only read that cache. The download
 * runs on the IO dispatcher and reports success or failure to the connectivity service. On failure
 * the cache is left untouched and Result.Error is returned.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2 as Result
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.GeneralSourcesResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.GeneralSourcesDao
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSources
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GeneralSourcesServiceImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val apiService: ApiService,
    private val generalSourcesDao: GeneralSourcesDao,
    private val connectivityService: ConnectivityService
) : GeneralSourcesService {

    override suspend fun refreshSources(): Result<Unit> {
        return withContext(ioDispatcher) {
            val response: GeneralSourcesResponse
            try {
                response = apiService.getGeneralSources()
                connectivityService.markOnline()
            } catch (exception: Exception) {
                connectivityService.onError(exception)
                return@withContext Result.Error(exception)
            }

            // Clearing before inserting keeps at most the latest downloaded row, which
            // getGeneralSources then reads with first().
            generalSourcesDao.clearAll()
            generalSourcesDao.insert(GeneralSources.fromResponse(response))

            return@withContext Result.Success(Unit)
        }
    }

    override suspend fun getGeneralSources(): GeneralSources {
        // Falls back to the default sources when nothing is cached
        val generalSources = generalSourcesDao.get()
        return if (generalSources.isEmpty()) GeneralSources.default() else generalSources.first()
    }

    override suspend fun hasCachedSources(): Boolean {
        // Any nonzero count means cached, including more than one row.
        return generalSourcesDao.getRowCount().run { this != 0 }
    }
}
