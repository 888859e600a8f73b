/*
 * Queues anomalous coin-detection reports, each with a saved image, and sends them in batches of
 * up to two. addEvent writes the bitmap to a temp file and enqueues an event. uploadPending checks
 * canUpload, sets the uploading flag and passes the queue head to uploadBatch. onBatchComplete
 * removes the batch and deletes its files, then retryUpload clears the flag and starts the next
 * round until the queue is empty or canUpload fails.
 */
package com.meldelor.coin.client.util.report

import android.graphics.Bitmap
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Request
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.client.bean.coin.DetectReportEventBean
import com.meldelor.coin.client.bean.report.FileUploadReportItem
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.FileUtils
import com.meldelor.coin.lib.util.RandomUtils
import com.meldelor.coin.lib.util.file.SaveImageUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 异常识币 上报延时队列
 */
object DetectReportDelayUtil {

    private val scope = MainScope()

    /**
     * Events stay here until removeEvent drops them; reading with take does not remove them.
     */
    private val pendingEvents = ConcurrentLinkedQueue<DetectReportEventBean>()

    /**
     * True while a batch is in flight; uploadPending and canUpload both refuse a new round until
     * retryUpload clears it.
     */
    private var uploading = false

    private var logEnabled = false

    /**
     * Captures the user circle rate at enqueue time; it does not start an upload itself.
     */
    @Synchronized
    fun addEvent(
        item: FileUploadReportItem,
        bitmap: Bitmap?
    ) {
        val imagePath = SaveImageUtil.saveBitmapToTempDir(
            ContextHolder.getApplication(),
            bitmap = bitmap
        )
        pendingEvents.add(
            DetectReportEventBean(
                userCircleRate = CoinConfigStore.getUserCircleRate(),
                fileUploadReportItem = item,
                filePath = imagePath
            )
        )
        log("添加上报事件 ${System.currentTimeMillis()}")
    }

    fun uploadPending() {
        if (uploading) {
            return
        }
        log("---------第一步 校验上报")
        if (!canUpload()) {
            log("---------没有满足条件")
            return
        }
        uploading = true


        // Copies the two oldest events without removing them, e.g. a queue of five yields its
        // first two and still holds all five.
        var so = pendingEvents.take(2)

        if (ObjectUtils.isNotEmpty(so)) {
            uploadBatch(so)
        } else {
            // Reached only if the queue emptied after canUpload passed; retryUpload clears the
            // flag so later calls are not blocked.
            retryUpload()
        }
    }

    private fun uploadBatch(events: List<DetectReportEventBean>) {
            Service(CoinService::class.java, scope)
                .setInitRetrofit { retrofit -> provideRetrofit(retrofit) }
                .request { coroutineScope, service ->
                    val deferredList = events.map { event ->
                        coroutineScope.async {
                            // Each async catches its own exception, so one failed event does not
                            // fail awaitAll or its partner.
                            try {
                                // A urlPath set on an earlier pass is kept, so the image is not
                                // uploaded again.
                                if (ObjectUtils.isEmpty(event.urlPath)) {
                                    val urlPath = DetectReportUtil.uploadImageToCdn(
                                        HttpX.syncRetrofit.create(FileService::class.java),
                                        event.filePath ?: "",
                                        "identify",
                                        "anomaly",
                                        event.fileUploadReportItem
                                    ).url
                                    event.urlPath = urlPath
                                }
                                uploadReportEvent(service, event)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    deferredList.awaitAll()

                    log("-------一轮结束了------")
                }
                .setSkipWhen {
                    // shouldRetry always returns false, so no response is skipped.
                    shouldRetry(it)
                }
                .setOnPrepare {
                    onBatchComplete(events, it)
                }
                .request()
    }

    /**
     * Ignores the given instance and uses HttpX.syncRetrofit, the same instance used for the CDN
     * upload.
     */
    private fun provideRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private suspend fun uploadReportEvent(
        service: CoinService,
        event: DetectReportEventBean
    ) {
        // Rebuilds remark from remarkList, e.g. ["a"] with url "u" and rate 0.8 gives
        // "a,u,user_circle_rate0.8"; each call appends both values again.
        event.fileUploadReportItem?.remarkList?.add(event.urlPath ?: "")
        event.fileUploadReportItem?.remarkList?.add("user_circle_rate${event.userCircleRate}")
        event.fileUploadReportItem?.remark =
            event.fileUploadReportItem?.remarkList?.joinToString(",")
        // Sends the item alone as a one-entry eventList under bizType 200 with a fresh random
        // bizId.
        val block: HashMap<String, Any> = hashMapOf(
            "bizType" to 200,
            "bizId" to RandomUtils.generateRandomId(),
            "eventList" to listOf(event.fileUploadReportItem)
        )
        val reportResult = service.reportAppPerfData(block)
        log("识别异常上报结果 = $reportResult")
    }

    private fun shouldRetry(response: Response<*>): Boolean {
        return false
    }

    private fun onBatchComplete(
        events: List<DetectReportEventBean>,
        response: Response<*>
    ) {
        // runCatching per event keeps one failed delete from stopping the rest.
        events.forEach {
            kotlin.runCatching {
                removeEvent(it)
                FileUtils.deleteFile(it.filePath)
            }
        }
        retryUpload()
    }

    @Synchronized
    private fun removeEvent(fileItem: DetectReportEventBean) {
        pendingEvents.remove(fileItem)
    }

    private fun retryUpload() {
        log("---------再次上传")
        // Must be cleared before uploadPending, or that call returns at once and the queue stalls.
        uploading = false
        uploadPending()
    }

    @Synchronized
    private fun canUpload(): Boolean {
        // Uploads are held while the camera activity is on top; queued events wait for a later
        // uploadPending call.
        return !uploading && ObjectUtils.isNotEmpty(pendingEvents) && !BlurReportUtil.isCameraTopActivity()
    }

    private fun log(content: String) {
        if (logEnabled)
            WPTLogger.error("tag", content)
    }

}
