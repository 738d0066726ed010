package app.di2

import h9.C_2
import h9.Q_2

/**
 * Each getter returns whatever Q_2 hands back; nothing is created or cached here.
 */
object DispatcherProvider {
    fun getIoDispatcher(): C_2 {
        return Q_2.b()
    }

    fun getDefaultDispatcher(): C_2 {
        return Q_2.c()
    }
}
