/*
 * Holds everything the article screen shows as one immutable snapshot: loading and refresh flags,
 * an error, the article detail, several optional news boxes, related videos, ad units, font size,
 * offline mode, news tickers and the current ArticleEvent. Being a data class, it gets copy() for
 * building a changed state.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article

import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBox
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AdUnit
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleDetail
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleVideo
import com.zenvatra.newsreader.stirileprotv.ro.data.models.GeneralSourcesGeneral
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsTicker

/**
 * Every nullable field starts as null in defaultState, except relatedVideos, which starts as an
 * empty list.
 */
data class ArticleUiState(
    val error: Exception?,
    val loading: Boolean,
    val shouldDisplaySwipeToRefreshIndicator: Boolean,
    val articleDetail: ArticleDetail?,
    val generalSourcesGeneral: GeneralSourcesGeneral,
    val relatedArticles: NewsBox?,
    val recommendations: NewsBox?,
    val topRead: NewsBox?,
    val latestNews: NewsBox?,
    val otherNews: NewsBox?,
    val event: ArticleEvent,
    val partners: NewsBox?,
    val relatedVideos: List<ArticleVideo>?,
    val adUnits: List<AdUnit>,
    val appFontSize: AppFontSize,
    val isInOfflineMode: Boolean,
    val newsTickers: List<NewsTicker>
) {
    companion object {
        /**
         * Starting state with loading set to true and no error or article; event is Dismiss, lists
         * are empty, and sources and font size come from their own default() factories.
         */
        fun defaultState() = ArticleUiState(
            error = null,
            loading = true,
            shouldDisplaySwipeToRefreshIndicator = false,
            articleDetail = null,
            generalSourcesGeneral = GeneralSourcesGeneral.default(),
            relatedArticles = null,
            recommendations = null,
            topRead = null,
            latestNews = null,
            otherNews = null,
            event = ArticleEvent.Dismiss,
            partners = null,
            relatedVideos = emptyList(),
            adUnits = emptyList(),
            appFontSize = AppFontSize.default(),
            isInOfflineMode = false,
            newsTickers = emptyList()
        )
    }
}
