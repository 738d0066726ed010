/*
 * Base for main-thread coroutine dispatchers that also support delays; its immediate form must
 * also be a MainDispatcher.
 */
package app.coroutines

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {
    abstract override val immediate: MainDispatcher
}
