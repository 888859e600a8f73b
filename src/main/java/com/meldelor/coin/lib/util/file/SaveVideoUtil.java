/*
 * Puts a video file into the device gallery. saveVideo picks the route by API level. Up to Android
 * 10 it only asks MediaScannerConnection to index the file where it already lies. Above Android 10
 * it inserts a MediaStore row under DCIM/coinVideo, built by buildVideoContentValues, then streams
 * the file into that row through copyFileToUri, updates the row and broadcasts a scan intent. Both
 * routes return true on success and turn any exception into false after printing its stack trace.
 */
package com.meldelor.coin.lib.util.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * 保存视频到系统相册
 */
public class SaveVideoUtil {

    /**
     * Copies only when both the device and the app's target SDK are Android 10 or newer; otherwise
     * nothing is written and the source stays. After a successful copy the source file is deleted,
     * so the caller's path no longer exists. If the copy throws, the exception reaches the caller
     * before the delete runs.
     */
    private static void copyFileToUri(Context context, ContentResolver contentResolver, File srcFile, Uri destUri) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            OutputStream os = contentResolver.openOutputStream(destUri);
            Files.copy(srcFile.toPath(), os);
            os.close();
            srcFile.delete();
        }
    }

    private static ContentValues buildVideoContentValues(Context context, File targetFile, long timestamp) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // MediaStore accepts a relative path only from Android 10, so older builds store no
            // folder here.
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "coinVideo");
        }
        values.put(MediaStore.Video.Media.TITLE, targetFile.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, targetFile.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timestamp);
        values.put(MediaStore.Video.Media.DATE_ADDED, timestamp);
        // The size is read from the source file before it is copied, so the file must still exist
        // when this runs.
        values.put(MediaStore.Video.Media.SIZE, targetFile.length());
        return values;
    }

    private static void onScanCompleted(String path, Uri uri) {

    }


    /**
     * Boundary example: Android 10 (API 29) passes the <= check and goes through the scanner,
     * while API 30 and newer go through MediaStore.
     */
    public static boolean saveVideo(Context context, String path) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return saveVideoWithMediaScanner(context, path);
        } else {
            return saveVideoWithMediaStore(context, path);
        }
    }

    private static boolean saveVideoWithMediaStore(Context context, String path) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            File file = new File(path);
            ContentValues contentValues = buildVideoContentValues(context, file, System.currentTimeMillis());
            // The Uri of the new row is what the copy and the update below write to.
            Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            copyFileToUri(context, contentResolver, file, uri);
            // Clearing the values means the update changes only IS_PENDING and does not rewrite
            // the metadata inserted above.
            contentValues.clear();
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
            ContentResolver cr = context.getContentResolver();
            cr.update(uri, contentValues, null, null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean saveVideoWithMediaScanner(Context context, String path) {
        try {
            // Returns true as soon as the scan request is made; the scan result arrives later on
            // the callback and does not change the return value.
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/*"},
                    (scannedPath, scannedUri) -> onScanCompleted(scannedPath, scannedUri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
