/*
 * Receives Firebase Cloud Messaging data messages and turns each into a high-priority system
 * notification that opens MainActivity with the article id as an extra. onMessageReceived reads
 * title, body and article_id from the data map and hands them to showNotification. That method
 * builds a back-stack pending intent and a notification on the default channel, and posts it only
 * when POST_NOTIFICATIONS is granted.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.notifications

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.MainActivity
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FCMNotificationService: FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val data = message.data

        // Missing keys fall back to emptyUrl(), and a notification is still shown.
        val title = data["title"] ?: emptyUrl()
        val body = data["body"] ?: emptyUrl()
        val updatedArticleId = data["article_id"] ?: emptyUrl()

        showNotification(title, body, updatedArticleId)
    }

    private fun showNotification(title: String, message: String, articleId: String) {

        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("article_id", articleId)
        }
        // addNextIntentWithParentStack places MainActivity's declared parents beneath it so Back
        // stays in the app. Request code 0 with FLAG_UPDATE_CURRENT makes every notification share
        // one PendingIntent, whose extras are replaced by the latest article id.
        val pendingIntent = TaskStackBuilder.create(this).run {
            addNextIntentWithParentStack(intent)
            getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        val notification = NotificationCompat.Builder(this, this.applicationContext.getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.ic_notifications)
            .setContentTitle(title)
            .setContentIntent(pendingIntent)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        // Without the permission the built notification is dropped and nothing is retried.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // Using the article id's hash as the notification id means a later message for the same
        // article replaces the earlier notification, and messages lacking an id all share one
        // slot.
        NotificationManagerCompat.from(this.applicationContext).notify(articleId.hashCode(), notification)
    }
}
