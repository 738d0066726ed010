/*
 * Shows an HTML fragment in a WebView. HtmlUtils wraps it into a full page for the given page
 * width and font size, and the page is loaded with a localhost base URL. Every link tap is
 * intercepted: a news.example link with an article_id goes to onArticleClick, and any other link
 * opens in a custom tab. Creation turns JavaScript on and file access off, and disposal hands the
 * view to the caller before tearing it down. In inspection mode only placeholder text is drawn.
 */
package appwebview

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.ui.util.HtmlUtils
import util.pxToDp
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.utils.openCustomTab
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.rememberWebViewStateWithHTMLData

/**
 * Composable to display html content in a [WebView].
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun AppWebView(
    htmlContent: String,
    pageWidth: Int,
    paddingValues: PaddingValues,
    appFontSize: AppFontSize,
    onDispose: (WebView) -> Unit,
    width: Float? = null,
    onArticleClick: (String) -> Unit
) {
    val context = LocalContext.current
    val bytes = HtmlUtils
        .wrapInHtmlPage(htmlContent, pageWidth, appFontSize)

    val webViewState =
        rememberWebViewStateWithHTMLData(
            data = bytes,
            baseUrl = "http://localhost",
            encoding = "UTF-8",
            mimeType = "text/html",
            historyUrl = null,
        )
    if (LocalInspectionMode.current) {
        Text("WEB VIEW CONTENT")
    } else {
        // With no width the view fills the available width. Otherwise the pixel width is converted
        // to dp and applied after the padding, so the padding is added outside that width.
        var modifier = Modifier
            .wrapContentSize()
            .then(if (width == null) Modifier.fillMaxWidth() else Modifier)
            .padding(paddingValues)
        if (width != null) {
            modifier =
                modifier.width(width.pxToDp())
        }
        com.google.accompanist.web.WebView(
            state = webViewState,
            modifier = modifier,
            captureBackPresses = false,
            onCreated = { webView -> configureWebView(webView) },
            onDispose = { webView ->
                releaseWebView(onDispose, webView)
            },
            client = object : AccompanistWebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    request?.let {
                        val uri = it.url
                        val articleId = uri.getQueryParameter("article_id")
                        val isValidUrl = uri.host == "news.example"
                        if (articleId != null && isValidUrl) {
                            onArticleClick(articleId)
                        } else {
                            openCustomTab(context, request.url.toString())
                        }
                    }
                    // True is returned even for a null request, so the WebView never navigates by
                    // itself.
                    return true
                }
            }
        )
    }
}

/**
 * Configures a [WebView] with the required settings.
 */
private fun configureWebView(webView: WebView) {
    webView.settings.allowFileAccess = false
    webView.settings.javaScriptEnabled = true
}

/**
 * Releases resources associated with a [WebView] and calls the provided [onDispose] callback.
 */
private fun releaseWebView(
    onDispose: (WebView) -> Unit,
    webView: WebView
) {
    // The caller's callback runs first, while the WebView is still attached and loaded.
    onDispose(webView)

    (webView.parent as? ViewGroup)?.removeAllViews()
    webView.clearHistory()
    webView.loadUrl("about:blank")
    webView.onPause()
    webView.removeAllViews()
    webView.destroy()
}
