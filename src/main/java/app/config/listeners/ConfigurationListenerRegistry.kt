/*
 * Declares a registry through which listeners subscribe to and unsubscribe from Configuration
 * updates.
 */
package app.config.listeners

import android.content.res.Configuration
import androidx.core.util.Consumer as Listener

interface ConfigurationListenerRegistry {

    fun addConfigurationListener(listener: Listener<Configuration>)

    fun removeConfigurationListener(listener: Listener<Configuration>)
}
