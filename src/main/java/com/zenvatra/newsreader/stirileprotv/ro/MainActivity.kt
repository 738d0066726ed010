/*
 * Hosts the Compose content and connects it to platform services. On creation it registers two
 * injected services as lifecycle observers, starts the ads SDK, sets a window flag and creates the
 * notification channel. It then routes any article id from the launching intent to the
 * notification dispatcher and sets the content. Later intents go through the same routing in
 * onNewIntent. Notification permission results are saved as a user preference and mirrored by
 * joining or leaving the general messaging topic.
 */
package com.zenvatra.newsreader.stirileprotv.ro

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.di.ComposableSingletons
import app.dispatch.NotificationDispatchService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload.ContentReloadService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceService
import app.ui.util.buildResourceUri
import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NotificationPayload
import com.google.android.gms.ads.MobileAds
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class MainActivity : BaseActivity() {
    @Inject
    lateinit var connectivityService: ConnectivityService

    @Inject
    lateinit var userPreferenceService: UserPreferenceService

    @Inject
    lateinit var contentReloadService: ContentReloadService

    @Inject
    lateinit var notificationDispatchService: NotificationDispatchService

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; the callback passes this activity to onPermissionResult.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean -> onPermissionResult(this, granted) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // The casts throw ClassCastException if either service does not implement
        // DefaultLifecycleObserver; once added, the services receive this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(connectivityService as DefaultLifecycleObserver)
        lifecycle.addObserver(contentReloadService as DefaultLifecycleObserver)

        initializeAds()
        configureWindowFlags()
        createNotificationChannel()
        handleIntent(intent)

        setupPrivacyConsent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes exactly the two additions made in onCreate.
        lifecycle.removeObserver(connectivityService as DefaultLifecycleObserver)
        lifecycle.removeObserver(contentReloadService as DefaultLifecycleObserver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Routes a new intent the same way as the one this activity was created with.
        handleIntent(intent)
    }

    private fun initializeAds() {
        MobileAds.initialize(this)
    }

    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26, so nothing is created on older versions. The same
        // string serves as both id and visible name. Creating a channel whose id already exists
        // does not change its importance or sound, so edits here apply only where no channel with
        // that id exists yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    getString(R.string.default_notification_channel_id),
                    getString(R.string.default_notification_channel_id),
                    NotificationManager.IMPORTANCE_HIGH,
                )
            val audioAttributes =
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            channel.setSound(this.buildResourceUri(), audioAttributes)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun configureWindowFlags() {
        // Passing the same value as flags and mask sets only the hardware acceleration bit and
        // leaves other window flags unchanged.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
        )
    }

    private fun handleIntent(intent: Intent) {
        // Only intents carrying an article_id extra are dispatched; other launches pass through
        // without a payload.
        if (intent.hasExtra("article_id")) {
            // An extra that is present but null falls back to emptyUrl(), so the payload never gets
            // a null id.
            val articleId = intent.getStringExtra("article_id") ?: emptyUrl()
            notificationDispatchService.dispatch(NotificationPayload(articleId))
        }
    }

    private fun setupPrivacyConsent() {
        // Sets the activity's Compose content
        setContent(null, ComposableSingletons.lambda2)
    }

    /**
     * Public entry point. It asks only on API 33 and above, and only while the permission is not
     * granted, so when it is already granted no result arrives and no preference is saved.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private companion object {
        private fun onPermissionResult(
            activity: MainActivity,
            granted: Boolean,
        ) {
            // The coroutine runs on the IO dispatcher in the activity's lifecycleScope, so it is
            // cancelled if the activity is destroyed first.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                if (granted) {
                    activity.userPreferenceService.saveNotificationsEnabled(true)
                    Firebase.messaging.subscribeToTopic("general")
                } else {
                    activity.userPreferenceService.saveNotificationsEnabled(false)
                    Firebase.messaging.unsubscribeFromTopic("general")
                }
            }
        }
    }
}
