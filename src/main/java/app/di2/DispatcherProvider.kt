package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Each getter returns whatever Dispatchers hands back; nothing is created or cached here.
 */
object DispatcherProvider {
    fun getIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    fun getDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }
}
