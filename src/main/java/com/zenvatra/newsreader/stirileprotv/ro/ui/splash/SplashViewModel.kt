/*
 * Runs the splash screen: it checks the device version, then either reports an update or loads
 * content, logs in to tracking and emits the homepage URL. Every result goes through one private
 * MutableStateFlow, which each step updates with copy() so other fields are kept, and it is
 * exposed as uiState. Creating the model runs the full sequence once. reinitialiseSplash repeats
 * the version check, while resumeSplash retries only the content fetch.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.splash

import androidx.lifecycle.viewModelScope
import app.ui.util.sharingStarted
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.AdsRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.CategoryRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.HomepageNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.LatestNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.TopReadNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.NewsTickerRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.OtherNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.PartnersNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.models.CheckDeviceVersion
import com.zenvatra.newsreader.stirileprotv.ro.data.services.AltetraTracker
import com.zenvatra.newsreader.stirileprotv.ro.data.services.DeviceVersionService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.UIResourceService
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ContentLoadingViewModel
import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SplashViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val generalSourcesService: GeneralSourcesService,
    private val homepageNewsBoxRepository: HomepageNewsBoxRepository,
    private val checkDeviceVersionService: DeviceVersionService,
    private val connectivityService: ConnectivityService,
    private val userTrackingService: AltetraTracker,
    adsRepository: AdsRepository,
    categoryRepository: CategoryRepository,
    latestNewsBoxRepository: LatestNewsBoxRepository,
    topReadNewsBoxRepository: TopReadNewsBoxRepository,
    otherNewsBoxRepository: OtherNewsBoxRepository,
    uiResourceService: UIResourceService,
    partnersNewsBoxRepository: PartnersNewsBoxRepository,
    adTrackingService: AdTrackingService,
    newsTickerRepository: NewsTickerRepository
) : ContentLoadingViewModel(
    homepageNewsBoxRepository, generalSourcesService, adsRepository, categoryRepository,
    latestNewsBoxRepository, topReadNewsBoxRepository, otherNewsBoxRepository,
    uiResourceService, partnersNewsBoxRepository, adTrackingService, connectivityService, newsTickerRepository
) {

    private val uiStateFlow = MutableStateFlow(SplashUiState.initial())

    /**
     * Set the first time an optional update is shown, so later initialise calls skip that prompt
     * and go on to fetch; mandatory updates are reported every time.
     */
    private var optionalUpdateOffered = false

    /**
     * Starts from the same initial state as the backing flow, so collectors see identical values
     * before and after the first update.
     */
    val uiState: StateFlow<SplashUiState> = uiStateFlow
        .stateIn(viewModelScope, sharingStarted, SplashUiState.initial())

    init {
        viewModelScope.launch {
            initialise(false)
        }
    }

    /**
     * Takes 4.5 s in all: animate turns true after 2000 ms, followed by a further 2500 ms hold.
     */
    private suspend fun delayAnimation() {
        delay(2000L)
        uiStateFlow.value = uiStateFlow.value.copy(animate = true)
        delay(2500L)
    }

    /**
     * With delayError true, any failure is shown only after 750 ms; the retry entry points pass
     * true and the init block passes false.
     */
    private suspend fun fetch(delayError: Boolean) = withContext(ioDispatcher) {
        // Reset the UI state
        uiStateFlow.value = uiStateFlow.value.copy(
            showNoInternetDialog = false
        )
        uiStateFlow.value = uiStateFlow.value.copy(
            error = null
        )

        // If we don't have connectivity and no cached news, we can't continue
        val connected = connectivityService.isInternetConnected()
        // Offline with cached homepage content still proceeds: connected false, cached true,
        // makeCall true.
        val makeCall = connected || homepageNewsBoxRepository.isContentDiskCached()
        if (!makeCall) {
            if (delayError) {
                delay(750L)
            }
            uiStateFlow.value = uiStateFlow.value.copy(
                showNoInternetDialog = true
            )
            return@withContext
        }

        // Start an async splash animation
        val delaySplashAnimation = async {
            delayAnimation()
        }

        // Wait for the content to load
        val loadingAds = load(delaySplashAnimation)
        // A false result from the inherited load means loading failed; the error value shown is
        // the one held by the base class.
        if (!loadingAds) {
            if (delayError) {
                delay(750L)
            }
            uiStateFlow.value = uiStateFlow.value.copy(
                error = error
            )
            return@withContext
        }

        // Now log the user in for tracking
        val sdkUsername = generalSourcesService.getGeneralSources().brat.sdkUsername
        val sdkPassword = generalSourcesService.getGeneralSources().brat.apiKey
        // Reached only after content loaded successfully, so a failed load never logs in to
        // tracking.
        userTrackingService.login(sdkUsername, sdkPassword)

        // No errors, so we can notify the view that we are finished
        uiStateFlow.value = uiStateFlow.value.copy(
            finished = SplashEvent.OpenUrl(generalSourcesService.getGeneralSources().webApi.homepage)
        )
    }

    /**
     * Runs the version check first because an update result ends the sequence before any network
     * content is fetched.
     */
    private suspend fun initialise(delayError: Boolean) = withContext(ioDispatcher) {
        // Check for any updates
        val checkDeviceVersionDeferred = async { loadCheckDeviceVersion() }
        // Awaiting straight away makes this equivalent to calling loadCheckDeviceVersion directly.
        val checkDeviceVersion = checkDeviceVersionDeferred.await()
        // Mandatory updates, and an optional update when first offered, return before fetch.
        // forceUpdate tells the view which kind it is.
        if (checkDeviceVersion.mandatory && checkDeviceVersion.update) {
            uiStateFlow.value = uiStateFlow.value.copy(
                finished = SplashEvent.Finished,
                forceUpdate = true,
                updateDialogMessage = checkDeviceVersion.message,
                showNoInternetDialog = false
            )
            return@withContext
        } else if (checkDeviceVersion.update && !optionalUpdateOffered) {
            optionalUpdateOffered = true
            uiStateFlow.value = uiStateFlow.value.copy(
                finished = SplashEvent.Finished,
                forceUpdate = false,
                updateDialogMessage = checkDeviceVersion.message,
                showNoInternetDialog = false
            )
            return@withContext
        }

        // Fetch everything now
        fetch(delayError)
    }

    private suspend fun loadCheckDeviceVersion(): CheckDeviceVersion {
        // A failed version check is not an error here: it becomes CheckDeviceVersion.empty() and
        // its flags decide the branch.
        return when (val response = checkDeviceVersionService.checkDeviceVersion()) {
            is Result2.Success -> response.value
            is Result2.Error -> CheckDeviceVersion.empty()
        }
    }

    /**
     * Re-runs the version check too; since optionalUpdateOffered is already true, an optional
     * update will not be offered again.
     */
    fun reinitialiseSplash() {
        viewModelScope.launch {
            initialise(true)
        }
    }

    /**
     * Skips the version check and retries connectivity and content loading, with delayed error
     * display.
     */
    fun resumeSplash() {
        viewModelScope.launch {
            fetch(true)
        }
    }

}
