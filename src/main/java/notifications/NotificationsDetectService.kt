/*
 * Reports whether the user allows this app's notifications; the implementation asks
 * NotificationManagerCompat, built from its Context, on each call.
 */
package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

interface NotificationsDetectService {
    fun checkNotificationsEnabled(): Boolean
}

class NotificationsDetectServiceImpl(private val context: Context) : NotificationsDetectService {
    override fun checkNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
