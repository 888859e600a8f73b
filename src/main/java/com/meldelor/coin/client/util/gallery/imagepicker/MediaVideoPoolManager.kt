/*
 * Pages through external video entries in the media store, newest first by date added, and
 * forwards each row whose file exists and holds at least 1024 bytes. The base class runs the query
 * and calls handleRow per row. The callback can read any column listed in the projection, such as
 * duration, name or id.
 */
package com.meldelor.coin.client.util.gallery.imagepicker

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File

class MediaVideoPoolManager : MediaPoolBaseManager() {
    override val contentUri: Uri
        get() = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    override val sortColumn: String
        get() = MediaStore.Video.Media.DATE_ADDED
    override val sortDirection: Int
        get() = ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
    /**
     * Uses the reported size, or the length on disk when that size is zero or negative (0 if
     * reading the length throws). Anything under 1024 bytes is not forwarded.
     */
    override fun handleRow(cursor: Cursor, onEntityLoad: ((cursor: Cursor) -> Unit)?) {
        val path = cursor.getString(
            cursor.getColumnIndexOrThrow(
                MediaStore.Video.Media.DATA
            ))
        if (File(path).exists()) {
            var fileSize = cursor.getLong(
                cursor.getColumnIndexOrThrow(
                    MediaStore.Video.Media.SIZE
                ))
            if (fileSize <= 0) {
                fileSize = runCatching { File(path).length() }.getOrDefault(0L)
            }
            if (fileSize >= 1024) {
                onEntityLoad?.invoke(cursor)
            }
        }
    }
    /**
     * Any column the callback reads must be listed here. handleRow itself needs DATA and SIZE,
     * which it reads through getColumnIndexOrThrow.
     */
    override val projection: Array<String>
        get() = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.SIZE
        )
}
