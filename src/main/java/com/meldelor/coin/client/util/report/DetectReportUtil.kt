/*
 * Collects detection-failure events by category and submits them once enough pile up. Each record
 * call adds a remark to that category's pending item in reportItems. When the remark count equals
 * the configured threshold, the item and bitmap go to DetectReportDelayUtil and the category
 * counter rises toward its configured total. Each submission sets the shared reporting flag, so
 * every record call returns early for two seconds. uploadImageToCdn compresses an image, asks for
 * a presigned URL and uploads the file to it.
 */
package com.meldelor.coin.client.util.report

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.meldelor.coin.client.util.CoinFileUploadManager
import com.meldelor.coin.client.util.config.AppConfig
import com.meldelor.coin.client.bean.report.FileUploadReportItem
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.file.FileUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

object DetectReportUtil {

    /**
     * Counts reports already submitted per category and are compared with the configured totals;
     * only resetCounters sets them back to zero.
     */
    @Volatile
    private var notDetectCount = 0
    @Volatile
    private var noCoinCount = 0
    @Volatile
    private var detectButLimitCount = 0

    private val scope = MainScope()

    /** 当前 pending 的事件 */
    private val reportItems = ConcurrentHashMap<String, FileUploadReportItem>()

    /** 是否有事件刚提交上报（提交后 2 秒内为 true） */
    @Volatile
    private var reporting = false

    /**
     * The flag is set before queuing, so record calls are ignored until the coroutine clears it
     * 2000 ms later. Record calls return while the flag is true, so two delay windows never
     * overlap.
     */
    private fun scheduleReport(item: FileUploadReportItem, bitmap: Bitmap) {
        reporting = true
        DetectReportDelayUtil.addEvent(item = item, bitmap = bitmap)

        scope.launch(Dispatchers.IO) {
            delay(2000)
            reporting = false
        }
    }

    /**
     * 记录检测命中但限制数量
     *
     * - remarkList 是 String 列表
     * - itemCode = "detectButLimit"
     */
    @Synchronized
    fun recordDetectButLimit(bitmap: Bitmap, text: String) {
        // 移除可能存在的互斥 key（当前事件）
        reportItems.remove("notDetect")
        // These removals run before the reporting and limit checks, so a skipped call still
        // discards pending notDetect and detectNotCoin remarks.
        reportItems.remove("detectNotCoin")

        // Missing config gives 0, and the limit check then returns at once.
        val limit = AppConfig.instance.detectFailConf?.otherTotal ?: 0
        val threshold = AppConfig.instance.detectFailConf?.other ?: 0

        // For example, with otherTotal 2 and detectButLimitCount already 2, the call does nothing.
        if (reporting) return
        if (limit <= 0) return
        if (detectButLimitCount >= limit) return

        val code = "detectButLimit"
        // Reuses the pending item, so remarks from earlier calls add up in one list.
        val item = reportItems.getOrPut(code) {
            FileUploadReportItem(bizSubType = code)
        }

        if (item.remarkList == null) item.remarkList = ArrayList()
        item.remarkList?.add(text)

        val listSize = item.remarkList!!.size

        // With threshold 3, the first two calls only collect remarks and the third submits. With a
        // threshold of 0 or below, the size (at least 1) never matches, so remarks keep
        // collecting.
        if (listSize == threshold) {
            detectButLimitCount++
            scheduleReport(item, bitmap)
            // Removed after scheduling, so the next call starts a fresh item with an empty list.
            reportItems.remove(code)
        }
    }

    /**
     * 记录检测到但不是货币
     *
     * - remarkList 是 String 列表
     * - itemCode = "detectNotCoin"
     */
    @Synchronized
    fun recordDetectNotCoin(bitmap: Bitmap, reason: Int?) {
        // 移除可能存在的互斥 key（当前事件）
        reportItems.remove("notDetect")

        val limit = AppConfig.instance.detectFailConf?.noCoinSubjectTotal ?: 0
        val threshold = AppConfig.instance.detectFailConf?.noCoinSubject ?: 0

        if (reporting) return
        if (limit <= 0) return
        if (noCoinCount >= limit) return

        val code = "detectNotCoin"
        val item = reportItems.getOrPut(code) {
            FileUploadReportItem(bizSubType = code)
        }

        if (item.remarkList == null) item.remarkList = ArrayList()
        // The remark is the fixed prefix followed by the reason, or the prefix alone when reason
        // is null.
        item.remarkList?.add("非钱币${reason ?: ""}")

        val listSize = item.remarkList!!.size

        if (listSize == threshold) {
            noCoinCount++
            scheduleReport(item, bitmap)
            reportItems.remove(code)
        }
    }

    /**
     * 记录识别到非任何类目（无主体）
     *
     * - remarkList 是 String 列表
     * - itemCode = "notDetect"
     */
    @Synchronized
    fun recordNotDetect(bitmap: Bitmap) {
        val limit = AppConfig.instance.detectFailConf?.noAnySubjectTotal ?: 0
        val threshold = AppConfig.instance.detectFailConf?.noAnySubject ?: 0

        // This category removes no other keys, so it can be dropped by the other two record calls.
        if (reporting) return
        if (limit <= 0) return
        if (notDetectCount >= limit) return

        val code = "notDetect"
        val item = reportItems.getOrPut(code) {
            FileUploadReportItem(bizSubType = code)
        }

        if (item.remarkList == null) item.remarkList = ArrayList()
        item.remarkList?.add("空")

        val listSize = item.remarkList!!.size

        if (listSize == threshold) {
            notDetectCount++
            scheduleReport(item, bitmap)
            reportItems.remove(code)
        }
    }

    /** 清理 pending 事件 */
    fun clearReportItems() {
        // Pending remarks are dropped but counters stay, so per-category caps still apply.
        reportItems.clear()
    }

    /** 重置计数与 pending 事件 */
    fun resetCounters() {
        reportItems.clear()
        notDetectCount = 0
        noCoinCount = 0
        detectButLimitCount = 0
    }

    // ---------- 上传工具 ----------
    suspend fun uploadImageToCdn(
        service: FileService,
        filePath: String,
        bizCode: String,
        sceneCode: String,
        item: FileUploadReportItem?
    ): FileUploadBean {
        // Sizes in KB before and after compression are written onto the item only when one is
        // given.
        item?.originalFileSize = FileUtil.getFileSizeKb(filePath)

        val compressed = with(CoinFileUploadManager) {
            ContextHolder.get().compressCoinImage(filePath)
        }

        item?.compressFileSize = FileUtil.getFileSizeKb(compressed.absolutePath)

        // Width and height come from indexes 0 and 1 and become null if the array is null or
        // shorter.
        val compressedSize = FileUtil.getImageSize(compressed.absolutePath)
        val suffix = FileUtils.getFileExtension(compressed)

        val preSigned = service.requestPreSignedReq(
            type = "1",
            suffix = suffix,
            biz = bizCode,
            scene = sceneCode,
            width = compressedSize?.getOrNull(0),
            height = compressedSize?.getOrNull(1)
        )

        val mimeType = FileUtil.getMimeType(compressed)
        val requestBody = compressed.asRequestBody(mimeType.toMediaTypeOrNull())
        val uploadResponse = service.uploadToPresignedUrl(preSigned?.preUrl, requestBody)

        // The returned bean holds the original path, not the compressed file, and throws an
        // Exception with no message on any failed or null response.
        if (uploadResponse != null && uploadResponse.isSuccessful) {
            return FileUploadBean(filePath, preSigned?.visitUrl)
        } else {
            throw Exception()
        }
    }
}
