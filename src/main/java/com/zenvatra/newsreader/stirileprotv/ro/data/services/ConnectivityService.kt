/*
 * Declares connectivity operations: a StateFlow of connectivity state that may hold null, error
 * reporting, two suspending connection checks and a call to mark online.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services

import com.zenvatra.newsreader.stirileprotv.ro.data.services.connectivity.ConnectivityState
import kotlinx.coroutines.flow.StateFlow

interface ConnectivityService {
    suspend fun observeConnectivity(): StateFlow<ConnectivityState?>
    fun onError(exception: Exception)
    suspend fun isInternetConnected(): Boolean
    suspend fun checkConnectivity(): Boolean
    fun markOnline()
}
