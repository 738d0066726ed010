/*
 * Lets code that asks for the app's MainDispatcher run coroutines on one Android Handler's thread.
 * The class adds no scheduling logic of its own: dispatching, delayed resumes and timeouts are all
 * answered by the wrapped HandlerDispatcher. The only state it keeps is that dispatcher and the
 * wrapper for its immediate form.
 */
package app.coroutines

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * The [MainDispatcher] of a [Handler]: each call goes to kotlinx-coroutines-android's dispatcher
 * for the same handler.
 */
@OptIn(InternalCoroutinesApi::class)
internal class HandlerContext private constructor(
    private val dispatcher: HandlerDispatcher
) : MainDispatcher() {
    constructor(handler: Handler, name: String? = null) : this(handler.asCoroutineDispatcher(name))

    /**
     * The identity check ends the eager construction: the immediate dispatcher is wrapped once,
     * and because its own immediate is itself, that second wrapper returns itself instead of
     * building a third.
     */
    override val immediate: MainDispatcher =
        if (dispatcher.immediate === dispatcher) this else HandlerContext(dispatcher.immediate)

    /**
     * For the immediate form, the wrapped dispatcher reports no dispatch needed when the caller is
     * already on the handler's looper, so the block runs in place.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
        dispatcher.scheduleResumeAfterDelay(timeMillis, continuation)

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        dispatcher.invokeOnTimeout(timeMillis, block, context)

    override fun toString(): String = dispatcher.toString()
}
