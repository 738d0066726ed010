/*
 * Builds Android Handlers and wraps them as coroutine main dispatchers. The shared mainDispatcher
 * is built once, eagerly, from an async Handler on the main Looper. createHandler chooses how to
 * get asynchrony for each API level, and createHandlerDispatcher can wrap any Handler.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerDispatchers {

    @JvmField
    val mainDispatcher: MainDispatcher? = try {
        // Any failure while building leaves mainDispatcher null instead of failing class
        // initialization, including a reflection error that createHandler does not catch.
        createHandlerDispatcher(createHandler(Looper.getMainLooper(), true))
    } catch (throwable: Throwable) {
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // API 28 and later use the static createAsync factory, called by reflection. Older
            // levels reflect on the three-argument constructor with async set to true, and fall
            // back to a plain Handler only when that constructor is missing.
            if (Build.VERSION.SDK_INT >= 28) {
                val methodName = "createAsync"
                val parameterType = Looper::class.java
                val factory = Handler::class.java.getDeclaredMethod(methodName, parameterType)
                factory.invoke(null, looper) as Handler
            } else {
                try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        .newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }

    @JvmStatic
    fun createHandlerDispatcher(handler: Handler, name: String? = null): MainDispatcher {
        return HandlerContext(handler, name)
    }
}
