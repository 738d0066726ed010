package com.zenvatra.newsreader.stirileprotv.ro.data.models

/**
 * Payload of a notification, identifying the article it refers to.
 */
data class NotificationPayload(
    val articleId: String
)
