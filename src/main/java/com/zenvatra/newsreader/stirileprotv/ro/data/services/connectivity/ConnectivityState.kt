/*
 * Wraps one connected flag; as a data class, two states with equal flags compare equal.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.connectivity

data class ConnectivityState(val isConnected: Boolean)
