package com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload

import kotlinx.coroutines.flow.StateFlow

interface ContentReloadService {
    fun reloadContent()
    fun register(subscriber: Any)
    fun unregister(subscriber: Any)
    fun getReloadFlow(): StateFlow<ReloadEvent>
}

/**
 * A plain class, not a data class: a StateFlow drops a value equal to the last one, and every
 * reload must reach its subscribers.
 */
class ReloadEvent(private val targets: Set<Any>) {
    fun shouldReload(subscriber: Any) = subscriber in targets
}
