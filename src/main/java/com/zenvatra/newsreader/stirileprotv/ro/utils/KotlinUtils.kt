/*
 * Helpers for shaping strings and API URLs, converting time units, checking lists, driving a
 * Compose drawer, showing toasts, and opening links, apps, email and notification settings through
 * intents or Custom Tabs. Most intent helpers set FLAG_ACTIVITY_NEW_TASK and catch the start
 * failure, showing a short toast with R.string.not_found_url instead of crashing. The composable
 * helpers tie side effects to composition through DisposableEffect and return this package's
 * disposable classes, so cleanup does nothing, runs a lambda, or removes a lifecycle observer. The
 * only shared state is a set of immutable no-op lambdas.
 */
package com.zenvatra.newsreader.stirileprotv.ro.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import app.ui.util.HtmlUtils
import app.ui.util.emptyUrl
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.ArticleSummary
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Author
import com.zenvatra.newsreader.stirileprotv.ro.data.models.LiveBoxSummaryItem
import com.zenvatra.newsreader.stirileprotv.ro.data.models.NewsBoxTimeTitle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Parses the text into a Uri and builds it again, so the result is the parsed Uri's string form
 * rather than the raw input.
 */
fun normalizeUri(source: String): String {
    return Uri.parse(source).buildUpon().build().toString()
}

@JvmName("normalizeUriOf")
fun String.normalizeUri(): String = normalizeUri(this)

/**
 * Splits on every comma without trimming, so "a, b" gives ["a", " b"] and an empty string gives
 * [""]; joinWithComma reverses this.
 */
fun String.splitCommas(): List<String> {
    return this.split(",")
}

fun String.countWords(): Int {
    // Splits the trimmed text on runs of whitespace, so "  one  two " counts 2; a blank string
    // still splits into one empty element and counts 1.
    return Regex("\\s+").split(this.trim(), 0).size
}

fun String.firstWord(): String {
    // Returns the first whitespace-separated token of the trimmed text, or an empty string when
    // the text is blank.
    return Regex("\\s+").split(this.trim(), 0).first()
}

/**
 * Uses form encoding, so a space becomes "+" and non-ASCII characters become percent-escaped UTF-8
 * bytes.
 */
fun String.urlEncode(): String = URLEncoder.encode(this, StandardCharsets.UTF_8.toString())

fun String.urlDecode(): String = URLDecoder.decode(this, StandardCharsets.UTF_8.toString())

@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    // Keyed on orientation, so the request is reapplied only when the value changes; the no-op
    // disposal leaves the orientation in place after this leaves composition.
    DisposableEffect(orientation) {
        val activity = context.findActivity()
        activity?.requestedOrientation = orientation
        NoOpDisposable()
    }
}

/**
 * Walks the ContextWrapper chain recursively until it reaches an Activity, returning null if the
 * chain ends without one.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

fun replaceCategoryId(source: String, id: Long): String {
    // Replaces every occurrence of the literal "[category_id]" placeholder, so an id of 12 turns
    // "/list/[category_id]" into "/list/12".
    return source.replace("[category_id]", id.toString())
}

fun addPagingParams(source: String, count: Int, offset: Int): String {
    return Uri.parse(source)
        .buildUpon()
        .appendQueryParameter("count", count.toString())
        .appendQueryParameter("offset", offset.toString())
        .build()
        .toString()
}

@JvmName("addPagingParamsOf")
fun String.addPagingParams(count: Int, offset: Int): String = addPagingParams(this, count, offset)

fun Long.secondsOfMinute(): Long {
    // Remainder within the current minute: 125 seconds gives 5; a negative input keeps its sign,
    // so -65 gives -5.
    return this.rem(60)
}

/**
 * Integer division truncates, so 125000 ms gives 2 minutes.
 */
fun Long.millisToMinutes(): Long = this.div(60000L)

fun Long.secondsToMinutes(): Long = this.div(60)

fun Long.millisToSeconds(): Long = this.div(1000L)

fun Long.secondsToMillis(): Long = this.times(1000L)

@JvmName("secondsToMillisOf")
fun secondsToMillis(seconds: Long): Long = seconds.secondsToMillis()

@JvmName("millisToMinutesOf")
fun millisToMinutes(millis: Long): Long = millis.millisToMinutes()

@JvmName("secondsOfMinuteOf")
fun secondsOfMinute(seconds: Long): Long = seconds.secondsOfMinute()

fun minutesToHours(minutes: Long): Long = minutes / 60

fun <T> List<T>.hasMultipleItems(): Boolean {
    return this.size > 1
}

fun <T> List<T>.getSecondElement(): T {
    // Throws IndexOutOfBoundsException when the list has fewer than two items; hasMultipleItems is
    // the matching check.
    return this[1]
}

fun List<String>.joinWithComma(): String {
    return this.joinToString(",")
}

fun CoroutineScope.toggleDrawer(drawerState: DrawerState) {
    // DrawerState.open and close are suspend calls that animate, so they run in a coroutine
    // launched on the caller's scope.
    launch {
        if (drawerState.isOpen) {
            drawerState.close()
        } else {
            drawerState.open()
        }
    }
}

fun CoroutineScope.closeDrawer(drawerState: DrawerState) {
    launch {
        if (drawerState.isOpen) {
            drawerState.close()
        }
    }
}

fun Context.showLongToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.showShortToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Catches every exception from startActivity, whereas openUrl catches only
 * ActivityNotFoundException; NEW_TASK lets both start from a non-Activity context.
 */
fun openUrlExternal(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = url.toUri()
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        context.showShortToast(context.getString(R.string.not_found_url))
    }
}

fun openUrl(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = url.toUri()
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        context.showShortToast(context.getString(R.string.not_found_url))
    }
}

/**
 * Opens the URL in a Custom Tab built with default settings; there is no fallback handling if
 * nothing can open it.
 */
fun openCustomTab(context: Context, url: String) {
    val builder = CustomTabsIntent.Builder()
    val customTabsIntent = builder.build()
    val packageName = customTabsIntent.intent.getPackage();
    customTabsIntent.intent.setPackage(packageName)
    customTabsIntent.launchUrl(context, url.toUri())
}

fun launchAppOrWeb(
    context: Context,
    appPackageName: String,
    url: String
) {
    // getLaunchIntentForPackage returns null when the package is not installed or has no launcher
    // entry, and that case falls back to a Custom Tab on the web URL.
    val intent = context.packageManager.getLaunchIntentForPackage(appPackageName)
    if (intent == null) {
        openCustomTab(context, url)
    } else {
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            context.showShortToast(context.getString(R.string.not_found_url))
        }
    }
}

fun openAppOrWeb(context: Context, appPackageName: String, webUrl: String, appUrl: String) {
    // The launch intent serves only as the installed check; when it exists, a fresh VIEW intent
    // for appUrl is started instead.
    val intent = context.packageManager.getLaunchIntentForPackage(appPackageName)
    if (intent == null) {
        openCustomTab(context, webUrl)
    } else {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = appUrl.toUri()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            context.showShortToast(context.getString(R.string.not_found_url))
        }
    }
}

fun popBackStackToRoute(
    navController: NavController,
    route: String,
    inclusive: Boolean
) {
    try {
        // getBackStackEntry throws IllegalArgumentException when the route is absent, so the pop
        // runs only if the route is on the back stack.
        navController.getBackStackEntry(route)
        navController.popBackStack(route = route, inclusive = inclusive)
    } catch (e: IllegalArgumentException) {
        // Route is not on the back stack
    }
}

fun openArticleOrLink(
    context: Context,
    articleId: String,
    link: String,
    navigateTo: () -> Unit
) {
    // A blank article id means the item is only an external link, so it opens in a Custom Tab;
    // otherwise the caller's navigation runs.
    if (articleId.isBlank()) {
        openCustomTab(context, link)
    } else {
        navigateTo()
    }
}

fun openNotificationSettings(context: Context) {
    val intent = Intent()
    // The package is passed under the app_package and app_uid keys and under
    // android.provider.extra.APP_PACKAGE; startActivity is not wrapped in a try here.
    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra("app_package", context.packageName)
    intent.putExtra("app_uid", context.applicationInfo.uid)
    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
    context.startActivity(intent)
}

fun truncateDescription(text: String): String {
    val plainDescription = with(HtmlUtils) { text.htmlToText() }
    // HTML is converted to plain text first, then anything over 125 characters is cut to 125 and
    // given "...", so a 200-character text becomes 128 characters.
    return if (plainDescription.length > 125) {
        plainDescription.take(125) + "..."
    } else {
        plainDescription
    }
}

fun sendEmail(context: Context, emailAddress: String) {
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
    // The message/rfc822 type narrows the chooser to apps that handle email.
    emailIntent.type = "message/rfc822"

    try {
        context.startActivity(
            Intent.createChooser(
                emailIntent,
                emptyUrl()
            )
        )
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        context.showShortToast(context.getString(R.string.not_found_url))
    }
}

/**
 * A shared no-op lambda: getEmptyAction returns this same instance, and RecordScreenView uses it
 * as its dispose action.
 */
private val emptyAction: () -> Unit = {}

private val liveBoxItemHandler: (LiveBoxSummaryItem) -> Unit = {}

private val articleSummaryHandler: (ArticleSummary) -> Unit = {}

private val summaryListHandler: (ArticleSummary, List<String>) -> Unit = { _, _ -> }

private val threeStringHandler: (String, List<String>, String) -> Unit = { _, _, _ -> }

private val longHandler: (Long) -> Unit = {}

private val intHandler: (Int) -> Unit = {}

private val floatHandler: (Float) -> Unit = {}

private val authorHandler: (Author) -> Unit = {}

private val timeTitleHandler: (NewsBoxTimeTitle) -> Unit = {}

private val stringHandler: (String) -> Unit = {}

fun getEmptyAction(): () -> Unit = emptyAction

fun getStringHandler(): (String) -> Unit = stringHandler

@Composable
fun RecordScreenView(screenName: String, screenClass: String) {
    // Keyed on Unit, so the screen_view event is logged once each time this enters composition,
    // not on recomposition or when the arguments change.
    DisposableEffect(Unit) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", screenClass)
        Firebase.analytics.logEvent("screen_view", bundle)
        NavigateActionDisposable(emptyAction)
    }
}

@Composable
fun Lifecycle.observeAsState(): State<Lifecycle.Event> {
    // Holds ON_ANY until the observer receives its first event.
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event ->
            state.value = event
        }
        // On registration, Lifecycle sends the observer the events that lead up to the current
        // state, so the state catches up at once; the returned disposable removes the observer
        // when the effect leaves or the lifecycle changes.
        this@observeAsState.addObserver(observer)
        LifecycleObserverDisposable(this@observeAsState, observer)
    }
    return state
}
