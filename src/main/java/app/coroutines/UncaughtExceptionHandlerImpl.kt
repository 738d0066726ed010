/*
 * Coroutine exception handler that forwards coroutine failures to the platform's
 * uncaught-exception pre-handler. The reflective lookup of Thread's static getter runs only when
 * first needed, and its result is cached in a volatile field.
 */
package app.coroutines

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Passes exceptions to the thread's uncaught exception pre-handler on API 26 and 27.
 */
class UncaughtExceptionHandlerImpl : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Holding this means the lookup has not run yet. Null afterwards means the lookup failed, so
     * later calls skip reflection. Concurrent first calls may each run the lookup.
     */
    @Volatile
    private var _preHandler: Any? = this

    private fun findPreHandler(): Method? {
        val _prev = _preHandler
        if (_prev !== this) return _prev as Method?

        val result = try {
            val clazz = Thread::class.java
            val method = clazz.getDeclaredMethod("getUncaughtExceptionPreHandler")
            // A getter that is not both public and static is treated as absent.
            if (Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)) method else null
        } catch (throwable: Throwable) {
            null
        }

        _preHandler = result
        return result
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O until 28) {
            val preHandled = findPreHandler()
                ?.invoke(null)

            // A null or differently typed pre-handler means the exception is ignored. Outside that
            // API range nothing is done at all.
            if (preHandled is Thread.UncaughtExceptionHandler) {
                preHandled.uncaughtException(Thread.currentThread(), exception)
            }
        }
    }
}
