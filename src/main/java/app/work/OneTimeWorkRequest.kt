/*
 * Defines a one-time work request and its builder on top of the generic ArticleInfoKt base, which
 * receives the builder's id, work spec and tags.
 */
package app.work

import android.os.Build
import androidx.work.ListenableWorker
import androidx.work.OverwritingInputMerger

class OneTimeWorkRequest(builder: Builder) : ArticleInfoKt(
    builder.getId(), builder.getWorkSpec(), builder.getTags()
) {
    class Builder(workerClass: Class<out ListenableWorker>) :
        ArticleInfoKt.Builder<Builder, OneTimeWorkRequest>(workerClass) {
        override fun thisObject(): Builder {
            return this
        }

        public override fun build(): OneTimeWorkRequest {
            // Throws IllegalArgumentException on API 23 and above when backoff criteria are
            // combined with a device-idle constraint.
            if (isBackoffCriteriaSet() && Build.VERSION.SDK_INT >= 23 && getWorkSpec().constraints.requiresDeviceIdle()) {
                throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
            }
            return OneTimeWorkRequest(this)
        }

        init {
            // Every builder starts with an overwriting input merger, set before any caller
            // configuration.
            getWorkSpec().inputMergerClassName =
                OverwritingInputMerger::class.java.name
        }
    }

    companion object {
        @JvmStatic
        fun create(workerClass: Class<out ListenableWorker>): OneTimeWorkRequest {
            return Builder(workerClass).buildRequest()
        }
    }
}
