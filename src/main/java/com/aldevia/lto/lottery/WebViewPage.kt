/*
 * Places the given WebView into Compose through AndroidView; WebViewPage passes it on without
 * reading url.
 */
package com.aldevia.lto.lottery

import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewPage(webView: WebView, url: String) {
    WebPageScreen(webView)
}

@Composable
fun WebPageScreen(webView: WebView) {
    AndroidView(factory = { webView })
}
