/*
 * Loads one article from a list of article IDs, chosen by page index, into a single UI state,
 * along with its surrounding content boxes, ads and news tickers. The UI calls load once per page,
 * which waits for the reload signal flow, registers for reloads, fetches everything through
 * internalLoad and then tracks a view whenever the page becomes current. Reloads, pull-to-refresh
 * and the initial load all go through internalLoad, which replaces the state in one write on
 * success or stores the error and emits an error event. One-off actions such as opening links
 * reach the UI through the events flow, while the screen reads state through getUiStateFlow.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.util.emptyUrl
import app.ui.util.sharingStarted
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Author
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxPartners
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxSmallImageTitle
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.AdsRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.LatestNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.TopReadNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.NewsTickerRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.OtherNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.PartnersNewsBoxRepository
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ResourceTemplateArgs
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ArticleService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload.ContentReloadService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.AltetraTracker
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.UIResourceService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.ConnectivityTrackerViewModel
import com.zenvatra.newsreader.stirileprotv.ro.utils.splitCommas
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ArticleViewModel(
    safeStateHandle: SavedStateHandle,
    private val articleLoaderService: ArticleService,
    private val trackingService: AltetraTracker,
    private val latestNewsBoxRepository: LatestNewsBoxRepository,
    private val topReadNewsBoxRepository: TopReadNewsBoxRepository,
    private val generalSourcesService: GeneralSourcesService,
    private val uiResourceService: UIResourceService,
    private val partnersNewsBoxRepository: PartnersNewsBoxRepository,
    private val otherNewsBoxRepository: OtherNewsBoxRepository,
    private val adsRepository: AdsRepository,
    private val contentReloadService: ContentReloadService,
    private val userPreferenceService: UserPreferenceService,
    private val newsTickerRepository: NewsTickerRepository,
    connectivityService: ConnectivityService
) : ConnectivityTrackerViewModel(connectivityService) {

    /**
     * Missing "articleIDs" in saved state gives an empty list; every page index passed to load,
     * reload or tracking must be a valid index into this list.
     */
    private val articleIds: List<String> = safeStateHandle.get<String>("articleIDs")?.splitCommas() ?: emptyList()
    private val _uiState = MutableStateFlow(ArticleUiState.defaultState())
    /**
     * Holds the file of the video currently selected in the UI, which trackVideoPlay matches
     * against the article's and related videos.
     */
    private val videoUrl = MutableStateFlow(emptyUrl())


    private suspend fun listenForReload(page: Int) {
        // The suspending stateIn waits for the reload flow's first value, so load does not reach
        // internalLoad until the reload flow has emitted at least once.
        contentReloadService.getReloadFlow()
            .stateIn(viewModelScope)
            .onEach {
                if (it.shouldReload(this)) {
                    reload(page)
                }
            }.launchIn(viewModelScope)

        // Registration happens after the collector is launched, and onCleared undoes it.
        contentReloadService.register(this)
    }

    private suspend fun reload(page: Int) {
        // loading is cleared afterwards even though a successful internalLoad already sets it to
        // false.
        _uiState.value = _uiState.value.copy(loading = true)
        internalLoad(page)
        _uiState.value = _uiState.value.copy(loading = false)
    }

    private fun trackArticleView(page: Int, url: String, title: String) {
        trackingService.trackArticleView(url, articleIds[page], title)
    }

    private suspend fun internalLoad(page: Int) {
        val uiSources = generalSourcesService.getGeneralSources()
        val general = uiSources.general

        // Refresh font size and offline flag, retrying if the state changed in the meantime
        var oldValue = _uiState.value
        var appFontSize = userPreferenceService.getFontSize()
        while (!_uiState.compareAndSet(oldValue,
            oldValue.copy(
                appFontSize = appFontSize,
                isInOfflineMode = !connected
            )
            )) {
            // Re-reading both the state and the font size keeps a concurrent state write from
            // being overwritten with a stale copy.
            oldValue = _uiState.value
            appFontSize = userPreferenceService.getFontSize()
        }

        val articleDetail =
            try {
                articleLoaderService.fetchArticleDetail(articleIds[page], false)
            } catch (ex: Exception) {
                // On failure, the error is stored, loading is cleared and the other boxes are left
                // untouched. Callers such as reload reset the loading flags.
                _uiState.update {
                    it.copy(
                        error = ex,
                        loading = false
                    )
                }
                // With no replay or buffer, this emit suspends until current collectors receive
                // the event, and the event is dropped when nothing is collecting.
                _events.emit(ArticleEvent.ErrorEvent(ex))
                return
            }

        val latestNews = latestNewsBoxRepository.get()
        val topReadNews = topReadNewsBoxRepository.get()
        val partners = partnersNewsBoxRepository.get()
        val otherNews = otherNewsBoxRepository.get()
        val adsTask = adsRepository.getBannerAds()
        // The snapshot is taken after all fetches, so any state write made between this read and
        // the assignment below is replaced by newState.
        val oldState = _uiState.value

        // Each box is capped: 5 related articles and 5 recommendations, 3 top-read items, 10
        // partner and 10 other items; for example, 8 related articles become the first 5, and a
        // null repository result becomes an empty box.
        val articlesList = NewsBoxSmallImageTitle.createFromSummariesAndTitle(articleDetail.relatedArticles.take(5), uiResourceService.fetchUIResources(ResourceTemplateArgs.default()).relatedArticlesTitle, emptyList())
        val recommendedList = NewsBoxSmallImageTitle.createFromSummariesAndTitle(articleDetail.recommendations.take(5), uiResourceService.fetchUIResources(ResourceTemplateArgs.default()).recommendationsTitle, emptyList())
        val topReadList = NewsBoxSmallImageTitle.createFromSummariesAndTitle(topReadNews?.summaries?.take(3) ?: emptyList(), uiResourceService.fetchUIResources(ResourceTemplateArgs.default()).topRead, emptyList())
        val partnersList = NewsBoxPartners.createFromArticlesAndTitle(partners?.summaries?.take(10) ?: emptyList(), uiResourceService.fetchUIResources(ResourceTemplateArgs.default()).partnersNewsTitle)
        val otherNewsList = NewsBoxSmallImageTitle.createFromSummariesAndTitle(otherNews?.summaries?.take(10) ?: emptyList(), uiResourceService.fetchUIResources(ResourceTemplateArgs.default()).otherNewsTitle, emptyList())
        val newsTickers = newsTickerRepository.getNewsTickers()

        val newState = oldState.copy(
            error = null,
            loading = false,
            articleDetail = articleDetail,
            generalSourcesGeneral = general,
            relatedArticles = articlesList,
            recommendations = recommendedList,
            topRead = topReadList,
            latestNews = latestNews,
            otherNews = otherNewsList,
            partners = partnersList,
            relatedVideos = articleDetail.relatedVideos,
            adUnits = adsTask,
            newsTickers = newsTickers
            )
        _uiState.value = newState
    }

    private var loadStarted = false

    /**
     * Tracking calls articleIds[page], so page must stay within the ID list.
     */
    fun load(page: Int, isCurrentPageFlow: Flow<Boolean>) {
        // The pager keeps this view model while its page leaves and re-enters composition: load
        // (and register the reload and tracking collectors) once, not each time the page shows.
        if (loadStarted) return
        loadStarted = true
        viewModelScope.launch {
            listenForReload(page)
            internalLoad(page)
            // A view is tracked each time the page becomes current, error-free and not loading,
            // not on every state change while it stays so.
            combine(isCurrentPageFlow, _uiState) { isCurrentPage, uiState ->
                (uiState.error == null &&
                        isCurrentPage &&
                        uiState.loading == false)
            }.distinctUntilChanged()
            .filter { it }
            .onEach {
                val articleDetail = _uiState.value.articleDetail
                val title = articleDetail?.title ?: emptyUrl()
                val url = articleDetail?.url ?: emptyUrl()
                trackArticleView(page, url, title)
                // The first image is tracked only when the video list is present and empty; a null
                // list skips image tracking.
                if (articleDetail != null && articleDetail.videos?.isEmpty() == true) {
                    openImage(articleDetail.images.firstOrNull()?.filename ?: emptyUrl())
                }
            }.launchIn(viewModelScope)
        }
    }

    fun onAuthorClick(author: Author) {
        viewModelScope.launch {
            // Every "[author_id]" placeholder in the configured author URL is replaced with this
            // author's ID.
            val url = generalSourcesService.getGeneralSources().general.articlesOfAuthor.replace("[author_id]", author.authorId)
            _events.emit(ArticleEvent.OpenUrl(url))
        }
    }

    fun onPullToRefresh(page: Int) {
        viewModelScope.launch {
            // Uses a separate indicator flag, so pull-to-refresh does not set loading;
            // internalLoad still clears loading on success or failure.
            _uiState.value = _uiState.value.copy(shouldDisplaySwipeToRefreshIndicator = true)
            internalLoad(page)
            _uiState.value = _uiState.value.copy(shouldDisplaySwipeToRefreshIndicator = false)
        }
    }

    fun onVideoClick(file: String) {
        viewModelScope.launch {
            _events.emit(ArticleEvent.OpenLink(file))
        }
    }

    fun openImage(imageUrl: String) {
        val articleUrl = _uiState.value.articleDetail?.url
            ?: return

        // The tracked value is the article URL plus the image's last path segment: for article URL
        // A and image "x/y/pic.jpg" it is "A/pic.jpg"; an image path with no slash is used whole.
        // Nothing is tracked before an article is loaded.
        val id = imageUrl.substringAfterLast("/")
        val value = "$articleUrl/$id"
        trackingService.trackImageView(value)
    }

    fun trackVideoPlay() {
        // union returns a set, so a video equal to one in both lists appears once; if the
        // article's video list is null, no match is found and the media ID and title are sent
        // without a matching video.
        val videos = sharedUiState.value.articleDetail?.videos?.union(sharedUiState.value.relatedVideos ?: emptyList())
        val newValue = videos?.filter { it.file == videoUrl.value }?.firstOrNull()
        val articleUrl = _uiState.value.articleDetail?.url
            ?: return

        // Built the same way as in openImage, from the last path segment of the selected video
        // URL.
        val id = videoUrl.value.substringAfterLast("/")
        val value = "$articleUrl/$id"
        trackingService.trackVideoView(value, newValue?.mediaId.toString(), newValue?.title ?: emptyUrl() )
    }

    fun updateVideoUrl(newValue: String) = viewModelScope.launch {
        // first() on a StateFlow returns its current value, so an unchanged URL is not emitted
        // again.
        if (videoUrl.first() == newValue) {
            return@launch
        }
        videoUrl.emit(newValue)
    }

    override fun onCleared() {
        contentReloadService.unregister(this)
        super.onCleared()
    }

    /**
     * Carries one-time UI actions (errors, opening URLs and links) that should not be replayed to
     * new collectors.
     */
    private val _events = MutableSharedFlow<ArticleEvent>()
    fun getEvents(): Flow<ArticleEvent> = _events

    /**
     * Exposes _uiState through viewModelScope, starting as configured by sharingStarted and
     * showing the default state until sharing begins.
     */
    private val sharedUiState = _uiState
        .stateIn(viewModelScope,
            sharingStarted,
            ArticleUiState.defaultState())

    fun getUiStateFlow(): StateFlow<ArticleUiState> = sharedUiState
}
