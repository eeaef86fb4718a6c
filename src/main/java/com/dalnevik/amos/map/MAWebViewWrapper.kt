/*
 * Adapts a plain Android WebView to the IAMapWebView interface by passing page loading and each
 * lifecycle call straight to it.
 */
package com.dalnevik.amos.map

import android.webkit.WebView
import com.amap.api.maps.IAMapWebView

/**
 * Hands the AMap WebView map its WebView (the map_view of fragment_gaode_map).
 */
class MAWebViewWrapper(private val webView: WebView) : IAMapWebView {
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        // data is asserted non-null, so a null page throws NullPointerException here.
        webView.loadDataWithBaseURL(baseUrl, data!!, mimeType, encoding, historyUrl)
    }

    override fun onResume() = webView.onResume()

    override fun onPause() = webView.onPause()

    override fun destroy() = webView.destroy()
}
