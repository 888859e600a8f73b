/*
 * Queues blur-detection results per head key and uploads them in rounds of at most two.
 * cacheBlurResult saves each bitmap to a temp file and adds a bean to pendingReports; startReport
 * prunes empty lists and, when no round is running, something is queued and no camera or scan
 * activity is on top, sends up to two beans of the first key. Each image goes to the CDN if it has
 * no URL yet, then its result is posted; the setOnPrepare callback removes the round's beans,
 * deletes their files and calls startReport again.
 */
package com.meldelor.coin.client.util.report

import android.graphics.Bitmap
import com.beldevik.aiscanbase.tflite.DetectManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.CoinRecognitionScanActivity
import com.meldelor.coin.client.bean.coin.CoinBlurBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.extensions.nullToEmpty
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.FileUtils
import com.meldelor.coin.lib.util.file.SaveImageUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object BlurReportUtil {

    //上报列表
    private val pendingReports = ConcurrentHashMap<String, ArrayList<CoinBlurBean>>()
    /**
     * Set while a round is in flight; startReport returns at once while it is true, and only
     * retryReport clears it.
     */
    private var uploading = false

    private val reportScope = MainScope()

    private var debugEnabled = false

    private fun log(msg: String) {
        if (debugEnabled) {
            WPTLogger.error("tag", msg)
        }
    }

    fun startReport() {
        if (uploading) return
        log("---------第一步 校验上报")
        if (canStartReport()) {
            uploading = true
            // ConcurrentHashMap keeps no insertion order, so the first entry is not necessarily
            // the oldest key.
            val reportRecord = pendingReports.entries.firstOrNull()
            if (reportRecord == null || ObjectUtils.isEmpty(reportRecord.value)) {
                retryReport()
            } else {
                // take returns a new list of up to two beans, so later removals from the stored
                // list do not change the round's list.
                sendBatch(reportRecord.key, reportRecord.value.take(2))
            }
        } else {
            log("---------没有满足条件")
        }
    }

    /**
     * Removes keys with empty lists through the iterator, which ConcurrentHashMap allows during
     * iteration. Shares the object monitor with cacheBlurResult and removePending, so these
     * methods never edit the plain ArrayLists at the same time.
     */
    @Synchronized
    private fun canStartReport(): Boolean {
        val iterator = pendingReports.entries.iterator()
        while (iterator.hasNext()) {
            runCatching {
                iterator.next().value.also { value ->
                    if (value.isEmpty()) {
                        iterator.remove()
                    }
                }
            }
        }
        return !uploading && pendingReports.isNotEmpty() && !isCameraTopActivity()
    }

    /**
     * Clearing the flag first matters: startReport would otherwise return at once and no further
     * round would start.
     */
    private fun retryReport() {
        log("---------再次上传")
        uploading = false
        startReport()
    }

    @Synchronized
    private fun removePending(key: String, bean: CoinBlurBean) {
        pendingReports[key]?.remove(bean)
    }

    private fun sendBatch(
        head: String,
        list: List<CoinBlurBean>,
    ) {
        Service(CoinService::class.java, reportScope)
            .setInitRetrofit { retrofit ->
                provideRetrofit(retrofit)
            }
            .request { coroutineScope, service ->
                list.map { bean ->
                    coroutineScope.async {
                        try {
                            // A bean that already has a URL skips the CDN upload and only posts
                            // its result.
                            if (ObjectUtils.isEmpty(bean.urlPath)) {
                                val uploadBean = DetectReportUtil.uploadImageToCdn(
                                    HttpX.syncRetrofit.create(FileService::class.java),
                                    bean.filePath ?: "",
                                    "identify",
                                    "anomaly",
                                    null
                                )
                                bean.urlPath = uploadBean.url
                            }
                            postBlurReport(service, bean, head)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.awaitAll()
                log("-------一轮结束了------")
            }
            .setSkipWhen { resp ->
                return@setSkipWhen shouldRetry(resp)
            }
            .setOnPrepare { resp ->
                onBatchSuccess(list, head, resp)
            }
            .request()
    }

    /**
     * Each removal and file delete runs in runCatching so one failure does not stop the rest;
     * every bean of the round is removed, whether or not its post succeeded.
     */
    private fun onBatchSuccess(
        list: List<CoinBlurBean>,
        head: String,
        resp: Response<*>
    ) {
        list.forEach { bean ->
            runCatching {
                removePending(
                    nullToEmpty(head),
                    bean
                )
                FileUtils.deleteFile(bean.filePath)
            }
        }
        retryReport()
    }

    /**
     * Ignores the Retrofit it is given and supplies HttpX.syncRetrofit.
     */
    private fun provideRetrofit(
        retrofit: Retrofit
    ): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun shouldRetry(resp: Response<*>) = false

    private suspend fun postBlurReport(service: CoinService, bean: CoinBlurBean, bizId: String) {
        val event = hashMapOf<String, Any?>()
        event["pic"] = bean.urlPath
        // Type is "0" only when the first element of detectBlur is true; false or a null pair
        // gives "1". For detectBlur = (true, "0.83"), type is "0" and score is "0.83".
        event["type"] = if (bean.detectBlur?.first == true) {
            "0"
        } else "1"
        event["score"] = bean.detectBlur?.second
        event["costTime"] = bean.timeConsuming
        event["blurVersion"] = DetectManager.getBlurModelPath()
        // The key the beans were queued under is sent as bizId.
        val report = hashMapOf<String, Any>(
            "bizType" to 20,
            "bizId" to bizId,
            "eventList" to arrayListOf(event)
        )
        val resp = service.reportAppPerfData(report)
        log("模糊上报结果 = $resp")
    }

    @Synchronized
    fun cacheBlurResult(
        head: String?,
        bitmap: Bitmap?,
        detectBlur: Pair<Boolean, String>?,
        time: Long
    ) {
        // Nothing is queued without a blur result or a head, or when the bitmap cannot be saved to
        // an existing file.
        if (detectBlur == null) return
        if (head == null) return
        val imagePath = SaveImageUtil.saveBitmapToTempDir(
            ContextHolder.getApplication(),
            bitmap
        )
        imagePath?.takeIf { File(it).exists() }?.let { path ->
            val bean = CoinBlurBean(
                filePath = path,
                detectBlur = detectBlur,
                timeConsuming = time
            )
            var pendingList = pendingReports[head]
            if (pendingList == null) {
                pendingList = ArrayList()
                pendingReports[head] = pendingList
            }
            pendingList.add(bean)
        }
    }

    @Synchronized
    fun isCameraTopActivity(): Boolean {
        val activity = ActivityUtils.getTopActivity()
        return activity is CoinRecognitionCameraActivity
                || activity is CoinRecognitionScanActivity
    }

}
