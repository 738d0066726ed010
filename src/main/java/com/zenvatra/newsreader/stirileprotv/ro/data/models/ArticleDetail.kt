/*
 * Turns an ArticleDetailResponse, whose scalar fields may be null, into an ArticleDetail with no
 * null fields. Missing strings take the emptyUrl() value and missing numbers take 0. Each nested
 * list is converted element by element through the matching model's fromResponse, keeping order
 * and size.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

import app.ui.util.emptyUrl

import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxItem as LiveBox

import com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses.ArticleDetailResponse

data class ArticleDetail(
    val style: String,
    val title: String,
    val sectionName: String,
    val sectionId: Long,
    val modified: Long,
    val publishedFrom: Long,
    val source: List<String>,
    val url: String,
    val summary: String,
    val videos: List<ArticleVideo>,
    val images: List<ArticleImage>,
    val authors: List<Author>,
    val body: String,
    val relatedArticles: List<ArticleSummary>,
    val recommendations: List<ArticleSummary>,
    val relatedVideos: List<ArticleVideo>,
    val isLive: Boolean,
    val liveBoxList: List<LiveBox>
) {
    companion object {
        /**
         * The list fields are read without null checks, so the response must hold them as non-null
         * lists; an empty list there yields an empty list here.
         */
        fun fromResponse(response: ArticleDetailResponse): ArticleDetail {
            val style = response.style ?: emptyUrl()
            val title = response.title ?: emptyUrl()
            val sectionName = response.sectionName ?: emptyUrl()
            val sectionId = response.sectionId ?: 0
            // A missing id or timestamp becomes 0, so callers cannot tell an absent value from a
            // real 0; for example, a null modified gives modified = 0.
            val modified = response.modified ?: 0
            val publishedFrom = response.publishedFrom ?: 0
            // source is passed through unchanged with no default, unlike the other fields taken
            // straight from the response.
            val source = response.source
            val url = response.url ?: emptyUrl()
            val summary = response.summary ?: emptyUrl()
            // Each video gets the emptyUrl() value as its second argument; relatedVideos below is
            // built the same way.
            val videos = response.videos.map { ArticleVideo.fromResponse(it, emptyUrl()) }
            val images = response.images.map { ArticleImage.fromResponse(it) }
            val authors = response.authors.map { Author.fromResponse(it) }
            val body = response.body ?: emptyUrl()
            val relatedArticles = response.relatedArticles.map { ArticleSummary.fromResponse(it) }
            val recommendations = response.recommendations.map { ArticleSummary.fromResponse(it) }
            val relatedVideos = response.relatedVideos.map { ArticleVideo.fromResponse(it, emptyUrl()) }
            // An article built here is never live: isLive is always false and liveBoxList
            // always empty.
            val data = ArticleDetail(
                style = style,
                title = title,
                sectionName = sectionName,
                sectionId = sectionId,
                modified = modified,
                publishedFrom = publishedFrom,
                source = source,
                url = url,
                summary = summary,
                videos = videos,
                images = images,
                authors = authors,
                body = body,
                relatedArticles = relatedArticles,
                recommendations = recommendations,
                relatedVideos = relatedVideos,
                isLive = false,
                liveBoxList = listOf()
            )
            return data
        }
    }
}
