/*
 * Copies an input stream into an output stream in 1 KB chunks. After each chunk it reports
 * whole-number percent progress on the main thread, but only when the percent rises. Downloader
 * calls write() once, then close().
 */
package com.meldelor.coin.lib.downloader

import java.io.BufferedInputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileWriter(
    private val outputStream: OutputStream,
    private val progressCallback: ProgressCallback?
) : AutoCloseable {
    /**
     * Starting at -1 makes the first chunk report even 0%.
     */
    private var lastPercent = -1

    override fun close() {
        outputStream.close()
    }

    suspend fun write(stream: InputStream, length: Double): Long {
        var total: Long = 0
        BufferedInputStream(stream).use { input ->
            val data = ByteArray(1024)
            var count: Int

            while (input.read(data).also { count = it } != -1) {
                total += count
                outputStream.write(data, 0, count)

               // For example, 512 bytes of 2048 gives 25.
               val percent = (total / length * 100).toInt()

                if (percent > lastPercent) {
                    lastPercent = percent
                    withContext(Dispatchers.Main) {
                        progressCallback?.onProgress(percent)
                    }
                }
            }
            // use() closes the buffered and underlying input before the total is returned.
            return total
        }
    }
}
