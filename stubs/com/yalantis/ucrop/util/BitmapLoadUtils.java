// Stand-in for uCrop (io.github.lucksiege:ucrop fork of com.yalantis:ucrop), which is not served here.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Decodes images off the main thread, downsampled and turned upright by their EXIF data. */
public final class BitmapLoadUtils {

    /** Receives a decoded bitmap on the main thread. */
    public interface Callback {
        void onBitmapLoaded(Bitmap bitmap);

        void onFailure(Exception e);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BitmapLoadUtils() {
    }

    public static ExecutorService executor() {
        return EXECUTOR;
    }

    public static Handler mainHandler() {
        return MAIN;
    }

    /** The largest bitmap side worth decoding: the screen's diagonal, at most 4096. */
    public static int calculateMaxBitmapSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int diagonal = (int) Math.sqrt(Math.pow(metrics.widthPixels, 2) + Math.pow(metrics.heightPixels, 2));
        return Math.min(Math.max(diagonal, 1), 4096);
    }

    public static void decodeBitmapInBackground(Context context, Uri uri, int maxWidth, int maxHeight,
                                                Callback callback) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EXECUTOR.execute(() -> {
            try {
                Bitmap bitmap = decode(app, uri, maxWidth, maxHeight);
                MAIN.post(() -> callback.onBitmapLoaded(bitmap));
            } catch (Exception e) {
                MAIN.post(() -> callback.onFailure(e));
            }
        });
    }

    private static Bitmap decode(Context context, Uri uri, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot decode bounds of " + uri);
        }
        int sample = 1;
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        int degrees = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                degrees = new ExifInterface(in).getRotationDegrees();
            }
        } catch (IOException ignored) {
            // No EXIF data: keep the image as decoded.
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        return bitmap;
    }
}
