/*
 * Copies an input stream into the wrapped output stream up to 1024 bytes at a time, returning the
 * byte count and reporting whole-percent progress to the callback on the main dispatcher.
 */
package com.beldevik.aiscanbase.download

import java.io.BufferedInputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * close() is delegated, so closing the writer closes the output stream.
 */
internal class FileWriter(
    private val outputStream: OutputStream,
    private val callback: ProgressCallback?
) : AutoCloseable by outputStream {

    private var lastPercent: Int = -1

    suspend fun write(stream: InputStream, totalLength: Double): Long = BufferedInputStream(stream).use {
        val buffer = ByteArray(1024)
        var totalBytesRead = 0L
        while (true) {
            val bytesRead = it.read(buffer)
            if (bytesRead == -1) break

            totalBytesRead += bytesRead
            outputStream.write(buffer, 0, bytesRead)

            // Report on the main thread only when the whole percentage grows
            val percent = (totalBytesRead.toDouble() / totalLength * 100).toInt()
            // With totalLength 2048, the first 1024-byte read yields 50 and fires; later reads at
            // the same percent are skipped.
            if (percent > lastPercent) {
                lastPercent = percent
                withContext(Dispatchers.Main) {
                    callback?.onProgress(percent)
                }
            }
        }

        totalBytesRead
    }
}
