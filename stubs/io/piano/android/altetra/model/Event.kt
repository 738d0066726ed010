// Stand-in for the tracking SDK's event types: an event carries its id; statuses are only named.
package io.piano.android.altetra.model

abstract class Event {
    abstract val eventId: String?
}

class EventStatus
