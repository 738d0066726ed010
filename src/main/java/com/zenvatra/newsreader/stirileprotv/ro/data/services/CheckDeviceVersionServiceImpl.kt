/*
 * Asks the web API for a device and version check and returns the parsed answer as a Result. The
 * endpoint template comes from the general sources, has its placeholders filled, and is called on
 * the IO dispatcher. Success marks the connectivity service online. Any exception from the lookup,
 * the URL building or the request is passed to the connectivity service and returned as
 * Result.Error.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2 as Result
import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.CheckDeviceVersionResponse
import com.zenvatra.newsreader.stirileprotv.ro.data.models.CheckDeviceVersion
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CheckDeviceVersionServiceImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val apiService: ApiService,
    private val generalSourcesService: GeneralSourcesService,
    private val connectivityService: ConnectivityService
) : DeviceVersionService {

    // Fills the {device} and {version} placeholders of the endpoint URL
    private fun replacePlaceholders(rawUrl: String): String {
        // For example, a template ending in /{device}/{version} becomes /android/44000. replace
        // substitutes every occurrence, and a template without the placeholders comes back
        // unchanged.
        return rawUrl.replace(
            "{device}", "android"
        ).replace(
            "{version}", "44000"
        )
    }

    override suspend fun checkDeviceVersion(): Result<CheckDeviceVersion> {
        return withContext(ioDispatcher) {
            val response: CheckDeviceVersionResponse
            try {
                val url = replacePlaceholders(
                    generalSourcesService.getGeneralSources().webApi.checkDeviceVersion
                )
                response = apiService.checkDeviceVersion(url)
                connectivityService.markOnline()
            } catch (exception: Exception) {
                connectivityService.onError(exception)
                return@withContext Result.Error(exception)
            }
            return@withContext Result.Success(CheckDeviceVersion.fromResponse(response))
        }
    }
}
