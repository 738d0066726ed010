package app.config.listeners

import pool.Listener

interface IntegerListenerRegistry {

    /**
     * Listeners take Int?, so they must handle a null value.
     */
    fun addIntegerListener(listener: Listener<Int?>)

    fun removeIntegerListener(listener: Listener<Int?>)
}
