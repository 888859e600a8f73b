/*
 * Runs the box-coin recognition flow from two scanned coin sides to a bound collection record.
 * startBoxRecognize polls CoinFileUploadManager until the images are uploaded, then runs
 * recognition, background removal and an OCR wait in parallel, merges their results into one bind
 * request and reports the outcome through Messenger or by opening the result screen.
 * startOcrCrawler fills ocrResultMap, keyed by local image path, with crawl data that
 * waitOcrResult polls for and the bind step reads. Every request captures the bizId from
 * AppConfig.randomKey and ignores its response once that key has changed. The compression and
 * presigned-upload helpers turn a local image into a CDN URL.
 */
package com.meldelor.coin.client.util.detect

import android.content.Context
import android.os.Bundle
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.beldevik.aiscanbase.tflite.DetectManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.CoinRecognitionScanActivity
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.recognize.CrawlNodeBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.CoinFileUploadManager
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.config.AppConfig
import com.meldelor.coin.client.util.crawler.CoinCrawlerWebView
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.meldelor.coin.messenger.Messenger
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds one coroutine scope and one OCR result cache, both shared by every flow started on the
 * same instance.
 */
class BoxCoinOcrRecognizeUtil {
    /**
     * MainScope runs on the main dispatcher, so the response callbacks that touch Activities and
     * Messenger run on the UI thread.
     */
    private val coroutineScope = MainScope()
    /**
     * Keyed by the local image path (border cutout, or original when there is none). It is a
     * concurrent map because the polling coroutines read it while the crawler start and its
     * callback update entries.
     */
    internal val ocrResultMap = ConcurrentHashMap<String, BoxRecognizeResultBean>()

    /**
     * Both scan beans are required. historicalAskPrice is sent as "setUri" in both the recognition
     * and bind requests, and historicalBidPrice is used only when the failure path opens the
     * result screen.
     */
    fun startBoxRecognize(
        source: String,
        obverseScanBean: ScanImgFileInfoBean?,
        reverseScanBean: ScanImgFileInfoBean?,
        cameraFocal: Float?,
        isBoxCoin: Boolean,
        historicalAskPrice: String?,
        historicalBidPrice: String?,
    ){
        // Returns without any request or message if either side is missing, so callers get no
        // success or failure signal in that case.
        obverseScanBean ?: return
        reverseScanBean ?: return
        // Captured once as this run's bizId. setOnPrepare compares it with the live randomKey so
        // results from a superseded scan are dropped.
        val currentBizId = AppConfig.instance.randomKey
        var failContext: BoxCoinFailContext? = null
        Service(CoinService::class.java, coroutineScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { scope, service: CoinService ->
                val imageUploadResult = waitBoxCoinImagesUploaded(obverseScanBean, reverseScanBean)
                if (imageUploadResult == null) {
                    WPTLogger.error("tag", "盒子币图片上传失败")
                    throw Exception("盒子币图片上传失败")
                }
                WPTLogger.error("tag", "盒子币图片上传完成")
                val obverseOriginPath = obverseScanBean.getOriginFilePath()
                val obverseFilePath = obverseScanBean.getFilePath()
                val obverseBoxUIBorderPath = obverseScanBean.getBoxUIBorderCutoutFilePath()
                val reverseOriginPath = reverseScanBean.getOriginFilePath()
                val reverseFilePath = reverseScanBean.getFilePath()
                val reverseBoxUIBorderPath = reverseScanBean.getBoxUIBorderCutoutFilePath()
                val uploadManager = CoinFileUploadManager
                val obverseOriginUpload = uploadManager.getUploadResult(obverseOriginPath)
                val obverseFileUpload = uploadManager.getUploadResult(obverseFilePath)
                val obverseBoxUIBorderUpload = uploadManager.getUploadResult(obverseBoxUIBorderPath)
                val reverseOriginUpload = uploadManager.getUploadResult(reverseOriginPath)
                val reverseFileUpload = uploadManager.getUploadResult(reverseFilePath)
                val reverseBoxUIBorderUpload = uploadManager.getUploadResult(reverseBoxUIBorderPath)
                // A missing upload becomes an empty string rather than null, so the requests below
                // always get a string value.
                val recognizeImage1Url = obverseFileUpload?.fileUploadBean?.url ?: ""
                val recognizeImage2Url = reverseFileUpload?.fileUploadBean?.url ?: ""
                val obverseOriginUrl = obverseOriginUpload?.fileUploadBean?.url ?: ""
                val reverseOriginUrl = reverseOriginUpload?.fileUploadBean?.url ?: ""
                val obverseBoxUIBorderUrl = obverseBoxUIBorderUpload?.fileUploadBean?.url ?: ""
                val reverseBoxUIBorderUrl = reverseBoxUIBorderUpload?.fileUploadBean?.url ?: ""
                val removeImgList = arrayListOf<String?>()
                // Prefers the uploaded border cutout and falls back to the original photo. These
                // two URLs are the inputs for background removal.
                val obverseImage = if (ObjectUtils.isNotEmpty(obverseBoxUIBorderUrl)) {
                    obverseBoxUIBorderUrl
                } else {
                    obverseOriginUrl
                }
                val reverseImage = if (ObjectUtils.isNotEmpty(reverseBoxUIBorderUrl)) {
                    reverseBoxUIBorderUrl
                } else {
                    reverseOriginUrl
                }
                removeImgList.add(obverseImage)
                removeImgList.add(reverseImage)
                // The shared params from buildRecognizeParams are extended with the box-inference
                // flag, this run's bizId and the ask price.
                val recognizeParams = buildRecognizeParams(obverseScanBean, reverseScanBean, cameraFocal)
                recognizeParams["isBoxInference"] = "1"
                recognizeParams["bizId"] = currentBizId
                recognizeParams["setUri"] = historicalAskPrice
                // Keeps the processed URLs and the local cutout paths so the failure branch can
                // rebuild a result screen without the network.
                failContext = BoxCoinFailContext(
                    recognizeImage1Url,
                    recognizeImage2Url,
                    obverseBoxUIBorderPath,
                    reverseBoxUIBorderPath
                )
                // The three async blocks start at once in the request scope, so recognition,
                // background removal and the OCR wait overlap instead of adding their times.
                val coinRecognizeDeferred = scope.async {
                    coinRecognizeResult(
                        source, service, recognizeParams, recognizeImage1Url, recognizeImage2Url,
                        currentBizId, historicalAskPrice
                    )
                }
                val removeBackgroundDeferred = scope.async {
                    removeBackgroundImage(
                        isBoxCoin,
                        source,
                        service,
                        removeImgList,
                        currentBizId,
                        recognizeImage1Url,
                        recognizeImage2Url
                    )
                }
                // Uses the same cutout-or-original choice as startOcrCrawler's filePath, so these
                // keys match the entries the crawler stores in ocrResultMap.
                val ocrObverseKey = if (ObjectUtils.isNotEmpty(obverseScanBean.getBoxUIBorderCutoutFilePath())) {
                    obverseScanBean.getBoxUIBorderCutoutFilePath()
                } else {
                    obverseScanBean.getOriginFilePath()
                }
                val ocrReverseKey = if (ObjectUtils.isNotEmpty(reverseScanBean.getBoxUIBorderCutoutFilePath())) {
                    reverseScanBean.getBoxUIBorderCutoutFilePath()
                } else {
                    reverseScanBean.getOriginFilePath()
                }
                val ocrRecognizeResultDeferred = scope.async {
                    waitOcrResult(ocrObverseKey, ocrReverseKey)
                }
                // Recognition is awaited first, and message 10034 goes out as soon as it returns,
                // before background removal and OCR have finished.
                val coinRecognizeResultBean = coinRecognizeDeferred.await()
                val messageSubmitBidBundle = Bundle()
                Messenger.getInstance().dispatch(10034, messageSubmitBidBundle)
                val removeBackgroundResultBean = removeBackgroundDeferred.await()
                // Gives at most 20 seconds of waiting. A null result only leaves out thirdPartyId
                // and crawl nodes; binding still goes ahead.
                val ocrRecognizeResultBean = ocrRecognizeResultDeferred.await()
                // Both sides' OCR payloads are read straight from the map, whichever side made
                // waitOcrResult return and even after a timeout.
                val ocrHandleValue = ocrResultMap[ocrObverseKey]
                val ocrHandleValue2 = ocrResultMap[ocrReverseKey]
                WPTLogger.error("tag", "OCR爬虫结果轮询查询 = $ocrRecognizeResultBean")
                WPTLogger.error("tag", "盒子币OCR, 抠图，识别都成功了，准备绑定")
                val crawlerNodeList = arrayListOf<CrawlNodeBean>()
                // An end node is only sent together with a start node; an end node without a start
                // is dropped.
                if (ocrRecognizeResultBean?.startCrawlNode != null) {
                    crawlerNodeList.add(ocrRecognizeResultBean?.startCrawlNode!!)
                    if (ocrRecognizeResultBean.endCrawlNode != null) {
                        crawlerNodeList.add(ocrRecognizeResultBean.endCrawlNode!!)
                    }
                }
                // With a non-null background-removal result, its list entries 0 and 1 are used
                // even if missing (null). Only a null result falls back to the recognition URLs.
                val obverseUrl = if (removeBackgroundResultBean != null) {
                    removeBackgroundResultBean.removeBackgroundList?.getOrNull(0)
                } else {
                    recognizeImage1Url
                }
                val reverseUrl = if (removeBackgroundResultBean != null) {
                    removeBackgroundResultBean.removeBackgroundList?.getOrNull(1)
                } else {
                    recognizeImage2Url
                }
                // An empty crawl node list is sent as null rather than as an empty array.
                val bindParams = hashMapOf<String, Any?>(
                    "uri" to coinRecognizeResultBean?.uri,
                    "frontImg" to obverseUrl,
                    "backImg" to reverseUrl,
                    "setUri" to historicalAskPrice,
                    "ocrInfo" to ocrHandleValue?.ocrResult,
                    "backOcrInfo" to ocrHandleValue2?.ocrResult,
                    "isBoxCoin" to isBoxCoin,
                    "bizId" to currentBizId,
                    "thirdPartyId" to ocrRecognizeResultBean?.thirdPartyId,
                    "crawlNode" to if (ObjectUtils.isNotEmpty(crawlerNodeList)) crawlerNodeList else null
                )
                val bindResult = service.bindIdentCollect(bindParams)
                // The bind response is given the recognition uri so the caller sees it whatever
                // the bind endpoint returned.
                bindResult?.uri = coinRecognizeResultBean?.uri
                bindResult
            }
            .setSkipWhen { false }
            .setOnPrepare { response ->
                val bindData = response.data
                val isSuccess = response.isSuccess
                val code = response.code
                // Any failure or success is ignored if another scan has changed randomKey since
                // this run began.
                val isCurrentSubmit = currentBizId == AppConfig.instance.randomKey
                WPTLogger.error("tag", "盒子币完整流程处理结果是否成功 = $isSuccess code = $code 是否同一个bizId = $isCurrentSubmit")
                if (!isCurrentSubmit) {
                    return@setOnPrepare
                }
                // Success goes out as message 10052 with the bind fields. isProcess defaults to
                // false when the response has no data.
                if (response.isSuccess) {
                    val bundle = Bundle()
                    bundle.putBoolean("isSuccess", true)
                    bundle.putString("bizId", currentBizId)
                    bundle.putString("collectUri", bindData?.collectUri)
                    bundle.putBoolean("isProcess", bindData?.isProcess ?: false)
                    bundle.putString("isUnmatchedBoxCoin", bindData?.isUnmatchedBoxCoin)
                    Messenger.getInstance().dispatch(10052, bundle)
                } else {
                    // The failure UI is shown only when the scan screen is on top and not
                    // finishing. It is replaced by the result screen carrying the error code, and
                    // runCatching keeps errors in this path from leaving the callback.
                    val currentBox = failContext ?: return@setOnPrepare
                    val currentActivity = ActivityUtils.getTopActivity()
                    if (!currentActivity.isFinishing && currentActivity is CoinRecognitionScanActivity) {
                        runCatching {
                            val newResult = CoinRecognizeResultBean(
                                errorCode = response.code,
                                frontUploadUrl = arrayListOf<String?>(currentBox.image1, currentBox.image2),
                                frontUploadPath = arrayListOf(
                                    currentBox.obverseBoxUIBorderFilePath,
                                    currentBox.reverseBoxUIBorderFilePath
                                ),
                            )
                            CoinRecognitionResultActivity.startFromScan(
                                currentActivity,
                                newResult,
                                historicalAskPrice,
                                historicalBidPrice,
                                null,
                                null
                            )
                            currentActivity.finish()
                        }
                    }
                }
            }
            .request()
    }

    /**
     * Asks the backend for a crawl target for one local image. If it gets one, it stamps the
     * cached entry's start time and opens a WebView crawl whose callback receives this instance
     * and the path.
     */
    fun startOcrCrawler(filePath: String, isObverse: Boolean) {
        val currentBizId = AppConfig.instance.randomKey
        Service(CoinService::class.java, coroutineScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service: CoinService -> crawlOcrResult(filePath, service, isObverse) }
            .setSkipWhen { false }
            .setOnPrepare { response ->
                val responseData = response.data as HashMap<String, Any?>?
                WPTLogger.error("tag", "前置处理 OCR数据 = $responseData")
                // A missing or non-Int requestTimeout falls back to 12. The crawl starts only when
                // requestUrl is a non-empty string.
                val requestTimeout = responseData?.getOrDefault("requestTimeout", 12) as? Int ?: 12
                val requestUrl = responseData?.getOrDefault("requestUrl", "") as? String
                if (ObjectUtils.isNotEmpty(requestUrl)) {
                    // The start node is set only if an entry for this path already exists in the
                    // map. The timestamp is in epoch seconds.
                    val cacheBox = ocrResultMap[filePath]
                    cacheBox?.startCrawlNode = CrawlNodeBean(node = "start", timestamp = System.currentTimeMillis() / 1000)

                    CoinCrawlerWebView.identify(
                        requestUrl!!,
                        requestTimeout,
                        OcrCrawlerWebViewCallback(this@BoxCoinOcrRecognizeUtil, filePath)
                    )
                }
            }
            .request()
    }

    /**
     * 轮询等待任一面的 OCR 结果，超时返回 null
     */
    internal suspend fun waitOcrResult(frontKey: String?, backKey: String?): BoxRecognizeResultBean? {
        // Polls every 200 ms until one side has a usable thirdPartyId or 20 seconds pass. A null
        // or empty id, or "-1", counts as not ready.
        val startTime = System.currentTimeMillis()
        val timeoutMillis = 20 * 1000L
        while (true) {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed >= timeoutMillis) {
                return null
            }
            val frontValue = ocrResultMap[frontKey]
            val backValue = ocrResultMap[backKey]
            val isFrontReady = ObjectUtils.isNotEmpty(frontValue?.thirdPartyId) &&
                    frontValue?.thirdPartyId != "-1"
            val isBackReady = ObjectUtils.isNotEmpty(backValue?.thirdPartyId) &&
                    backValue?.thirdPartyId != "-1"
            // The front side wins when both are ready. For example, front "-1" and back "abc"
            // returns the back entry, while front "x" and back "abc" returns the front.
            if (isFrontReady) {
                return frontValue
            }
            if (isBackReady) {
                return backValue
            }
            delay(200)
        }
    }

    /**
     * 构建识别接口的通用参数
     */
    private fun buildRecognizeParams(
        obverseScanBean: ScanImgFileInfoBean?,
        reverseScanBean: ScanImgFileInfoBean?,
        cameraFocal: Float?,
    ): HashMap<String, Any?> {
        // Each scan side is reduced to upload URLs, its capture source, its detector scores and
        // the client's camera and animation settings, and all of these become the recognition
        // request body.
        val obverseOriginPath = obverseScanBean?.getOriginFilePath()
        val obverseFilePath = obverseScanBean?.getFilePath()
        val obverseBoxUIBorderPath = obverseScanBean?.getBoxUIBorderCutoutFilePath()
        val reverseOriginPath = reverseScanBean?.getOriginFilePath()
        val reverseFilePath = reverseScanBean?.getFilePath()
        val reverseBoxUIBorderPath = reverseScanBean?.getBoxUIBorderCutoutFilePath()
        val uploadManager = CoinFileUploadManager
        val obverseOriginUpload = uploadManager.getUploadResult(obverseOriginPath)
        val obverseFileUpload = uploadManager.getUploadResult(obverseFilePath)
        val obverseBoxUIBorderUpload = uploadManager.getUploadResult(obverseBoxUIBorderPath)
        val reverseOriginUpload = uploadManager.getUploadResult(reverseOriginPath)
        val reverseFileUpload = uploadManager.getUploadResult(reverseFilePath)
        val reverseBoxUIBorderUpload = uploadManager.getUploadResult(reverseBoxUIBorderPath)
        val image1Url = obverseFileUpload?.fileUploadBean?.url ?: ""
        val image2Url = reverseFileUpload?.fileUploadBean?.url ?: ""
        val obverseOriginUrl = obverseOriginUpload?.fileUploadBean?.url ?: ""
        val reverseOriginUrl = reverseOriginUpload?.fileUploadBean?.url ?: ""
        val obverseBoxUIBorderUrl = obverseBoxUIBorderUpload?.fileUploadBean?.url ?: ""
        val reverseBoxUIBorderUrl = reverseBoxUIBorderUpload?.fileUploadBean?.url ?: ""
        val removeImgList = arrayListOf<String?>()
        if (ObjectUtils.isNotEmpty(obverseBoxUIBorderUrl)) {
            removeImgList.add(obverseBoxUIBorderUrl)
        } else {
            removeImgList.add(obverseOriginUrl)
        }
        if (ObjectUtils.isNotEmpty(reverseBoxUIBorderUrl)) {
            removeImgList.add(reverseBoxUIBorderUrl)
        } else {
            removeImgList.add(reverseOriginUrl)
        }
        // Source codes: album 2, auto-mode auto capture 4, auto capture outside auto mode 1,
        // otherwise 3. A photo that is both from the album and auto-captured still gives 2,
        // because the album check runs first.
        val obverseFrom = when {
            obverseScanBean?.getIsFromAlbum() == true -> 2
            obverseScanBean?.getIsAutoModeUI() == true && obverseScanBean?.getIsAutoPhoto() == true -> 4
            obverseScanBean?.getIsAutoPhoto() == true -> 1
            else -> 3
        }
        val reverseFrom = when {
            reverseScanBean?.getIsFromAlbum() == true -> 2
            reverseScanBean?.getIsAutoModeUI() == true && reverseScanBean?.getIsAutoPhoto() == true -> 4
            reverseScanBean?.getIsAutoPhoto() == true -> 1
            else -> 3
        }
        val obverseClassScore = obverseScanBean?.getDetectBoxInfoBean()?.zxd
        val reverseClassScore = reverseScanBean?.getDetectBoxInfoBean()?.zxd
        val frontSubject = obverseScanBean?.getDetectBoxInfoBean()?.category
        val backSubject = reverseScanBean?.getDetectBoxInfoBean()?.category
        val configStore = CoinConfigStore
        val params = hashMapOf<String, Any?>(
            "img1" to image1Url,
            "img2" to image2Url,
            "frontFrom" to obverseFrom,
            "backFrom" to reverseFrom,
            "frontClsScore" to obverseClassScore,
            "backClsScore" to reverseClassScore,
            "frontSubject" to frontSubject,
            "backSubject" to backSubject,
            "frontFuzziness" to obverseScanBean?.getFuzziness(),
            "backFuzziness" to reverseScanBean?.getFuzziness(),
            "targetVersion" to DetectManager.getDetectionModelPath(),
            "boxVersion" to DetectManager.getClassModelPath(),
            "blurVersion" to DetectManager.getBlurModelPath(),
            "coinFrameRatio" to configStore.getUserCircleRate(),
            "coinBackAnimate" to configStore.getCoinBackAnimate(),
            "targetGreenBoxDelayTime" to configStore.getTargetGreenBoxDelayTime(),
            "targetGreenBoxCount" to configStore.getTargetGreenBoxCount(),
            "autoCoinBackAnimate" to configStore.getAutoCoinBackAnimate(),
            "autoTargetGreenBoxDelayTime" to configStore.getAutoTargetGreenBoxDelayTime(),
            "autoTargetGreenBoxCount" to configStore.getAutoTargetGreenBoxCount(),
            "lastRecordOpen" to configStore.getLastRecordOpen(),
            "cameraFocal" to cameraFocal,
            "autoMode" to if (reverseScanBean?.getIsAutoModeUI() == true) "1" else "0"
        )
        // Sent as "width*height", for example 1920 by 1080 gives "1920*1080". With no cached
        // preview size it becomes "*".
        val cameraPreviewSize = AppCacheManager.instance.previewSize
        val widthValue = cameraPreviewSize?.width ?: ""
        val heightValue = cameraPreviewSize?.height ?: ""
        params["cameraOutputSize"] = "${widthValue}*${heightValue}"
        // Only the obverse box classification sets these keys. Types two or three mark the coin as
        // boxed (1), anything else gives 0, and without a classification the keys are left out.
        val obverseBoxType = obverseScanBean?.getBoxClassType()
        if (obverseBoxType != null) {
            params["isBoxCoin"] = if (obverseBoxType.isTypeTwoOrThree()) 1 else 0
            params["boxSubject"] = obverseBoxType.type
            params["boxClsScore"] = obverseBoxType.score
        }
        return params
    }

    /**
     * 等待盒子币图片上传完成（两面的原图+优化图都需要上传完成）
     * 返回 null 表示超时
     */
    private suspend fun waitBoxCoinImagesUploaded(
        obverseScanBean: ScanImgFileInfoBean?,
        reverseScanBean: ScanImgFileInfoBean?,
    ): BoxCoinImageUploadResult? {
        // Polls CoinFileUploadManager every 200 ms for up to 120 seconds. It succeeds only when
        // four lookups have URLs: the processed file of each side and the cutout-or-original image
        // of each side.
        val startTime = System.currentTimeMillis()
        val timeoutMillis = 120 * 1000L

        while (true) {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed >= timeoutMillis) {
                return null
            }

            val uploadManager = CoinFileUploadManager

            // 检查所有上传结果
            val obverseOptimized = uploadManager.getUploadResult(obverseScanBean?.getFilePath())
            val obverseOriginal = uploadManager.getUploadResult(reverseScanBean?.getFilePath())
            val reverseOptimized = if (ObjectUtils.isNotEmpty(obverseScanBean?.getBoxUIBorderCutoutFilePath())) {
                uploadManager.getUploadResult(obverseScanBean?.getBoxUIBorderCutoutFilePath())
            } else {
                uploadManager.getUploadResult(obverseScanBean?.getOriginFilePath())
            }
            val reverseOriginalUpload = if (ObjectUtils.isNotEmpty(reverseScanBean?.getBoxUIBorderCutoutFilePath())) {
                uploadManager.getUploadResult(reverseScanBean?.getBoxUIBorderCutoutFilePath())
            } else {
                uploadManager.getUploadResult(reverseScanBean?.getOriginFilePath())
            }

            // 四张图都上传完成才返回
            if (reverseOptimized?.fileUploadBean?.url != null &&
                obverseOptimized?.fileUploadBean?.url != null &&
                reverseOriginalUpload?.fileUploadBean?.url != null &&
                obverseOriginal?.fileUploadBean?.url != null
            ) {
                // Only whether this object is null matters to startBoxRecognize. The caller reads
                // the URLs again from the upload manager.
                return BoxCoinImageUploadResult(
                    frontRecognizeUrl = obverseOptimized.fileUploadBean!!.url!!,
                    backRecognizeUrl = obverseOriginal.fileUploadBean!!.url!!,
                    obverseRemoveBgUrl = reverseOptimized.fileUploadBean!!.url!!,
                    reverseRemoveBgUrl = reverseOriginalUpload.fileUploadBean!!.url!!,
                )
            }

            delay(200)
        }
    }

    /**
     * Turns Luban's callback into a suspend call: the coroutine resumes when
     * CoinImageCompressListener resumes the continuation. Output goes to the app's external
     * "coin_compress" directory, and ignoreBy is Luban's size threshold in KB.
     */
    suspend fun compressCoinImage(context: Context, path: String, ignoreBy: Int = 100): File =
        suspendCoroutine<File> { continuation ->
            Luban.with(context)
                .load(path)
                .ignoreBy(ignoreBy)
                .setTargetDir(
                    FileUtil.getExternalFilesSubDir(
                        context,
                        "coin_compress"
                    )
                )
                .filter(BoxCoinImageCompressPredicate)
                .setCompressListener(CoinImageCompressListener(continuation, path))
                .launch()
        }

    /**
     * Compresses the image, asks for a presigned URL with the compressed file's extension and
     * pixel size, PUTs the bytes there and returns the public visit URL.
     */
    internal suspend fun uploadImageToCdn(
        service: FileService, imagePath: String, bizType: String, bizId: String
    ): FileUploadBean? {
        val file = compressCoinImage(ContextHolder.getApplication(), imagePath)
        val imgSize = FileUtil.getImageSize(file.absolutePath)
        val presignedUrlBean =
            service.requestPreSignedReq(
                "1",
                FileUtils.getFileExtension(file),
                bizType,
                bizId,
                imgSize?.getOrNull(0),
                imgSize?.getOrNull(1)
            )
        val mimeType = FileUtil.getMimeType(file)
        val body = file.asRequestBody(mimeType.toMediaTypeOrNull())
        val uploadResponse = service.uploadToPresignedUrl(presignedUrlBean?.preUrl, body)
        // The returned bean is keyed by the original imagePath, not the compressed file, so
        // lookups by the scan path still find it. Any unsuccessful or missing upload response
        // throws.
        if (uploadResponse?.isSuccessful == true) {
            return FileUploadBean(imagePath, presignedUrlBean?.visitUrl)
        } else {
            throw Exception()
        }
    }

    /**
     * Mutable fields let the crawl start time, crawl callbacks and thirdPartyId be filled in on
     * the same cached instance after it is put in ocrResultMap.
     */
    data class BoxRecognizeResultBean(
        val ocrResult: HashMap<String, Any?>? = null,
        var thirdPartyId: String? = null,
        var startCrawlNode: CrawlNodeBean? = null,
        var endCrawlNode: CrawlNodeBean? = null
    )

    /**
     * The URLs are private and never read. The object only signals that all four uploads have
     * finished.
     */
    data class BoxCoinImageUploadResult(
        private val frontRecognizeUrl: String,
        private val backRecognizeUrl: String,
        private val obverseRemoveBgUrl: String,
        private val reverseRemoveBgUrl: String,
    )

    /**
     * URLs and local paths for the failure branch, which puts them in order as obverse then
     * reverse.
     */
    data class BoxCoinFailContext(
        val image1: String,
        val image2: String,
        val obverseBoxUIBorderFilePath: String?,
        val reverseBoxUIBorderFilePath: String?,
    )
}
