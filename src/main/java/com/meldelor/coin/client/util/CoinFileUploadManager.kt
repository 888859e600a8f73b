/*
 * Uploads images to a server-issued pre-signed URL and keeps each file's upload outcome and timing
 * reports in a shared in-memory map keyed by path. uploadImg registers a FileUploadResult, then
 * runs uploadImageToCdn through a retrying Service whose prepare callback stores the returned bean
 * or closes open timing windows. uploadImageToCdn may compress the image with Luban, requests a
 * pre-signed URL, sends the file there and records process nodes along the way. reportRecognition
 * and clearRecognition both evict paths from the map and clear the recorded nodes, but only
 * reportRecognition first sends those nodes to the server.
 */
package com.meldelor.coin.client.util

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.report.FileUploadReportItem
import com.meldelor.coin.client.bean.report.FileUploadResult
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.config.AppConfig
import com.meldelor.coin.client.util.report.CoinProcessNodesUtil
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.meldelor.coin.messenger.Messenger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object CoinFileUploadManager {
    private val scope: CoroutineScope = MainScope()
    /**
     * A second uploadImg for the same path replaces the entry, and the first upload's prepare
     * callback, which looks entries up by path, then writes into the new one. Entries stay until
     * reportRecognition or clearRecognition evicts them.
     */
    private val uploadResults = ConcurrentHashMap<String, FileUploadResult>()

    /**
     * Returns at once; the outcome is read later with getUploadResult. randomKey defaults to the
     * key current at call time, and process nodes are recorded only while that still matches, so
     * an upload started under an earlier key leaves the current node list alone.
     */
    fun uploadImg(
        filePath: String, isCoin: Boolean, isCoinPost: Boolean,
        randomKey: String? = AppConfig.instance.randomKey
    ) {
        val uploadResult = FileUploadResult()
        // Report names follow isCoinPost, while the scene sent to the server follows isCoin, so
        // the two flags can differ.
        val preSignReportItem =
            FileUploadReportItem(if (isCoinPost) "filePreSigned1" else "filePreSigned2")
        val uploadReportItem =
            FileUploadReportItem(if (isCoinPost) "uploadImg1" else "uploadImg2")
        // Registered before the request starts, so getUploadResult finds an entry with no bean yet
        // while the upload is in flight.
        uploadResults[filePath] = uploadResult
        Service(FileService::class.java, scope)
            .setInitRetrofit { HttpX.defaultRetrofit }
            .request { fileService ->
                uploadImageToCdn(
                    fileService, filePath,
                    "identify", if (isCoin) "coin" else "note",
                    preSignReportItem, uploadReportItem,
                    isCoinPost, randomKey
                )
            }
            .setSkipWhen { false }
            .retry(10L) { response ->
                retryUpload(uploadResult, response)
            }
            .setOnPrepare { response ->
                uploadResults[filePath]?.reportList = listOf(preSignReportItem, uploadReportItem)
                // At most one branch runs per response. On failure the open timing window is
                // closed where the attempt stopped. Example: an exception in uploadToPresignedUrl
                // leaves the upload startTime set and its endTime null, so the third branch stamps
                // it. Nothing resets end times between attempts, so a later pre-sign failure keeps
                // an earlier attempt's end time.
                when {
                    response.isSuccess -> {
                        uploadResults[filePath]?.fileUploadBean = response.data
                        Messenger.getInstance().postSticky(10008, Bundle())
                    }

                    preSignReportItem.endTime == null -> {
                        preSignReportItem.endTime = System.currentTimeMillis()
                    }

                    uploadReportItem.startTime != null && uploadReportItem.endTime == null -> {
                        uploadReportItem.endTime = System.currentTimeMillis()
                    }
                }
            }
            .request()
    }

    // Retries a failed upload up to 3 times, then broadcasts the failure.
    private fun retryUpload(uploadResult: FileUploadResult, response: Response<*>): Boolean {
        if (response.isSuccess) {
            return false
        }
        val retryCount = uploadResult.retryCount
        // retryCount lives on the captured FileUploadResult, so it counts across attempts: 0, 1
        // and 2 allow a retry and step to 1, 2 and 3; at 3 the failure is broadcast.
        if (retryCount < 3) {
            uploadResult.retryCount = retryCount + 1
            return true
        }
        Messenger.getInstance().dispatch(10009, Bundle())
        return false
    }

    /**
     * The entry and its bean remain; later reads see reportList as null.
     */
    fun clearReportList(filePath: String) {
        val uploadResult = uploadResults[filePath]
        uploadResult?.reportList = null
    }

    /**
     * Throws when the upload fails so the calling Service sees a failed response and can retry.
     * The returned bean pairs the original path, not the compressed file's, with the server's
     * visitUrl.
     */
    private suspend fun uploadImageToCdn(
        fileService: FileService,
        originPicFilePath: String,
        scene: String,
        imageSource: String,
        preSignReportItem: FileUploadReportItem,
        uploadReportItem: FileUploadReportItem,
        isCoinFile: Boolean,
        randomKey: String?,
    ): FileUploadBean {
        // Stamped and recorded only on the first attempt, so across retries the start stays at the
        // time the upload first began.
        if (preSignReportItem.startTime == null) {
            preSignReportItem.startTime = System.currentTimeMillis()
            if (randomKey == AppConfig.instance.randomKey) {
                if (isCoinFile) {
                    CoinProcessNodesUtil.record(CoinProcessNodesUtil.coinPreSignStart())
                } else {
                    CoinProcessNodesUtil.record(CoinProcessNodesUtil.notePreSignStart())
                }
            }
        }

        val ignoreSize: Int = CoinConfigStore.imageCompressIgnoreSize
        uploadReportItem.originalFileSize = FileUtil.getFileSizeKb(originPicFilePath)
        // Values below 100 skip compression; otherwise the value is passed to Luban's ignoreBy.
        // Example: 50 uploads the original file, 200 goes through compressCoinImage.
        val file = if (ignoreSize < 100) {
            File(originPicFilePath)
        } else {
            ContextHolder.get().compressCoinImage(originPicFilePath, ignoreSize)
        }
        uploadReportItem.compressFileSize = FileUtil.getFileSizeKb(file.absolutePath)
        // Width and height come from the first two elements when present; a null or shorter result
        // sends null for the missing ones.
        val size = FileUtil.getImageSize(file.absolutePath)
        val fileExtension = FileUtils.getFileExtension(file)

        // The local scene argument fills biz and imageSource fills scene. A null response leaves
        // both preUrl and visitUrl null further down.
        val fileUploadResponse = fileService.requestPreSignedReq(
            type = "1",
            suffix = fileExtension,
            biz = scene,
            scene = imageSource,
            width = size?.getOrNull(0), height = size?.getOrNull(1)
        )
        // Overwritten on every attempt that reaches here, so it holds the end of the latest
        // pre-sign that returned.
        preSignReportItem.endTime = System.currentTimeMillis()
        if (randomKey == AppConfig.instance.randomKey) {
            if (isCoinFile) {
                CoinProcessNodesUtil.record(CoinProcessNodesUtil.coinPreSignEnd())
                CoinProcessNodesUtil.record(CoinProcessNodesUtil.coinUploadStart())
            } else {
                CoinProcessNodesUtil.record(CoinProcessNodesUtil.notePreSignEnd())
                CoinProcessNodesUtil.record(CoinProcessNodesUtil.noteUploadStart())
            }
        }
        // Set only after the pre-sign ends, which lets the prepare callback tell an upload-stage
        // failure from a pre-sign one.
        uploadReportItem.startTime = System.currentTimeMillis()
        val fileMimeType: String = FileUtil.getMimeType(file)
        val mediaType: MediaType? = fileMimeType.toMediaTypeOrNull()
        val requestBody: RequestBody = file.asRequestBody(mediaType)
        val uploadResponse =
            fileService.uploadToPresignedUrl(fileUploadResponse?.preUrl, requestBody)
        uploadReportItem.endTime = System.currentTimeMillis()
        if (randomKey == AppConfig.instance.randomKey) {
            val ext = hashMapOf(
                "ori" to uploadReportItem.originalFileSize.toString(),
                "now" to uploadReportItem.compressFileSize.toString()
            )
            if (isCoinFile) {
                CoinProcessNodesUtil.record(CoinProcessNodesUtil.coinCompressReport(), ext)
            } else {
                CoinProcessNodesUtil.record(CoinProcessNodesUtil.noteCompressReport(), ext)
            }
        }
        // Checked after the timing and the size report are recorded, so a failed upload still logs
        // its original and compressed sizes.
        if (uploadResponse == null || !uploadResponse.isSuccessful) {
            throw Exception()
        }

        return FileUploadBean(originPicFilePath, fileUploadResponse?.visitUrl)
    }

    /**
     * Two calls of this method never interleave the snapshot and the clear; clearRecognition is
     * not synchronized and can still run alongside.
     */
    @Synchronized
    fun reportRecognition(
        source: String,
        fp1: String?,
        fp2: String?,
        code: String? = null,
        msg: String? = null,
    ) {
        val nodes = CoinProcessNodesUtil.currentNodes()
        // The request lambda builds its body from this copy, while clear() below empties the node
        // store right after the request is started.
        val nodesCopy = nodes.toMutableList()
        removeFromCache(fp1)
        removeFromCache(fp2)
        val randomKey = AppConfig.instance.randomKey
        // Nothing is sent when no nodes were recorded, source is neither "1" nor "2", or randomKey
        // is empty; the nodes are cleared in every case.
        if (nodesCopy.isNotEmpty() && (source == "1" || source == "2") && ObjectUtils.isNotEmpty(randomKey)) {
            Service(CoinService::class.java, scope)
                .setInitRetrofit { HttpX.defaultRetrofit }
                .request {
                    // bizType carries msg and relation carries code, either of which may be null.
                    val hashMap = hashMapOf(
                        "bizType" to msg,
                        "bizId" to randomKey,
                        "relation" to code,
                        "processNodes" to nodesCopy,
                        "source" to source
                    )
                    it.reportRecognitionPerformance(hashMap)
                }
                .setSkipWhen { false }
                .setOnPrepare { }
                .request()
        }

        CoinProcessNodesUtil.clear()
    }

    // Drops the cached upload results of the given files and clears the recorded process nodes without reporting.
    fun clearRecognition(
        source: String,
        fp1: String?,
        fp2: String?,
        fp3: String?,
        fp4: String?,
        extra: String?,
    ) {
        val nodes = CoinProcessNodesUtil.currentNodes()
        ArrayList<Any?>().addAll(nodes)
        // Up to four paths are evicted here; null paths are skipped by removeFromCache.
        removeFromCache(fp1)
        removeFromCache(fp2)
        removeFromCache(fp3)
        removeFromCache(fp4)
        CoinProcessNodesUtil.clear()
    }

    /**
     * A null path, a path never uploaded and an evicted path all give null.
     */
    fun getUploadResult(filePath: String?): FileUploadResult? {
        if (filePath == null) {
            return null
        }
        return uploadResults[filePath]
    }

    private fun removeFromCache(filePath: String?) {
        if (filePath == null) {
            return
        }
        uploadResults.remove(filePath)
    }

    /**
     * Suspends until Luban calls back for the single loaded path. An error resumes with the
     * original file, so the upload falls back to the uncompressed image instead of failing. Output
     * goes to a "coin_compress" subdirectory from FileUtil, and empty paths or paths ending in
     * .gif, in any letter case, are filtered out.
     */
    suspend fun Context.compressCoinImage(originPicFilePath: String, ignoreSize: Int = 100) =
        suspendCoroutine<File> { continuation ->
            Luban.with(this)
                .load(originPicFilePath)
                .ignoreBy(ignoreSize)
                .setTargetDir(
                    FileUtil.getExternalFilesSubDir(
                        this,
                        "coin_compress"
                    )
                )
                .filter { path ->
                    !TextUtils.isEmpty(path) &&
                            !(path.lowercase(Locale.getDefault()).endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(index: Int, compressFile: File?) {
                        if (compressFile != null) {
                            continuation.resume(compressFile)
                        }
                    }

                    override fun onError(index: Int, e: Throwable?) {
                        continuation.resume(File(originPicFilePath))
                    }
                }).launch()

        }

}
