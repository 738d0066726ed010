/*
 * Holds the general block of a sources response as a flat set of nullable strings, one per named
 * source such as article details, search, social pages and policy pages, with no logic of its own.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.apiresponses

/**
 * Every property is nullable, so callers must handle null for any entry the response leaves out.
 */
data class GeneralSourcesGeneralResponse(
    val categories: String?,
    val articleDetails: String?,
    val readAlso: String?,
    val latestNews: String?,
    val topRead: String?,
    val partners: String?,
    val otherNews: String?,
    val otherNewsArticleDetails: String?,
    val markArticleAsRead: String?,
    val search: String?,
    val articlesOfAuthor: String?,
    val deepLink: String?,
    val images: String?,
    val appId: String?,
    val liveStream: String?,
    val facebook: String?,
    val instagram: String?,
    val twitter: String?,
    val linkedin: String?,
    val email: String?,
    val whatsapp: String?,
    val aboutUs: String?,
    val termsAndConditions: String?,
    val privacyPolicy: String?,
    val cookiePolicy: String?,
    val facebookPageId: String?,
    val categoryDetails: String?,
    val liveTransmissionUrl: String?
)
