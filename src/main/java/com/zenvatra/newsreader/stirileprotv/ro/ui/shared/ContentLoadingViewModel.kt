package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import b5.Result2
import c5.AdsRepository
import c5.CategoryRepository
import c5.HomepageNewsBoxRepository
import c5.LatestNewsBoxRepository
import c5.NewsTickerRepository
import c5.OtherNewsBoxRepository
import c5.PartnersNewsBoxRepository
import c5.TopReadNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.UIResourceService
import com.zenvatra.newsreader.stirileprotv.ro.utils.emptyAction
import e5.AdTrackingService
import f5.ConnectivityService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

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
     * Only the loaders below write this, and only when a refresh returns Result2.Error. Nothing
     * here clears it, so an error from an earlier load still counts in later calls. When several
     * parallel loads fail, the one kept is whichever writes last.
     */
    protected var error: Exception? = null
        private set

    private suspend fun loadGeneralSources() {
        (generalSourcesService.refreshSources() as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadAds() {
        (adsRepository.refresh() as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadTopRead() {
        val latestNewsTitle = uiResourceService.fetchUIResources().latestNewsTitle
        (topReadNewsBoxRepository.refresh(latestNewsTitle) as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadCategories() {
        (categoryRepository.refresh() as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadLatestNews() {
        val latestNewsTitle = uiResourceService.fetchUIResources().latestNewsTitle
        (latestNewsBoxRepository.refresh(latestNewsTitle) as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadHomepage() {
        (homepageNewsBoxRepository.refresh() as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadPartners() {
        val partnersNewsTitle = uiResourceService.fetchUIResources().partnersNewsTitle
        (partnersNewsBoxRepository.refresh(partnersNewsTitle) as? Result2.Error)?.let {
            error = it.exception
        }
    }

    private suspend fun loadOtherNews() {
        val partnersNewsTitle = uiResourceService.fetchUIResources().partnersNewsTitle
        (otherNewsBoxRepository.refresh(partnersNewsTitle) as? Result2.Error)?.let {
            error = it.exception
        }
    }

    /**
     * The tracking result is not checked, so it never sets error or changes what load returns.
     */
    private suspend fun loadAdTracking() {
        adTrackingService.track()
    }

    private suspend fun loadNewsTickers() {
        (newsTickerRepository.refresh() as? Result2.Error)?.let {
            error = it.exception
        }
    }

    /**
     * Returns true when no loader failed. After a failure it returns true only if cached homepage
     * boxes and categories are both non-empty.
     */
    suspend fun load(
        extraJob: Deferred<Unit>? = null,
        forceReload: Boolean = false
    ): Boolean {
        // If any async block throws, withContext cancels the sibling loads and rethrows instead of
        // returning a Boolean.
        return withContext(Dispatchers.IO) {
            // No connection and no forced reload: skip the network loads
            if (!connectivityService.isConnected() && !forceReload) {
                // The offline path clears the homepage boxes but still waits for extraJob. If
                // error is already set, the fallback below then sees no homepage data and returns
                // false.
                awaitAll(async { homepageNewsBoxRepository.clear() }, extraJob ?: async { emptyAction() })
            } else {

                // Fetch shared data
                val generalSourcesJob = async { loadGeneralSources() }
                // This is awaited before the parallel loads because the early exit below depends
                // on its outcome.
                generalSourcesJob.await()

                // First, check if GeneralSources API was successful
                if (error != null && !generalSourcesService.hasCachedSources()) {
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
                    extraJob ?: async { emptyAction() }
                )
            }

            if (error == null) {
                true
            } else {
                // Fall back to existing homepage and category data
                val hasData = homepageNewsBoxRepository.get().isNotEmpty()
                if (!hasData) {
                    false
                } else {
                    // Homepage data alone is not enough; categories must also be cached.
                    categoryRepository.getCategories().isNotEmpty()
                }

            }
        }
    }
}
