/*
 * Cuts the detected boxes out of two scan images and saves each crop as a temp file, then reports
 * completion through a LiveData. It also sends bulk feedback. startCutout runs cropAndSaveBoxes
 * for both images at once on the IO dispatcher and posts true to cutoutDone after both return.
 * Each crop path is written back onto its detect-box bean, so callers should read those beans only
 * after cutoutDone fires.
 */
package com.meldelor.coin.client.viewmodel.multi

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.suggest.BulkCoinFeedbackBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.tflite.camera.LocationConVertUtil
import com.meldelor.coin.extensions.expandRect
import com.meldelor.coin.extensions.scaleRect
import com.meldelor.coin.extensions.toPx
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.bitmap.BitmapRegionDecoder
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import com.meldelor.coin.lib.util.file.SaveImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class MultiCoinRecognitionViewModel : FileUpdateViewModel() {

    /**
     * Posted true even when cropping fails, because cropAndSaveBoxes swallows its errors.
     */
    private val cutoutDone = MutableLiveData<Boolean>()

    // 反馈提交结果
    private val feedbackResult = MutableLiveData<Any?>()

    fun getCutoutDone(): MutableLiveData<Boolean> = cutoutDone

    fun startCutout(
        leftFileInfoBean: ScanImgFileInfoBean?,
        rightFileInfoBean: ScanImgFileInfoBean?,
    ) {
        // If either bean or either origin path is null, nothing runs and cutoutDone is never
        // posted.
        val leftPath = leftFileInfoBean?.getOriginFilePath() ?: return
        val rightPath = rightFileInfoBean?.getOriginFilePath() ?: return

        viewModelScope.launch(Dispatchers.IO) {
            // The two crops run in parallel, and awaitAll makes sure both have finished before
            // completion is signalled.
            listOfNotNull(leftFileInfoBean, rightFileInfoBean)
                .map { file -> async { cropAndSaveBoxes(file) } }
                .awaitAll()
            cutoutDone.postValue(true)
        }
    }

    /**
     * Any Throwable during cropping is caught, so one image's failure neither cancels the other
     * nor stops cutoutDone.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun cropAndSaveBoxes(scanImgFileInfoBean: ScanImgFileInfoBean) {
        val originPath = scanImgFileInfoBean.getOriginFilePath() ?: return
        try {
            val startTime = System.currentTimeMillis()
            val rotation = BitmapUtils.readRotation(originPath)

            // Reads only the image dimensions, without decoding any pixels.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(originPath, options)

            // Width and height are swapped for 90 or 270 degree rotations so they match the shown
            // orientation, e.g. a 4000x3000 file rotated 90 gives 3000x4000.
            val displayWidth = if (rotation == 90f || rotation == 270f) {
                options.outHeight
            } else {
                options.outWidth
            }

            val displayHeight = if (rotation == 90f || rotation == 270f) {
                options.outWidth
            } else {
                options.outHeight
            }

            val regionDecoder = BitmapRegionDecoder.open(originPath)

            // The same options object is reused for the region decode, so bounds-only mode is
            // switched off and ARGB_8888 is requested.
            options.apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
                inJustDecodeBounds = false
            }

            // The factors map the bitmap size onto the display size, e.g. 3000 / 1000 gives 3.0.
            LocationConVertUtil.getBitmap(originPath)?.let { bitmap ->
                val scaleWidth = displayWidth.toFloat() / bitmap.width
                val scaleHeight = displayHeight.toFloat() / bitmap.height
                WPTLogger.debug("tag", "宽高比 = $scaleWidth, $scaleWidth")

                val screenRectList = scanImgFileInfoBean.getDetectBoxList().orEmpty()
                for (screenRectBean in screenRectList) {
                    // Only scaleWidth is applied, so a box at x 100 with factor 3.0 moves to x
                    // 300.
                    var cutOutRect = screenRectBean.rect.scaleRect(scaleWidth)

                    // The box is grown by 10 dp in pixels, with the display size passed as the
                    // bounds.
                    val cutOutRectF = cutOutRect
                        .expandRect(10.toPx, displayWidth, displayHeight)

                    val croppedBitmap = regionDecoder?.let {
                        var captureRect = Rect()
                        // roundOut takes the smallest integer rectangle that contains the float
                        // one.
                        cutOutRectF.roundOut(captureRect)
                        val actualBitmap = regionDecoder.decodeRotatedRegion(captureRect, options, rotation)
                        actualBitmap
                    }
                    val savePath = SaveImageUtil.saveBitmapToTempDir(ContextHolder.get(), croppedBitmap)
                    // Callers get the crop through this field on the box bean.
                    screenRectBean.cropFilePath = savePath
                    WPTLogger.debug("tag", "file = $savePath")
                }
            }
            WPTLogger.debug("tag", "耗时 = ${System.currentTimeMillis() - startTime}")

            regionDecoder?.recycle()
        } catch (t: Throwable) {
            // 裁剪失败时忽略
        }
    }

    /**
     * 提交复合币识别框架反馈数据，结果通过 [feedbackResult] LiveData 回写。
     */
    fun submitBulkFeedback(bean: BulkCoinFeedbackBean) {
        // Uses the sync Retrofit instance with retries turned off. Only a successful response
        // updates feedbackResult, since no failure handler is set here.
        Service<CoinService>(CoinService::class.java, viewModelScope)
                .setInitRetrofit { HttpX.syncRetrofit }
                .request { service -> service.bulkCoinFeedback(bean) }
                .retry { false }
                .setOnSuccess { response -> feedbackResult.value = response.data }
                .request()
    }

}
