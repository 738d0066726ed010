package com.zenvatra.newsreader.stirileprotv.ro.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityC
import app.di.AppComponent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenvatra.newsreader.stirileprotv.ro.MainActivity
import com.zenvatra.newsreader.stirileprotv.ro.data.DataGraph
import com.zenvatra.newsreader.stirileprotv.ro.data.drive
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.newsapi.NewsApiServer

/** Holds the app's DI component (built on first use, as App builds it), so the screens' entry points reach it. */
class ComponentApp : Application(), GeneratedComponentManager<Any> {
    val component by lazy { AppComponent.builder().applicationContextModule(ApplicationContextModule(this)).build() }
    override fun generatedComponent(): Any = component
}

/**
 * The news API replacement on a free port of this machine (its setup data edited per test), Firebase (analytics
 * off), and the app's DI component pointed at the server. View models come from the factory the
 * component hands an activity (what hiltViewModel() reaches); [main] is a MainActivity it injected.
 */
class AppData : ExternalResource() {
    val context = ApplicationProvider.getApplicationContext<ComponentApp>()
    private val port = ServerSocket(0).use { it.localPort }
    val origin = "http://127.0.0.1:$port"
    lateinit var main: MainActivity
    private lateinit var activity: ActivityC
    private var server: NewsApiServer? = null

    /** Builds the component; with [serve] false no server answers yet (offline). */
    fun start(serve: Boolean = true, edit: (JsonObject) -> Unit = {}) {
        if (serve) serve(edit)
        System.setProperty("newsapi.baseUrl", "$origin/api/v3/")
        startFirebaseWithoutEagerParts(context)
        val holder = SavedStateHandleHolder::class.java.getDeclaredConstructor(CreationExtras::class.java)
            .apply { isAccessible = true }.newInstance(null)
        main = Robolectric.buildActivity(MainActivity::class.java).get()
        activity = (context.component.retainedComponentBuilder().savedStateHandleHolder(holder).build() as ActivityComponentBuilderEntryPoint)
            .activityComponentBuilder().activity(main).build() as ActivityC
        activity.injectMainActivity(main)
    }

    /** The general sources stored as the splash stores them (the list screens open after it). */
    fun loadSources() = DataGraph(context).run { drive { sources.refreshSources() }; close() }

    /** Serves the data with [edit] applied, in place of what was served before. */
    fun serve(edit: (JsonObject) -> Unit = {}) {
        server?.stop()
        val dir = Files.createTempDirectory("newsapi").toFile().also { File("stubs/data").copyRecursively(it) }
        File(dir, "setup.json").run { writeText(JsonParser.parseString(readText()).asJsonObject.also(edit).toString()) }
        server = NewsApiServer(dir).apply { start(port) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> viewModel(host: ComponentActivity, type: Class<T>, vararg args: Pair<String, Any?>): T =
        ViewModelProvider(host.viewModelStore,
            HiltViewModelFactory(activity.viewModelKeys as Map<Class<*>, Boolean>, host.defaultViewModelProviderFactory, activity.viewModelComponentBuilder),
            MutableCreationExtras(host.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
        )["${type.name}${args.toList()}", type]

    val online get() = runBlocking { main.connectivityService.observeConnectivity().value?.isConnected }

    override fun after() {
        if (::main.isInitialized) (main.connectivityService as DefaultLifecycleObserver).onDestroy(main)
        server?.stop()
        System.clearProperty("newsapi.baseUrl")
    }
}

/** Moves the paused main looper's and Compose's clocks along while network threads work, until [done] (at most 20 s). */
fun ComposeTestRule.until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        mainClock.advanceTimeBy(50)
        Thread.sleep(20)
    }
    waitForIdle()
}
