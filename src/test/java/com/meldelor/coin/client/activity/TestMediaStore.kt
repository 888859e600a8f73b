/*
 * Provides a fake media store that keeps its pictures in an in-memory list, where each entry
 * points to a JPEG file on disk. addPicture writes a noisy solid-colour image and adds an entry
 * with a new id. Queries build a MatrixCursor from those entries, with optional id filtering and
 * an offset. openFile finds a picture by the id at the end of its URI. The list is shared by test
 * code and provider calls, so every read and write of it takes the list's lock. install registers
 * the provider with Robolectric under MediaStore.AUTHORITY.
 */
package com.meldelor.coin.client.activity

import android.app.Application
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File
import java.util.Random

/**
 * The device's media store as the album picker (PictureSelector) and Luban read it: this machine
 * has none, so the test registers this provider under the "media" authority and puts the pictures
 * it makes into it. Queries answer the stored images (one row per picture, any projection); a
 * uri that ends in an id answers that picture only; files open from disk.
 */
class TestMediaStore : ContentProvider() {

    private class Row(val id: Long, val file: File, val width: Int, val height: Int)

    /**
     * Guarded by its own lock. Readers take a copy while holding the lock and then work on that
     * copy.
     */
    private val rows = ArrayList<Row>()
    private var nextId = 0L

    override fun onCreate() = true

    /** Empties the store (the files stay). */
    fun clear() = synchronized(rows) { rows.clear() }

    /** Makes a picture of [rgb] (with a little noise, as a photo has) and adds it; returns its file. */
    fun addPicture(rgb: Int, width: Int = 1200, height: Int = 1600): File {
        // Ids are handed out under the lock, so the first picture gets id 1 and no two pictures
        // share an id.
        val id = synchronized(rows) { ++nextId }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The noise generator is seeded with the id, so a given id always produces the same
        // pixels.
        val random = Random(id)
        val pixels = IntArray(width * height) {
            // nextInt(17) gives 0 to 16, so n runs from -8 to 8, and the same n is added to all
            // three channels of a pixel.
            val n = random.nextInt(17) - 8
            // Each channel is shifted and then clamped. For example, 250 + 8 = 258 becomes 255,
            // and 3 - 8 = -5 becomes 0.
            fun c(shift: Int) = ((rgb shr shift and 0xFF) + n).coerceIn(0, 255)
            (0xFF shl 24) or (c(16) shl 16) or (c(8) shl 8) or c(0)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        // Pictures go into DCIM/Camera under the app's external files directory. The folder is
        // created if it is missing.
        val dir = File(context!!.getExternalFilesDir(null), "DCIM/Camera").apply { mkdirs() }
        val file = File(dir, "IMG_$id.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        synchronized(rows) { rows.add(Row(id, file, width, height)) }
        return file
    }

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        // When no projection is given, every column that value() can answer is used.
        val columns = projection ?: arrayOf("_id", "_data", "mime_type", "width", "height", "_size", "_display_name",
            "bucket_id", "bucket_display_name", "date_added", "date_modified", "media_type", "orientation", "duration")
        val cursor = MatrixCursor(columns)
        val offset = queryArgs?.getInt(ContentResolver.QUERY_ARG_OFFSET, 0)
            ?: 0
        val sqlLimit = queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)
        // A SQL limit string overrides the Bundle offset. For example, "40 offset 20" skips 20
        // rows, while a string without "offset" keeps the Bundle's value, which defaults to 0.
        val skip = Regex("offset (\\d+)").find(sqlLimit ?: "")?.groupValues?.get(1)?.toInt() ?: offset
        // A URI ending in a number selects that single picture; for example, a path ending in /3
        // matches id 3. Any other ending matches all pictures.
        val byId = uri.lastPathSegment?.toLongOrNull()
        val list = synchronized(rows) { rows.toList() }.filter { byId == null || it.id == byId }
        for (row in list.drop(skip)) {
            // count is the number of matches before the skip, so every page reports the full
            // total.
            cursor.addRow(columns.map { value(it, row, list.size) })
        }
        return cursor
    }

    /**
     * The older overload ignores selection and sort order and answers through the Bundle version
     * with no query arguments.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        query(uri, projection, null as Bundle?, null)

    /**
     * Only the text after the last space is matched, and it is lowercased, so "COUNT(*) AS count"
     * maps to count. Unknown columns get null.
     */
    private fun value(column: String, row: Row, count: Int): Any? = when (column.substringAfterLast(" ").lowercase()) {
        "_id" -> row.id
        "_data" -> row.file.absolutePath
        "mime_type" -> "image/jpeg"
        "width" -> row.width
        "height" -> row.height
        "_size" -> row.file.length()
        "_display_name" -> row.file.name
        "bucket_id" -> 1L
        "bucket_display_name" -> "Camera"
        "date_added", "date_modified" -> row.file.lastModified() / 1000
        "media_type" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        "orientation", "duration" -> 0
        "count" -> count
        else -> null
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = uri.lastPathSegment?.toLongOrNull()
        // A non-numeric or unknown id throws FileNotFoundException. Files are only ever opened
        // read-only.
        val row = synchronized(rows) { rows.firstOrNull { it.id == id } } ?: throw java.io.FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String = "image/jpeg"
    /**
     * Writes are not supported: insert returns null, and delete and update report that no rows
     * changed.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /**
         * Robolectric creates the provider, attaches it and registers it under the media
         * authority, so resolver calls to that authority come here.
         */
        fun install(app: Application): TestMediaStore =
            Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
