/*
 * Declares a registry for adding and removing listeners that receive nullable integer values.
 */
package app.config.listeners

import androidx.core.util.Consumer as Listener

interface IntegerListenerRegistry {

    fun addIntegerListener(listener: Listener<Int?>)

    fun removeIntegerListener(listener: Listener<Int?>)
}
