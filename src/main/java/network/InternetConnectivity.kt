package network

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings
import io.reactivex.Observable
import java.net.URL

/**
 * Internet reachability, probed every few seconds. When the API base-URL setting (system property
 * newsapi.baseUrl) is given, the probe asks that server's /generate_204; otherwise the library's
 * default probe runs. Read at each use, so every new connectivity service follows the setting.
 */
val internetConnectivityObservable: Observable<Boolean>
    get() {
        val baseUrl = System.getProperty("newsapi.baseUrl") ?: return ReactiveNetwork.observeInternetConnectivity()
        val url = URL(baseUrl)
        val port = if (url.port != -1) url.port else url.defaultPort
        val settings = InternetObservingSettings.builder()
            .host("${url.protocol}://${url.host}:$port/generate_204")
            .port(port)
            .build()
        return ReactiveNetwork.observeInternetConnectivity(settings)
    }
