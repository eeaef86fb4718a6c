// Stand-in for AMap's WebView map SDK entry (com.amap.api.maps.AMapWrapper); that SDK is not served.
// No map tiles here: the map is a page in the WebView that shows the camera and the markers added.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapWrapper {
    public interface OnMapReadyListener {
        void onMapReady(AMap map);
    }

    private final Context context;
    private final IAMapWebView webView;
    private AMap map;

    public AMapWrapper(Context context, IAMapWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public void onCreate() {
        try {
            MapsInitializer.initialize(context); // gives BitmapDescriptorFactory its context
        } catch (Exception e) {
            e.printStackTrace();
        }
        map = new AMap(webView);
        map.show();
    }

    public void getMapAsyn(OnMapReadyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map != null) listener.onMapReady(map);
        });
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map = null;
        webView.destroy();
    }
}
