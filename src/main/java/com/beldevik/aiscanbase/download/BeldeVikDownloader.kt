/*
 * Downloads a model file over HTTP with one lazily built OkHttp client and returns a Result
 * instead of throwing. A null URL fails at once; otherwise the old file is deleted, the request
 * runs, and FileWriter streams the body into the file, with any exception turned into a failed
 * Result.
 */
package com.beldevik.aiscanbase.download

import android.content.Context
import com.beldevik.aiscanbase.utils.AiLogger
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

object BeldeVikDownloader {

    private val scope = CoroutineScope(EmptyCoroutineContext)

    private val client: Lazy<OkHttpClient> = lazy { createClient() }

    private fun getClient() = client.value

    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }

    data class Result(val isSuccess: Boolean, val file: File?, val error: String)

    /**
     * 下载模型
     */
    suspend fun downloadModelSuspend(
        context: Context,
        url: String?,
        file: File,
        name: String
    ): Result {
        if (url == null) {
            return Result(false, null, "下载地址为null")
        }
        /**
         * Catches every Exception from download, including non-2xx responses and a non-numeric
         * Content-Length; a null message becomes the text "null".
         */
        return try {
            download(url, file, name).let {
                Result(true, it, "success")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AiLogger.logDownload("download model fail:${e.message}")
            Result(false, null, e.message.toString())
        }
    }

    private suspend fun download(url: String, file: File, name: String): File {
        if (file.exists()) {
            file.delete()
        }
        val writer = FileWriter(file.outputStream(), object : ProgressCallback {
            override fun onProgress(progress: Int) {
                // Progress is not reported
            }
        })

        val request = Request.Builder()
            .url(url)
            .build()

        // execute() blocks the thread running this coroutine until the response headers arrive.
        val response = getClient().newCall(request).execute()
        // Closing the writer releases the file stream that outputStream() already opened, leaving
        // an empty file behind.
        if (!response.isSuccessful) {
            response.close()
            writer.close()
            throw IllegalStateException("Download failed with HTTP ${response.code}")
        }

        val body = response.body ?: throw IllegalStateException("Response doesn't contain a file")

        // With the default "1" the throw is unreachable; a missing header gives length 1.0, so
        // 1024 bytes read counts as 102400 percent.
        val length = (response.header("Content-Length", "1")
            ?: throw IllegalStateException("Content-Length is null")).toDouble()

        val bytesWritten = writer.write(body.byteStream(), length)
        writer.close()

        AiLogger.logDownload("下载成功 ${file.absolutePath}")
        return file
    }

    interface Callback
}
