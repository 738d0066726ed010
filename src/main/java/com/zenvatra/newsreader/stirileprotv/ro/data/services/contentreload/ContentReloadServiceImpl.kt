package com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zenvatra.newsreader.stirileprotv.ro.data.services.eventsubscriber.ContentItem
import com.zenvatra.newsreader.stirileprotv.ro.data.services.eventsubscriber.ContentResult
import com.zenvatra.newsreader.stirileprotv.ro.data.services.eventsubscriber.EventSubscriberService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceService
import com.zenvatra.newsreader.stirileprotv.ro.utils.secondsToMillis
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentReloadServiceImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPreferenceService: UserPreferenceService,
    private val eventSubscriberService: EventSubscriberService
) : ContentReloadService, DefaultLifecycleObserver {
    /**
     * True only between onCreate and the first onResume.
     */
    private var resumeSkipped: Boolean = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The first resume right after creation skips the reload check.
        resumeSkipped = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (resumeSkipped) {
            resumeSkipped = false
            return
        }
        // Only resumes after a pause reach this, so the last paused time compares against the
        // pause written by onPause.
        owner.lifecycle.coroutineScope.launch {
            withContext(ioDispatcher) {
                val currentTime = System.currentTimeMillis()
                // 10 * 60 seconds is 600,000 ms. A pause at t followed by a resume at t + 9
                // minutes keeps all subscriptions; a resume at t + 10 minutes or later drops them.
                val minimumTimeBeforeUnsubscribe = secondsToMillis(10 * 60L)
                val lastPausedTime = userPreferenceService.getLastPausedTime()
                val timeSinceLastPaused = currentTime - lastPausedTime
                if (timeSinceLastPaused >= minimumTimeBeforeUnsubscribe) {
                    unsubscribeAll()
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        owner.lifecycle.coroutineScope.launch {
            withContext(ioDispatcher) {
                // Records when the app left the foreground, for onResume to compare against.
                userPreferenceService.setLastPausedTime(System.currentTimeMillis())
            }
        }
    }

    override fun unsubscribeAll() {
        eventSubscriberService.unsubscribeAll()
    }

    override fun subscribe(subscriber: Any) {
        eventSubscriberService.subscribe(subscriber)
    }

    override fun unsubscribe(subscriber: Any) {
        eventSubscriberService.unsubscribe(subscriber)
    }

    override suspend fun fetchContent(): ContentResult<ContentItem> {
        return eventSubscriberService.fetchContent()
    }
}
