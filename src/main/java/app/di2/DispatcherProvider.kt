package app.di2

import kotlinx.coroutines.CoroutineDispatcher as C_2
import kotlinx.coroutines.Dispatchers as Q_2

/**
 * Each getter returns whatever Q_2 hands back; nothing is created or cached here.
 */
object DispatcherProvider {
    fun getIoDispatcher(): C_2 {
        return Q_2.IO
    }

    fun getDefaultDispatcher(): C_2 {
        return Q_2.Default
    }
}
