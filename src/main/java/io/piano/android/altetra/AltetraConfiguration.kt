/*
 * Holds mutable settings and runtime state for the tracking SDK, such as the tracking and debug
 * switches, the send period, network status and consent. AltetraSdk installs dispatchListener so
 * that it can reschedule sending.
 */
package io.piano.android.altetra

import io.piano.android.altetra.model.ConsentSettings
import kotlin.properties.ObservableProperty
import tracking.ConfigProvider
import tracking.DefaultValues

class AltetraConfiguration internal constructor() {

    /**
     * When set, reported events are sent right away
     */
    var isDebugEnabled: Boolean = false

    var isTrackingEnabled: Boolean = true

    var configProvider: ConfigProvider = DefaultConfigProvider()

    /**
     * Delegated to DispatchPeriodProperty and starts from the library default, which AltetraSdk
     * reads as milliseconds.
     */
    var dispatchPeriod: Long by DispatchPeriodProperty(DefaultValues.dispatchPeriod(), this)

    var lastSendTime: Long = DefaultValues.lastSendTime()

    var networkStatus: NetworkStatus = NetworkStatus.NONE

    var consentSettings: ConsentSettings = ConsentSettings()

    var activeTime: Long = 0L

    var dispatchListener: ((interval: Long) -> Unit)? = null

    /**
     * Appends a random integer below one billion to the given number. For example, 1700 with a
     * random draw of 0.5 gives 1700500000000.
     */
    var randomIdProvider: (Long) -> String = { "${it}${(1e9 * Math.random()).toInt()}" }

    private class DefaultConfigProvider : ConfigProvider {

        override fun getApiKey(): String = ""

        override fun getUsername(): String = ""

        override fun getPersistentId(): String = ""
    }

    enum class NetworkStatus {
        NONE,
        GPRS,
        MOBILE,
        WIFI
    }

    private class DispatchPeriodProperty(
        initialValue: Long,
        private val configuration: AltetraConfiguration
    ) : ObservableProperty<Long>(initialValue)
}
