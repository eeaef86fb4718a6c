// Stand-in for Huawei HMS Scan Kit's camera scan view (com.huawei.hms.hmsscankit.RemoteView); not served.
// No camera here: the view shows its scan box, and scan(Bitmap) takes the place of a camera frame.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class RemoteView extends View {
    private final Rect boundingBox;
    private final Paint paint = new Paint();
    private OnResultCallback callback;
    private boolean resumed;
    private boolean paused;
    private boolean light;

    RemoteView(Context context, Rect boundingBox) {
        super(context);
        this.boundingBox = boundingBox;
        setBackgroundColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (boundingBox != null) canvas.drawRect(boundingBox, paint);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        callback = null;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    public void switchLight() {
        light = !light;
    }

    public boolean getLightStatus() {
        return light;
    }

    /**
     * Hands the camera a frame. While the view is on screen, resumed and not paused, a code found
     * in it goes to the result callback; returns whether one did.
     */
    public boolean scan(Bitmap frame) {
        if (!isAttachedToWindow() || !resumed || paused || callback == null) return false;
        HmsScan[] result = ScanUtil.decodeWithBitmap(getContext(), frame, new HmsScanAnalyzerOptions.Creator().create());
        if (result.length == 0) return false;
        callback.onResult(result);
        return true;
    }

    public static class Builder {
        private Context context;
        private Rect boundingBox;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        /** Codes of every type are read; the format is accepted as given. */
        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox);
        }
    }
}
