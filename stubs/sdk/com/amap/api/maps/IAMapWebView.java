// Stand-in for the WebView seam of AMap's WebView map SDK (com.amap.api.maps.IAMapWebView); that SDK is not served.
// The app implements it around its WebView (com.dalnevik.amos.map.MAWebViewWrapper).
package com.amap.api.maps;

public interface IAMapWebView {
    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void onResume();

    void onPause();

    void destroy();
}
