/*
 * Keeps shared flows active for five seconds after their last subscriber leaves.
 */
package app.ui.util

import kotlinx.coroutines.flow.SharingStarted
import kotlin.time.Duration.Companion.seconds

val sharingStarted = SharingStarted.WhileSubscribed(
    5.seconds.inWholeMilliseconds
)
