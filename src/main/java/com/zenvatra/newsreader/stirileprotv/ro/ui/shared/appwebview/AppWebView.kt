/*
 * Renders an HTML string in an Accompanist WebView: HtmlUtils wraps it into a full page styled for
 * the theme mode and font size, and the page loads from memory with a localhost base URL. Every
 * link tap is caught in the client. Links to news.example that carry an article_id go to
 * onArticleClick, and all others go to openUrl. On disposal the caller's onDispose runs first,
 * then the view is detached and torn down. Compose previews show placeholder text instead.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appwebview

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.zenvatra.newsreader.stirileprotv.ro.data.models.AppFontSize
import com.zenvatra.newsreader.stirileprotv.ro.utils.openUrl
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import app.ui.util.HtmlUtils
import app.ui.util.pxToDp

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun AppWebView(
    htmlContent: String,
    themeMode: Int,
    paddingValues: PaddingValues,
    appFontSize: AppFontSize,
    onDispose: (WebView) -> Unit,
    webViewHeight: Float? = null,
    onArticleClick: (String) -> Unit
) {
    val context = LocalContext.current

    // HtmlUtils applies theme mode and font size to the content. The http base URL resolves
    // relative URLs in the page.
    val webViewState = rememberWebViewStateWithHTMLData(
        data = with(HtmlUtils) { htmlContent.wrapInHtmlPage(themeMode, appFontSize) },
        baseUrl = "http://localhost",
        encoding = "UTF-8",
        mimeType = "text/html",
        historyUrl = null
    )

    // In inspection mode the state above is still remembered, but no WebView is created, so
    // neither callback can fire.
    if (LocalInspectionMode.current) {
        Text("WEB VIEW CONTENT")
    } else {
        var modifier = Modifier
            .wrapContentSize()
            .fillMaxWidth()
            .padding(paddingValues)

        // webViewHeight is in pixels and pxToDp converts it. When it is null, the height follows
        // wrapContentSize.
        if (webViewHeight != null) {
            modifier = modifier.height(pxToDp(webViewHeight))
        }

        // captureBackPresses = false leaves back presses to the screen instead of stepping back
        // through WebView history.
        com.google.accompanist.web.WebView(
            state = webViewState,
            modifier = modifier,
            captureBackPresses = false,
            onDispose = {
                onDispose(it)
                it.parent?.let { container ->
                    if (container is ViewGroup) {
                        // The host container is emptied so the WebView is detached before it is
                        // destroyed. The caller's onDispose has already run, so it still sees a
                        // live view.
                        container.removeAllViews()
                    }
                }
                it.clearHistory()
                it.loadUrl("about:blank")
                it.onPause()
                it.removeAllViews()
                it.destroy()
            },
            onCreated = {
                it.settings.allowFileAccess = true
                it.settings.javaScriptEnabled = true
            },
            client = object : AccompanistWebViewClient() {
                // The WebView never navigates itself, because this always returns true. A null
                // request is dropped without any action.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    request?.let {
                        // Is an article?
                        val uri = it.url
                        val articleId = uri.getQueryParameter("article_id")
                        val isOwnSiteLink = (uri.host == "news.example")
                        if (articleId != null && isOwnSiteLink) {
                            onArticleClick(articleId)
                        } else {
                            openUrl(context, request.url.toString())
                        }
                    }

                    // This holds for both branches, so the page in the WebView stays the same
                    // after any link tap.
                    return true
                }
            }
        )
    }

}
