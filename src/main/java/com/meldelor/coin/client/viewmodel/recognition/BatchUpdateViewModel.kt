/*
 * Runs a batch image import as a pipeline: it reads album indexes and Exif data, crops detected
 * coins and uploads images with retries, then submits every item as one import task. The request
 * block fills in the item beans step by step: exifData first, then coinType and cutout, then
 * fileUrl. It then maps the same beans into submit items. Progress reaches observers through a
 * StateFlow, which the upload coroutines update while they run. The typed submit response goes to
 * onBatchUploadResponse, which refreshes the cached batch, schedules temp-file cleanup and posts
 * the response to uploadResult.
 */
package com.meldelor.coin.client.viewmodel.recognition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.file.BatchFileItemBean
import com.meldelor.coin.client.bean.recognize.ImportTaskSubmitBean
import com.meldelor.coin.client.bean.recognize.ImportTaskSubmitItemBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.ExifReader
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.client.util.gallery.ImageScanner
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.ImageUtil
import com.meldelor.coin.lib.util.file.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class BatchUpdateViewModel : CommonNotificationViewModel() {

    /**
     * Each update replaces the whole UploadProgress object. Only the final tally after all uploads
     * passes the fourth argument as true.
     */
    private val progressState = MutableStateFlow(UploadProgress())
    val progressFlow = progressState.asStateFlow()

    // ==================== LiveData ====================

    val uploadResult = MutableLiveData<Response<ImportTaskSubmitBean>>()

    /**
     * 批量上传图片（生产者/消费者并发流水线，带自动重试）
     *
     * @param imgList 待处理的图片列表
     * @param consumerCount 处理并发量（同时作为 Channel 的缓冲容量）
     * @param retryCount 上传失败时的最大重试次数
     * @param retryDelayMs 重试的基础等待时间（毫秒），按指数递增
     */
    fun batchUploadImages(
        imgList: List<BatchFileItemBean>,
        consumerCount: Int = 4,
        retryCount: Int = 3,
        retryDelayMs: Long = 1000L
    ) {
        // The total includes items that already have a fileUrl, and those items start out counted
        // as successes. For example, 10 items with 3 already uploaded start the progress at 10
        // total, 3 success and 0 failed.
        val total = imgList.size

        // 原子计数器，并发安全地记录处理状态
        val successCount = AtomicInteger(imgList.count { !it.fileUrl.isNullOrEmpty() })
        val failedCount = AtomicInteger(0)

        // 初始化进度状态
        progressState.value = UploadProgress(
            total,
            successCount.get(),
            failedCount.get()
        )

        // setInitRetrofit ignores the supplied Retrofit and uses HttpX.syncRetrofit. The value of
        // the request block is the submit response, which setOnPrepare receives.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> identityRetrofit(retrofit) }
            .request { scope, service ->
                // --- 1. 准备文件信息（相册索引、Exif信息） ---
                fileInfoRead(imgList)

                WPTLogger.error("tag", "准备文件识别与上传")

                // 有缓冲的 Channel
                val channel = Channel<Pair<BatchFileItemBean, String>>(consumerCount)

                // --- 2. 生产者：识别并裁切尚未上传的图片 ---
                val producerJob = scope.launch(Dispatchers.Default) {
                    try {
                        for (item in imgList) {
                            // Only items without a fileUrl are recognized and uploaded. Items that
                            // were uploaded earlier skip both steps but are still submitted later.
                            if (ObjectUtils.isEmpty(item.fileUrl)) {
                                // If recognition gives no cropped file, the original path is
                                // uploaded instead. A null filePath throws here, and the catch
                                // below then stops producing the remaining items.
                                val recognitionFilePath = getRecognitionFilePath(item) ?: item.filePath!!
                                channel.send(Pair(item, recognitionFilePath))
                            }
                        }
                    } catch (e: Exception) {
                        // After an exception, the items that were never sent keep an empty
                        // fileUrl, so the final tally counts them as failed.
                        WPTLogger.error("BatchUpload", "识别流程异常: ${e.message}")
                    } finally {
                        // 生产者完成（或异常）后，必须关闭 Channel
                        channel.close()
                    }
                }

                // --- 3. 上传阶段（消费者协程） ---
                val consumers = (1..consumerCount).map {
                    scope.async(Dispatchers.IO) {
                        // Each pair is received by exactly one consumer. The loop ends once the
                        // channel is closed and drained, so the close in the producer's finally
                        // block is what lets awaitAll return.
                        for ((item, filePath) in channel) {
                            try {
                                // item.filePath is passed only for log messages; the file that is
                                // actually uploaded is the path from the pair, which may be the
                                // cropped JPEG.
                                val uploadBean = retryUpload(item.filePath, retryCount, retryDelayMs) {
                                    uploadImageToCdn(service, filePath, "identify", "import", 200)
                                }
                                item.fileUrl = uploadBean.url

                                val newSuccess = successCount.incrementAndGet()
                                updateProgress(total, newSuccess, failedCount.get())

                            } catch (e: Exception) {
                                val newFailed = failedCount.incrementAndGet()
                                updateProgress(total, successCount.get(), newFailed)
                                WPTLogger.error("BatchUpload", "[${item.filePath}] 最终上传失败: ${e.message}")
                            }
                        }
                    }
                }

                // The producer job is not joined directly. The consumers can only finish after the
                // producer has closed the channel, so waiting on them also waits for production to
                // end.
                consumers.awaitAll() // 等待消费者处理完 Channel 里的剩余数据

                // 汇总进度并标记上传结束
                val finalSuccess = imgList.count { !it.fileUrl.isNullOrEmpty() }
                val finalFailed = imgList.count { it.fileUrl.isNullOrEmpty() }
                progressState.value = UploadProgress(total, finalSuccess, finalFailed, true)

                // --- 4. 数据转换：BatchFileItemBean -> ImportTaskSubmitItemBean ---
                val submitItems = imgList.map {
                    ImportTaskSubmitItemBean(
                        url = it.fileUrl,
                        coinType = it.coinType,
                        cutout = it.cutout,
                        index = it.index,
                        albumIndex = it.albumIndex,
                        imgTime = it.modificationDate,
                        imgName = it.imgName,
                        imgSize = it.imgSize,
                        exifInfo = it.exifData
                    )
                }
                // --- 5. 组装参数并提交导入任务 ---
                val contentMap: HashMap<String, Any> = hashMapOf("imageList" to submitItems)
                service.submitImportTaskImage(contentMap)
            }
            .setOnPrepare { onBatchUploadResponse(imgList, it) }
            .request()
    }

    /**
     * 读取相册索引与 Exif 信息。
     * Exif 信息以协程并发读取，并用信号量限制同时读取的数量。
     */
    suspend fun fileInfoRead(list: List<BatchFileItemBean>) {
        val start = System.currentTimeMillis()

        // 计算相册索引
        ImageScanner.assignImageIndexes(list.toMutableList())
        WPTLogger.error("tag", "相册索引处理完毕------耗时 = ${System.currentTimeMillis() - start}")

        // Exif 并发读取，同时最多 10 个
        val semaphore = Semaphore(10)

        coroutineScope {
            val exifDeferredList = list.map { item ->
                async(Dispatchers.IO) {
                    semaphore.withPermit {
                        // Each bean is written only by its own coroutine. awaitAll inside
                        // coroutineScope makes every exifData value set before fileInfoRead
                        // returns.
                        item.exifData = readExifInfo(item.filePath)
                    }
                }
            }
            // 等待所有文件的 Exif 读取完成
            exifDeferredList.awaitAll()
        }

        WPTLogger.error("tag", "文件exifInfo信息读取完毕------总耗时 =   " + (System.currentTimeMillis() - start))
    }

    /**
     * 使用 HttpX 提供的 Retrofit 实例
     */
    private fun identityRetrofit(retrofit: Retrofit): Retrofit {
        // The retrofit parameter is unused, so every request built here uses HttpX.syncRetrofit.
        return HttpX.syncRetrofit
    }

    private fun onBatchUploadResponse(list: List<BatchFileItemBean>, response: Response<ImportTaskSubmitBean>) {
        // 清空旧缓存，成功时保存新列表
        AppCacheManager.instance.batchStorage.deleteLastBatchFile()

        if (response.isSuccess) AppCacheManager.instance.batchStorage.saveLastBatchImportDataToFile(list)

        // 清理临时文件
        viewModelScope.launch(Dispatchers.IO) {
            // Temp-file cleanup is launched on IO and not awaited, so the result is posted before
            // the deletion finishes.
            FileUtil.deleteTempBatchFiles()
        }

        // 无论成功失败都回传结果
        uploadResult.value = response
    }

    /**
     * This is called from the IO consumer coroutines; assigning a StateFlow value is allowed from
     * any thread.
     */
    private fun updateProgress(total: Int, success: Int, failed: Int) {
        progressState.value = UploadProgress(total, success, failed)
    }

    /**
     * 识别并裁切图片中的硬币，设置 coinType 与 cutout。
     * 返回裁切后图片的路径，失败时返回 null。
     */
    private suspend fun getRecognitionFilePath(bean: BatchFileItemBean?): String? {
        // A null bean or filePath, or a missing file, returns null, and the caller then falls back
        // to the original path.
        val originalPath = bean?.filePath
        return withContext(Dispatchers.IO) {
            try {
                if (originalPath == null) return@withContext null
                val file = File(originalPath)
                if (!file.exists()) return@withContext null

                // 执行检测与裁切
                val result = CoinRecognitionUtil.loadBigBitmapCropCoin(
                    ContextHolder.get(), file
                )
                val bitmap = result?.first
                val detectBox = result?.second

                // 打印识别结果
                WPTLogger.error("BatchUpload", "识别结果 = " + detectBox?.category)

                // 根据识别类别设置 coinType
                if (detectBox?.category != null) {
                    // coinType is overwritten only when a category was detected. A category that
                    // matches none of the three checks sets it to null.
                    bean.coinType = when {
                        CoinRecognitionUtil.isSecondaryType(detectBox.category) -> "old"
                        CoinRecognitionUtil.isSingleType(detectBox.category) -> "machine"
                        CoinRecognitionUtil.isZeroCode(detectBox.category) -> "note"
                        else -> null
                    }
                }

                // cutout：是否已生成裁切图
                bean.cutout = 0

                // 保存裁切后图片
                if (bitmap != null) {
                    // 1. 创建临时文件
                    val targetFile = FileUtil.createTempBatchFile()

                    // 2. 编码保存
                    val outputPath = ImageUtil.saveJpeg(
                        ContextHolder.get(),
                        bitmap,
                        targetFile.absolutePath,
                        false
                    )

                    // If saveJpeg returns null, execution falls through to the null return, and
                    // the caller uploads the uncropped original.
                    if (outputPath != null) {
                        bean.cutout = 1
                        return@withContext outputPath
                    }
                }
                return@withContext null
            } catch (e: Exception) {
                // Exceptions are swallowed and null is returned, but a coinType set before the
                // failure stays on the bean.
                WPTLogger.error("BatchUpload", "处理图片异常: ${e.message}")
                return@withContext null
            }
        }
    }

    /**
     * 读取 Exif 信息
     */
    private suspend fun readExifInfo(path: String?): Map<String, String> =
        withContext(Dispatchers.IO) {
            try {
                // A missing path or file gives an empty map instead of null, so exifData is always
                // assigned a map.
                if (path.isNullOrEmpty()) return@withContext emptyMap()

                val file = File(path)
                if (!file.exists()) return@withContext emptyMap()

                val exifData = ExifReader.readExif(path)

                WPTLogger.info("BatchUpload", "读取到 ${exifData.size} 个 Exif 标签")
                return@withContext exifData
            } catch (e: Exception) {
                WPTLogger.error("BatchUpload", "读取 Exif 信息失败: ${e.message}")
                return@withContext emptyMap()
            }
        }

    /**
     * 通用重试处理
     * 采用指数退避 (Exponential Backoff)：baseDelayMs -> 2 * baseDelayMs -> 4 * baseDelayMs...
     */
    private suspend fun retryUpload(
        filePath: String?,
        maxRetries: Int,
        baseDelayMs: Long,
        upload: suspend () -> FileUploadBean
    ): FileUploadBean {

        // The upload runs at most maxRetries + 1 times. With maxRetries 3 and a base of 1000 ms,
        // it waits 1000, 2000 and 4000 ms between the four attempts.
        repeat(maxRetries + 1) { attempt ->
            try {
                if (attempt > 0) {
                    WPTLogger.info("BatchUpload", "[${filePath}] 第 $attempt 次重试上传...")
                }

                // A successful attempt returns from retryUpload at once, which ends the repeat
                // loop.
                val result = upload()

                if (attempt > 0) {
                    WPTLogger.info("BatchUpload", "[${filePath}] 重试成功！")
                }
                return result

            } catch (e: Exception) {
                if (attempt < maxRetries) {
                    // 等待时间按指数增长
                    val delayTime = baseDelayMs * (1 shl attempt)

                    WPTLogger.warn(
                        "BatchUpload",
                        "[${filePath}] 上传失败 (${attempt + 1}/${maxRetries + 1}): ${e.message}, ${delayTime}ms 后重试..."
                    )

                    // delayTime is baseDelayMs * 2^attempt. For example, attempt 2 with 1000 ms
                    // waits 4000 ms.
                    delay(delayTime)
                } else {
                    WPTLogger.error(
                        "BatchUpload",
                        "[${filePath}] 上传失败，已达到最大重试次数: ${e.message}"
                    )
                    // The last failure rethrows the original exception, which the consumer catches
                    // and counts as a failed upload.
                    throw e
                }
            }
        }

        // This line is reached only when repeat runs zero times, which means maxRetries is
        // negative.
        throw Exception("Upload failed after $maxRetries retries")
    }

}
