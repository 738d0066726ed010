package com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import clock.SystemClock
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceService
import com.zenvatra.newsreader.stirileprotv.ro.utils.secondsToMillis
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentReloadServiceImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPreferenceService: UserPreferenceService,
    private val clock: SystemClock
) : ContentReloadService, DefaultLifecycleObserver {
    private val subscribers: MutableSet<Any> = java.util.Collections.synchronizedSet(mutableSetOf())

    /**
     * Holds a value from the start, so collectors get one at once; each reload emits a new event.
     */
    private val reloadFlow = MutableStateFlow(ReloadEvent(emptySet()))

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
                val currentTime = clock.currentTimeMillis()
                // 10 * 60 seconds is 600,000 ms. A pause at t followed by a resume at t + 9
                // minutes reloads nothing; a resume at t + 10 minutes or later reloads every subscriber.
                val minimumTimeBeforeUnsubscribe = secondsToMillis(10 * 60L)
                val lastPausedTime = userPreferenceService.getBackgroundEnterTimestamp()
                val timeSinceLastPaused = currentTime - lastPausedTime
                if (timeSinceLastPaused >= minimumTimeBeforeUnsubscribe) {
                    reloadContent()
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        owner.lifecycle.coroutineScope.launch {
            withContext(ioDispatcher) {
                // Records when the app left the foreground, for onResume to compare against.
                userPreferenceService.saveBackgroundEnterTimestamp(clock.currentTimeMillis())
            }
        }
    }

    override fun reloadContent() {
        reloadFlow.value = ReloadEvent(synchronized(subscribers) { subscribers.toSet() })
    }

    override fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    override fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    override fun getReloadFlow(): StateFlow<ReloadEvent> = reloadFlow
}
