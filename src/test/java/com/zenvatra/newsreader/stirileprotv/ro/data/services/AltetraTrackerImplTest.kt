package com.zenvatra.newsreader.stirileprotv.ro.data.services

import app.ui.util.ValueHolder
import io.piano.android.altetra.AltetraSdk
import io.piano.android.altetra.DependenciesProvider
import io.piano.android.altetra.model.PageViewEvent
import java.util.concurrent.Callable
import org.junit.Assert.assertEquals
import org.junit.Test

class AltetraTrackerImplTest {

    @Test
    fun categoryViewIsReportedAsPageViewAndLoginSetsTheUser() {
        val provider = DependenciesProvider.getInstance()
        ValueHolder.setValue(null)
        val tracker = AltetraTrackerImpl()
        tracker.trackCategoryView(7)
        // reportEvents queues on the SDK executor; reading there sees the event once it is added.
        val event = provider.executor.submit(Callable { provider.eventRepository.takeAll() }).get().last() as PageViewEvent
        assertEquals("https://news.example/7", event.location)
        assertEquals("YOUR_ALTETRA_SITE_ID", event.siteId)
        assertEquals("news.example", event.eventId)
        assertEquals(
            listOf("ip" to "", "app" to "com.example.newsapp", "appv" to "44000"),
            event.customParameters.map { it.name to it.value }
        )
        tracker.login("reader", "key-1")
        assertEquals("reader", AltetraSdk.instance.configuration.configProvider.getUsername())
        assertEquals("key-1", AltetraSdk.instance.configuration.configProvider.getApiKey())
    }
}
