// Stand-in for the tracking SDK's send task: each run drops the queued events; nothing is sent.
package io.piano.android.altetra

import tracking.EventRepository

class SendTask(private val eventRepository: EventRepository) : Runnable {

    override fun run() {
        eventRepository.takeAll()
    }
}
