/*
 * Front end of the tracking SDK that queues all event work onto one scheduled executor. The
 * reporting methods hand events or active-time updates to the repository on that executor. A
 * periodic SendTask runs after a fixed initial delay and then at every dispatchPeriod. It is
 * rescheduled whenever the configuration's dispatch listener fires.
 */
package io.piano.android.altetra

import com.squareup.moshi.Moshi
import io.piano.android.altetra.model.Event
import io.piano.android.altetra.model.EventStatus
import tracking.AdvertisingIdProvider
import tracking.CxApi
import tracking.ErrorParser
import tracking.EventRepository
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class AltetraSdk internal constructor(
    private val executor: ScheduledExecutorService,
    val configuration: AltetraConfiguration,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val userProvider: UserProvider,
    private val cxApi: CxApi,
    private val errorParser: ErrorParser,
    private val moshi: Moshi,
    private val eventRepository: EventRepository,
    private val sendTask: SendTask
) {

    private var scheduledSend: ScheduledFuture<*>? = null

    /**
     * The listener is installed before the first schedule so that later period changes replace the
     * running job.
     */
    init {
        configuration.dispatchListener = { scheduleSending() }
        scheduleSending()
    }

    fun sendPending() {
        executor.execute(sendTask)
    }

    private fun scheduleSending() {
        // Passing false lets a send already in progress finish; only the future runs are dropped.
        scheduledSend?.let { it.cancel(false) }
        // With the ten-second initial delay and a period of 60000, the first send runs at 10 s.
        // Each later send starts 60 s after the previous one ends.
        val future = executor.scheduleWithFixedDelay(
            sendTask,
            DEFAULT_TIMEOUT, configuration.dispatchPeriod,
            TimeUnit.MILLISECONDS
        )
        scheduledSend = future
    }

    /**
     * Report events in background thread
     */
    fun reportEvents(vararg events: Event) {
        executor.execute { applyEvents(this, events) }
    }

    /**
     * Report active time of event in background thread
     */
    fun reportActiveTime(
        eventId: String, activeTime: Long = 0
    ) {
        executor.execute { applyActiveTime(this, eventId, activeTime) }
    }

    interface EventStatusListener {

        fun onStatuses(statuses: List<EventStatus>)
    }

    companion object {

        private val DEFAULT_TIMEOUT = TimeUnit.SECONDS.toMillis(10)

        /**
         * Returns URL for content.
         *
         * @param contentId Content ID
         */
        fun buildContentUrl(siteId: String, contentId: String): String {
            return String.format("https://%s.content.id/%s", siteId, contentId)
        }

        /**
         * Returns AltetraSdk instance
         */
        val instance: AltetraSdk
            get() = DependenciesProvider.getInstance().altetraSdk

        /**
         * Runs on the executor thread, so repository writes stay off the caller's thread.
         */
        private fun applyEvents(sdk: AltetraSdk, events: Array<out Event?>) {
            sdk.eventRepository.addEvents(events)
            if (sdk.configuration.isDebugEnabled) {
                sdk.sendPending()
            }
        }

        private fun applyActiveTime(
            sdk: AltetraSdk, eventId: String, activeTime: Long
        ) {
            sdk.eventRepository.updateActiveTime(eventId, activeTime)
        }
    }
}
