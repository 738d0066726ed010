/*
 * Base ViewModel that follows ConnectivityService updates for as long as its viewModelScope lives.
 * Each non-null update sets connected, and a connected update also looks up the device's first
 * non-loopback IPv4 address. That address is written to ValueHolder only when it differs from the
 * stored value. Subclasses can also pass an offline-unavailable error to the service.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.util.ValueHolder
import java.net.Inet4Address
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService

abstract class ConnectivityTrackerViewModel(
    private val connectivityService: ConnectivityService
) : ViewModel() {

    /**
     * Starts as true before any update arrives, and null updates leave it unchanged.
     */
    var connected: Boolean = true
        private set

    init {
        // The outer launch only starts the collection, which then runs as its own job in
        // viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            connectivityService.observeConnectivity().onEach {
                if (it == null) return@onEach
                connected = it.isConnected
                if (it.isConnected) {
                    updateStoredAddress()
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Returns the first match in interface enumeration order, or null when there is none or when
     * enumeration throws SocketException.
     */
    private fun findLocalIpv4Address(): String? {
        try {
            val interfaces = java.net.NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val addresses = interfaces.nextElement().inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.hostAddress
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return null
    }

    private fun updateStoredAddress() {
        val address = findLocalIpv4Address()
        // When no address is found, null is stored if it differs from the current value.
        if (address != ValueHolder.getValue()) {
            ValueHolder.setValue(address)
        }
    }

    /**
     * Passes an UnknownHostException with a fixed message to connectivityService.onError and
     * returns whatever onError returns.
     */
    fun reportUnavailableOffline() =
        connectivityService.onError(UnknownHostException("Triggered by feature unavailable offline"))
}
