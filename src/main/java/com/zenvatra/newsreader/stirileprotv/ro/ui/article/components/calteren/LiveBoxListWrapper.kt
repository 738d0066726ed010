package com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.calteren

/**
 * Wraps the live boxes of an article for the body renderer.
 */
class LiveBoxListWrapper<T>(val items: List<T>)
