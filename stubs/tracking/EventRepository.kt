// Stand-in for the tracking SDK's event store: an in-memory queue, emptied by SendTask.
package tracking

import io.piano.android.altetra.model.Event

class EventRepository {
    private val events = mutableListOf<Event>()
    private val activeTimes = mutableMapOf<String, Long>()

    @Synchronized
    fun addEvents(events: Array<out Event?>) {
        this.events += events.filterNotNull()
    }

    @Synchronized
    fun updateActiveTime(eventId: String, activeTime: Long) {
        if (events.any { it.eventId == eventId }) activeTimes[eventId] = activeTime
    }

    @Synchronized
    fun takeAll(): List<Event> = events.toList().also {
        events.clear()
        activeTimes.clear()
    }
}
