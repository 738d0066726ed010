/*
 * Fetches the ads setup from the ads address in the general sources and keeps it in memory for the
 * video and banner getters. Load switches to the IO dispatcher. On success it marks connectivity
 * online and replaces the stored setup; on failure it reports the exception and returns an error.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.models.AdUnit
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AdsSetup
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.AdsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AdsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val generalSourcesService: GeneralSourcesService,
    private val apiService: ApiService,
    private val connectivityService: ConnectivityService
) : AdsRepository {

    /**
     * Starts as the default setup, so the getters return values before any load succeeds.
     */
    private var setup = AdsSetup.default()

    override suspend fun load(): Result2<Unit> = withContext(ioDispatcher) {
        val sourceUrl = generalSourcesService.getGeneralSources().webApi.ads
        val response = try {
            apiService.getSetupAds(sourceUrl)
                .also { connectivityService.markOnline() }
        } catch (exception: Exception) {
            connectivityService.onError(exception)
            // Returning early leaves the previous setup untouched when the request fails.
            return@withContext Result2.Error(exception)
        }
        setup = AdsSetup.fromResponse(response)
        return@withContext Result2.Success(Unit)
    }

    override fun getVideoAd() = setup.videoGeneral

    /**
     * Collects medium banner slots 1 to 3 in order and skips null ones, so if only slot 2 is set
     * the list holds one unit.
     */
    override fun getBannerAds(): List<AdUnit> = mutableListOf<AdUnit>().apply {
        setup.boxBannerMedium1General?.let { add(it) }
        setup.boxBannerMedium2General?.let { add(it) }
        setup.boxBannerMedium3General?.let { add(it) }
    }
}
