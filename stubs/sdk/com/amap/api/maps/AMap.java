// Stand-in for AMap's map controller (com.amap.api.maps.AMap). The served 3dmap jar's AMap needs its
// native GL engine, so this one (ahead of it on the class path) draws into the AMapWrapper page;
// the model classes (LatLng, MarkerOptions, Marker, CameraUpdate, BitmapDescriptor) are the served ones.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.util.Base64;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final IAMapWebView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition camera;

    AMap(IAMapWebView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        markers.add(options);
        show();
        return new Marker(null, options, "Marker" + markers.size());
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.getCameraUpdateFactoryDelegate().cameraPosition;
        show();
    }

    void show() {
        StringBuilder html = new StringBuilder("<html><body>");
        if (camera != null) html.append("<p id=\"camera\">").append(text(camera.target)).append(" zoom ").append(camera.zoom).append("</p>");
        for (MarkerOptions m : markers) {
            html.append("<p class=\"marker\">");
            if (m.getIcon() != null && m.getIcon().getBitmap() != null) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                m.getIcon().getBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
                html.append("<img src=\"data:image/png;base64,").append(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)).append("\"/>");
            }
            html.append(text(m.getPosition())).append("</p>");
        }
        view.loadDataWithBaseURL(null, html.append("</body></html>").toString(), "text/html", "utf-8", null);
    }

    private static String text(LatLng p) {
        return p == null ? "" : p.latitude + "," + p.longitude;
    }
}
