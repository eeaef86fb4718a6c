/*
 * Robolectric shadow that ScanTest installs so that a picture picked from the album decodes to the
 * PNG the test wrote.
 */
package com.dalnevik.amos.device;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Reads the picked picture itself (Robolectric's own getBitmap answers a blank bitmap). */
@Implements(MediaStore.Images.Media.class)
public class RealMediaBitmap {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
        // Try-with-resources closes the stream. decodeStream returns null for data it cannot
        // decode.
        try (InputStream in = cr.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
