/*
 * Drives one content load for news screens: general sources are refreshed first, then ads,
 * categories, homepage, latest, top-read, partner and other news boxes, ad tracking state and news
 * tickers are fetched in parallel. Each private loader calls one repository or service and stores
 * the exception of any Result2.Error in the shared error property instead of throwing. The public
 * load method sets the order of these calls. When offline it reads homepage boxes from storage
 * instead. It then turns the recorded error and the data already held into one success flag.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import com.zenvatra.newsreader.stirileprotv.ro.data.models.ResourceTemplateArgs
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.UIResourceService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingService
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.AdsRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.CategoryRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.HomepageNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.LatestNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.NewsTickerRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.OtherNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.PartnersNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.TopReadNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.utils.getEmptyAction
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the repositories and services, and the connectivity service is also passed on
 * to ConnectivityTrackerViewModel.
 */
abstract class ContentLoadingViewModel(
    private val homepageNewsBoxRepository: HomepageNewsBoxRepository,
    private val generalSourcesService: GeneralSourcesService,
    private val adsRepository: AdsRepository,
    private val categoryRepository: CategoryRepository,
    private val latestNewsBoxRepository: LatestNewsBoxRepository,
    private val topReadNewsBoxRepository: TopReadNewsBoxRepository,
    private val otherNewsBoxRepository: OtherNewsBoxRepository,
    private val uiResourceService: UIResourceService,
    private val partnersNewsBoxRepository: PartnersNewsBoxRepository,
    private val adTrackingService: AdTrackingService,
    private val connectivityService: ConnectivityService,
    private val newsTickerRepository: NewsTickerRepository
) : ConnectivityTrackerViewModel(connectivityService) {

    /**
     * Only the private loaders assign this, and nothing here clears it, so it keeps an exception
     * from any earlier load call; when parallel loaders fail together, the one that assigns last
     * is kept.
     */
    protected var error: Exception? = null
        private set

    /**
     * A non-error result leaves error unchanged, and the other loaders follow the same
     * cast-and-assign shape.
     */
    private suspend fun loadGeneralSources() {
        (generalSourcesService.refreshSources() as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadAds() {
        (adsRepository.load() as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadTopRead() {
        // Each loader that needs a title fetches the UI resources itself, so the parallel loaders
        // make separate fetchUIResources calls.
        val latestNewsTitle = uiResourceService.fetchUIResources(ResourceTemplateArgs.default()).latestNewsTitle
        (topReadNewsBoxRepository.loadTopRead(latestNewsTitle) as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadCategories() {
        (categoryRepository.load() as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadLatestNews() {
        val latestNewsTitle = uiResourceService.fetchUIResources(ResourceTemplateArgs.default()).latestNewsTitle
        (latestNewsBoxRepository.loadLatestNews(latestNewsTitle) as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadHomepage() {
        (homepageNewsBoxRepository.fetch() as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadPartners() {
        val partnersNewsTitle = uiResourceService.fetchUIResources(ResourceTemplateArgs.default()).partnersNewsTitle
        (partnersNewsBoxRepository.loadPartners(partnersNewsTitle) as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadOtherNews() {
        val partnersNewsTitle = uiResourceService.fetchUIResources(ResourceTemplateArgs.default()).partnersNewsTitle
        (otherNewsBoxRepository.loadOtherNews(partnersNewsTitle) as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadAdTracking() {
        // The returned value is ignored, so this loader never affects error or the result of load.
        adTrackingService.fetchTrackingEnabledState()
    }

    private suspend fun loadNewsTickers() {
        (newsTickerRepository.load() as? Result2.Error)?.let {
            error = it.exception
        }
    }

    /**
     * Returns true when no error is recorded, or when one is but homepage boxes and categories are
     * already held; extraJob is awaited with the other jobs, and forceReload makes the network
     * path run even when isInternetConnected reports false.
     */
    suspend fun load(
        extraJob: Deferred<Unit>? = null,
        forceReload: Boolean = false
    ): Boolean {
        // All loading runs on the IO dispatcher, and the async jobs below are children of this
        // scope, so awaitAll waits for each of them before the result is worked out.
        return withContext(Dispatchers.IO) {
            // No connection and no forced reload: skip the network loads
            if (!connectivityService.isInternetConnected() && !forceReload) {
                // The offline path reloads the homepage boxes from storage and still waits for
                // extraJob. If error is already set, the fallback below decides on that stored data.
                awaitAll(async { homepageNewsBoxRepository.loadFromStorage() }, extraJob ?: async { getEmptyAction()() })
            } else {

                // Fetch shared data
                val generalSourcesJob = async { loadGeneralSources() }
                // Awaited on its own before the parallel batch, because the check below reads
                // error and must see the outcome of the sources refresh.
                generalSourcesJob.await()

                // First, check if GeneralSources API was successful
                if (error != null && !generalSourcesService.hasCachedSources()) {
                    // On this path the other loaders are never started and extraJob is not
                    // awaited.
                    return@withContext false // Exit early if GeneralSources API failed and no sources are cached
                }

                // Run the other loads in parallel
                awaitAll(
                    async { loadAds() },
                    async { loadCategories() },
                    async { loadHomepage() },
                    async { loadLatestNews() },
                    async { loadTopRead() },
                    async { loadPartners() },
                    async { loadOtherNews() },
                    async { loadAdTracking() },
                    async { loadNewsTickers() },
                    extraJob ?: async { getEmptyAction()() }
                )
            }

            // Example: if loadAds failed but homepageNewsBoxRepository.get() returns three boxes
            // and getCategories() returns five categories, the result is still true; with zero
            // boxes it is false whatever the categories hold.
            if (error == null) {
                true
            } else {
                // Fall back to existing homepage and category data
                val hasData = homepageNewsBoxRepository.get().isNotEmpty()
                if (!hasData) {
                    false
                } else {
                    categoryRepository.getCategories().isNotEmpty()
                }

            }
        }
    }
}
