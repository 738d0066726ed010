/*
 * Pager state holding the current article id, the box article ids and the tutorial flag;
 * defaultState() uses emptyUrl(), an empty list and false.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.pager

import app.ui.util.emptyUrl

data class ArticlePagerUiState(
    val articleId: String,
    val boxArticleIds: List<String>,
    val shouldDisplayTutorial: Boolean,
) {
    companion object {
        fun defaultState() = ArticlePagerUiState(emptyUrl(), emptyList(), false)
    }
}
