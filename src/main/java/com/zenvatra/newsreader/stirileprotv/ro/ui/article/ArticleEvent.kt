/*
 * Closed set of article screen events: an error, a URL or link to open, or Dismiss.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.article

sealed class ArticleEvent {
    class ErrorEvent(val error: Exception): ArticleEvent()
    class OpenUrl(val url: String): ArticleEvent()
    class OpenLink(val link: String): ArticleEvent()
    object Dismiss: ArticleEvent()
}
