/*
 * Tracks internet reachability by subscribing, at construction, to a shared Rx observable and
 * mirroring each emission into a StateFlow and a plain Boolean flag. Emissions are observed on the
 * Android main thread, so both are written there. When an online emission follows a recorded
 * offline state, a content reload is requested before the state is updated. The subscription lasts
 * until onDestroy disposes it, which happens only if the instance is registered as a lifecycle
 * observer.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.services.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService as ConnectivityMonitor
import com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload.ContentReloadService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import network.internetConnectivityObservable
import java.net.UnknownHostException

class ConnectivityServiceImpl(
    private val context: Context,
    private val contentReloadService: ContentReloadService
) : ConnectivityMonitor, DefaultLifecycleObserver {
    private var internetConnected: Boolean = false
    /**
     * Starts null, meaning nothing has been emitted yet; a null previous state never triggers a
     * reload, so the first emission, online or not, only records the state.
     */
    private val connectivityState = MutableStateFlow<ConnectivityState?>(null)

    private val internetSubscription: Disposable

    init {
        internetSubscription = internetConnectivityObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { online ->
                // Reload content only when coming back online from a known offline state
                val last = connectivityState.value
                // For example, offline followed by online reloads once; null followed by online,
                // or online followed by online, does not.
                if (online && last != null && !last.isConnected) {
                    contentReloadService.reloadContent()
                }
                // Written after the reload check because the check reads the previous value;
                // updating first would make last always match online and no reload would ever
                // happen.
                connectivityState.value = ConnectivityState(online)
                internetConnected = online
            }
    }

    override suspend fun observeConnectivity(): StateFlow<ConnectivityState?> {
        return connectivityState
    }

    /**
     * Only UnknownHostException has an effect: it marks the StateFlow offline without touching
     * internetConnected, so the two can disagree until the next emission, and a later online
     * emission then triggers a reload.
     */
    override fun onError(exception: Exception) {
        when (exception) {
            is UnknownHostException -> connectivityState.value = ConnectivityState(false)
        }
    }

    /**
     * Returns the cached flag set by emissions or markOnline, not a fresh system query.
     */
    override suspend fun isInternetConnected(): Boolean {
        return internetConnected
    }

    override suspend fun checkConnectivity(): Boolean {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // On API 23 and up this is true only when an active network exists and reports a Wi-Fi
        // transport, so a cellular-only connection yields false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network =
                connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

        } else {
            // Older APIs read the Wi-Fi network info directly, so here too only a connected Wi-Fi
            // network counts.
            val netInfo =
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) ?: return false

            netInfo.isConnected
        }
    }

    /**
     * Sets only the Boolean flag; the StateFlow and the reload check are not affected.
     */
    override fun markOnline() {
        internetConnected = true
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // After disposal neither the flag nor the StateFlow receives further emissions.
        internetSubscription.dispose()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }
}
