package app.dispatch

import android.content.Context
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NotificationPayload

/**
 * Holds the one notification payload that waits for the homepage to open its article.
 */
interface NotificationDispatchService {
    val payload: NotificationPayload?
    fun dispatch(payload: NotificationPayload)
    fun clear()
}

class NotificationDispatchServiceImpl(context: Context) : NotificationDispatchService {
    override var payload: NotificationPayload? = null
        private set

    override fun dispatch(payload: NotificationPayload) {
        this.payload = payload
    }

    override fun clear() {
        payload = null
    }
}
