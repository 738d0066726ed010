package entrypoints

import app.dispatch.NotificationDispatchService

/**
 * Read with EntryPoints.get from the application; the app component implements it.
 */
interface NotificationDispatchEntryPoint {
    fun analytics(): NotificationDispatchService
}
