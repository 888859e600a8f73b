/*
 * Pages through external image entries in the media store, newest first by date added, and passes
 * on each row whose file exists and has at least 1024 bytes. The base class runs each paged query
 * and calls handleRow once per row.
 */
package com.meldelor.coin.client.util.gallery.imagepicker

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File

class MediaPhotoPoolManager : MediaPoolBaseManager() {
    override val contentUri: Uri
        get() = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    override val sortColumn: String
        get() = MediaStore.Images.Media.DATE_ADDED
    override val sortDirection: Int
        get() = ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
    override val projection: Array<String>
        get() = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED
        )

    /**
     * The cursor arrives positioned on the current row and goes to onEntityLoad unchanged, so the
     * callback reads its values from the projection columns above.
     */
    override fun handleRow(cursor: Cursor, onEntityLoad: ((cursor: Cursor) -> Unit)?) {
        val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
        if (File(path).exists()) {
            var fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
            // A stored size of zero or less falls back to the length on disk. If reading that
            // length throws, the size becomes 0 and the row is dropped.
            if (fileSize <= 0) {
                fileSize = runCatching { File(path).length() }.getOrDefault(0L)
            }
            // Example: a 1023-byte image is skipped and a 1024-byte one is passed on.
            if (fileSize >= 1024) {
                onEntityLoad?.invoke(cursor)
            }
        }
    }
}
