/*
 * Downloads a URL with OkHttp into a local file and reports progress, the result or an error to a
 * Callback on the main thread. Callers build one with create(), may call setDirectory(), then call
 * download(). download() runs downloadFile() on an IO coroutine. downloadFile() picks the target
 * path through buildTargetFile() and streams the response body into it through FileWriter. Any
 * failure thrown along that path becomes a single onError call.
 */
package com.meldelor.coin.lib.downloader

import android.os.Environment
import android.text.TextUtils
import com.meldelor.coin.lib.initializer.WPT
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class Downloader private constructor(private val url: String) {
    private var customDirectory: String? = null
    private var fileName: String = ""

    private suspend fun downloadFile(progressCallback: ProgressCallback?): Result {
        // Opening the stream creates or truncates the target file before any request is sent.
        val file = buildTargetFile()

        val fileOutputStream = FileOutputStream(file)
        val fileWriter = FileWriter(fileOutputStream, progressCallback)

        val request = Request.Builder()
            .url(url)
            .build()

        // execute() blocks, which is acceptable because download() runs this on Dispatchers.IO.
        val response = httpClient.newCall(request).execute()

        // On a non-2xx status the response and writer are closed first, then the exception reaches
        // download() as an onError message.
        if (!response.isSuccessful) {
            response.close()
            fileWriter.close()
            throw IllegalStateException("Server responded with status ${response.code}")
        }

        val body =
            response.body ?: throw IllegalStateException("Response doesn't contain a file")

        val contentLength = response.header("Content-Length", "1")
            ?: throw IllegalStateException("Content-Length is null")

        // For example, a header of "2048" gives 2048.0 as the divisor for progress; a non-numeric
        // value throws and is reported as an error.
        val length = contentLength.toDouble()

        val input = body.byteStream()
        // The size returned is the number of bytes actually read, not the header value.
        val size = fileWriter.write(input, length)

        fileWriter.close()
        return Result(file.path, size)
    }

    private fun buildTargetFile(): File {
        val targetDirectory =
            if (TextUtils.isEmpty(customDirectory))
                // A null or empty custom directory falls back to the app's external Downloads
                // directory.
                WPT.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            else File(customDirectory)

        val targetName =
            if (TextUtils.isEmpty(fileName)) {
                val randomId = UUID.randomUUID()
                val timestamp = System.currentTimeMillis()
                // For example, a URL ending in ".PNG" yields a name like "<uuid>-<millis>.png"; an
                // unknown ending gives no extension.
                val extension = FileType.extensionFor(url)

                "$randomId-$timestamp$extension"
            } else fileName

        return File(targetDirectory, targetName)
    }

    /**
     * Returns this for chaining, as in create(url).setDirectory(dir).download(cb); it must be
     * called before download() to take effect.
     */
    fun setDirectory(name: String?): Downloader {
        this.customDirectory = name
        return this
    }

    fun download(callback: Callback?) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = downloadFile(object : ProgressCallback {
                    override fun onProgress(progress: Int) {
                        callback?.onProgress(progress)
                    }
                })
                withContext(Dispatchers.Main) {
                    callback?.onSuccess(result)
                }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) {
                    callback?.onError(error.message.toString())
                }
            }
        }
    }

    /**
     * The client is lazy per instance, so each Downloader from create() builds its own.
     */
    private val httpClient by lazy { createHttpClient() }

    /**
     * Only onSuccess must be overridden; onError and onProgress default to doing nothing.
     */
    abstract class Callback {
        open fun onError(error: String) {}
        open fun onProgress(progress: Int) {}
        abstract fun onSuccess(result: Result)
    }

    companion object {
        fun create(downloadUrl: String) = Downloader(downloadUrl)
        private fun createHttpClient() = OkHttpClient.Builder()
            .build()
    }
}
