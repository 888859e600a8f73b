/*
 * Runs the scan-and-identify flow for coins and notes. A start call first polls
 * CoinFileUploadManager until the front and back images have upload URLs. It then builds a request
 * from those URLs, detection scores, model paths and camera settings, and sends it through the
 * Service builder on viewModelScope. Each response goes to an on-prepare callback that cancels the
 * countdown job, posts a result LiveData and sends analytics and recognition reports. isRequesting
 * blocks repeated starts until resetRequestState, reported lets the one-time node and recognition
 * reports go out once, and queryBoxRecognitionBindState separately posts bind-state data to
 * bindStateResult.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.beldevik.aiscanbase.tflite.DetectManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.recognize.IdentCollectBindBean
import com.meldelor.coin.client.bean.recognize.QueryBoxRecognitionBindStateBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.CoinFileUploadManager
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.report.CoinOriImgReportUtil
import com.meldelor.coin.client.util.report.CoinProcessNodesUtil
import com.meldelor.coin.client.util.report.CutoutImageUtil
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.store.CoinConfigStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Retrofit
import kotlin.coroutines.EmptyCoroutineContext

class CoinRecognitionScanViewModel : FileUpdateViewModel() {

    /**
     * Private backing stores for the results. Each public getter below returns the same instance,
     * so observers and writers share one object per result kind.
     */
    private val coinResult3 = MutableLiveData<Response<CoinRecognizeResultBean>>()
    private val coinResult4 = MutableLiveData<Response<CoinRecognizeResultBean?>>()
    private val coinResult5 = MutableLiveData<Response<IdentCollectBindBean?>>()
    private val coinResult6 = MutableLiveData<Response<CoinRecognizeResultBean>>()
    /**
     * Typed Any? because postBindState stores the raw response data without a cast.
     */
    private val coinResult7 = MutableLiveData<Any?>()

    val coinResult: MutableLiveData<Response<CoinRecognizeResultBean>>
        get() = coinResult3

    val noteResult: MutableLiveData<Response<CoinRecognizeResultBean?>>
        get() = coinResult4

    val collectResult: MutableLiveData<Response<IdentCollectBindBean?>>
        get() = coinResult5

    val collectErrorResult: MutableLiveData<Response<CoinRecognizeResultBean>>
        get() = coinResult6

    val bindStateResult: MutableLiveData<Any?>
        get() = coinResult7

    /**
     * While false, the coin and auto-collect callbacks record the process node and send the
     * recognition report. They then set it to true, so later responses skip both until setReported
     * changes it.
     */
    private var reported = false

    /**
     * Holds the countdown started by startJob. Every response callback cancels it through
     * clearScanJob before handling the result, so no further tips are posted once an answer
     * arrives.
     */
    private var scanJob: Job? = null
    private var cameraFocal: Float? = null
    /**
     * Scope used only for the countdown. It is separate from viewModelScope, so onCleared has to
     * cancel it explicitly or the countdown could outlive the ViewModel.
     */
    private val scope = CoroutineScope(EmptyCoroutineContext)
    private var isRequesting: Boolean = false
    val countdownTip = MutableLiveData<Any>()
    val uploadFailedLiveData = MutableLiveData<Boolean>()
    /**
     * Set true when a response carries code 80003; that case posts no result and sends no report.
     */
    val isNetworkRateLive = MutableLiveData<Boolean>()

    private fun clearScanJob() {
        scanJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a countdown that may still be pending on the separate scope.
        scope.cancel()
    }

    //获取焦距
    fun setCameraParam(cameraFocal: Float?) {
        this.cameraFocal = cameraFocal
    }

    fun getCameraParam(): Float? = cameraFocal

    /**
     * Lets the caller re-arm or suppress the one-time node and recognition reports.
     */
    fun setReported(reported: Boolean) {
        this.reported = reported
    }

    /**
     * isOldCoin is not read here; only isNote changes the timing.
     */
    fun startJob(isOldCoin: Boolean, isNote: Boolean) {
        scanJob = scope.launch(Dispatchers.IO) {
            // postValue is used because this runs on Dispatchers.IO. The tips arrive at 5 s, then
            // 10 s, then at 40 s for coins (10 + 30) or 130 s for notes (10 + 120).
            delay(5000)
            countdownTip.postValue(FiveSecondsError)
            delay(5000)
            countdownTip.postValue(TenSecondsError)
            if (isNote) delay(120000)
            else delay(30000)
            countdownTip.postValue(ThirtySecondsError)
        }
    }

    /**
     * Waits for both uploads inside viewModelScope, then picks the coin or note request. A call
     * while isRequesting is true returns without doing anything.
     */
    @Synchronized
    fun startRecognition(source: String, frontFile: ScanImgFileInfoBean?, backFile: ScanImgFileInfoBean?) {
        if (isRequesting) return
        isRequesting = true
        viewModelScope.launch {
            try {
                WPTLogger.error("tag", "钱币识别 开始轮询查询图片上传结果")
                val uploadResult = waitForImageUpload(frontFile, backFile)
                WPTLogger.error("tag", "钱币识别 图片上传成功, isActive = $isActive")
                if (uploadResult) {
                    // Source "1" or "2" goes to the coin request and is passed on as isOldCoin.
                    // Any other value, including an empty string, goes to the note request.
                    if (source == "1" || source == "2") {
                        recognizeCoin(source, frontFile, backFile)
                    } else {
                        recognizeNote(source, frontFile, backFile)
                    }
                } else {
                    // Reached when at least one of the two upload URLs was still missing after the
                    // polling limit.
                    uploadFailedLiveData.value = true
                }
            } catch (e: Exception) {
                // Exceptions are only printed; isRequesting stays true until resetRequestState is
                // called.
                e.printStackTrace()
            }
        }
    }

    fun resetRequestState() {
        isRequesting = false
    }

    /**
     * Same guard and upload wait as startRecognition, but always sends the auto-collect request,
     * whatever the source value.
     */
    @Synchronized
    fun startRecognitionFromAutoCollect(
        source: String,
        frontFile: ScanImgFileInfoBean?,
        backFile: ScanImgFileInfoBean?,
        isImageCollect: Boolean,
        imageIdentSource: String?
    ) {
        if (isRequesting) return
        isRequesting = true
        viewModelScope.launch {
            try {
                WPTLogger.error("tag", "钱币识别 (自动收藏) 开始轮询查询图片上传结果")
                val uploadResult = waitForImageUpload(frontFile, backFile)
                WPTLogger.error("tag", "钱币识别 (自动收藏) 图片上传成功, isActive = $isActive")
                if (uploadResult) {
                    recognizeCoinFromAutoCollect(
                        source, frontFile, backFile, isImageCollect, imageIdentSource
                    )
                } else {
                    uploadFailedLiveData.value = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Requests the box bind state through HttpX.syncRetrofit. The empty-collectUri check is handed
     * to retry with 2000L, and the response data is posted through postBindState.
     */
    fun queryBoxRecognitionBindState(uriParameter: String?) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { provideQueryRetrofit(it) }
            .request { queryBoxRecognitionBindState(it, uriParameter) }
            .retry(2000L) { it.isCollectUriEmpty }
            .setSkipWhen { ignoreQueryBindStateError(it) }
            .setOnSuccess { postBindState(it) }
            .requestJob()
    }


    /**
     * Ignores the Retrofit it receives and returns HttpX.syncRetrofit; the other provide methods
     * do the same.
     */
    private fun provideQueryRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    /**
     * True when the data, cast to QueryBoxRecognitionBindStateBean, is null or its collectUri is
     * empty.
     */
    private val Response<*>.isCollectUriEmpty: Boolean
        get() =
            ObjectUtils.isEmpty((this.data as QueryBoxRecognitionBindStateBean?)?.collectUri)

    /**
     * Returns false for every response handed to setSkipWhen; the other ignore methods behave the
     * same way.
     */
    private fun ignoreQueryBindStateError(response: Response<*>): Boolean {
        return false
    }


    /**
     * Posts the data unchanged, so observers of bindStateResult must cast it themselves.
     */
    private fun postBindState(response: Response<*>) {
        coinResult7.value = response.data
    }


    //等待图片上传完成
    private suspend fun waitForImageUpload(
        frontFile: ScanImgFileInfoBean?,
        backFile: ScanImgFileInfoBean?,
        maxWaitCount: Int = 500,
        sleepMillseconds: Long = 200
    ): Boolean = withContext(Dispatchers.IO) {
        // Checks every sleepMillseconds and gives up after maxWaitCount checks. With the defaults,
        // 500 × 200 ms is about 100 s before it returns false.
        var waitCount = 0
        while (isActive) {
            if (waitCount >= maxWaitCount)
                return@withContext false
            // Both the front and back files need an uploaded URL. Only the getFilePath uploads are
            // awaited, so the origin and box-cutout uploads used by the auto-collect request may
            // still lack URLs.
            if (CoinFileUploadManager.getUploadResult(frontFile?.getFilePath())?.fileUploadBean?.url != null
                && CoinFileUploadManager.getUploadResult(backFile?.getFilePath())?.fileUploadBean?.url != null
            )
                return@withContext true
            delay(sleepMillseconds)
            waitCount += 1
        }
        // Reached only when the loop ends because the coroutine is no longer active.
        false
    }

    /**
     * isOldCoin receives the source value, "1" or "2", from startRecognition.
     */
    private fun recognizeCoin(isOldCoin: String?, frontFile: ScanImgFileInfoBean?, backFile: ScanImgFileInfoBean?) {
        val filepath1 = frontFile?.getFilePath()
        val filepath2 = backFile?.getFilePath()

        // Opens a new process node. onRequestCoinPrepare records the current node again while
        // reported is still false.
        CoinProcessNodesUtil.recordNode(CoinProcessNodesUtil.newNodeId())

        val frontUploadResult = CoinFileUploadManager.getUploadResult(filepath1)
        val backUploadResult = CoinFileUploadManager.getUploadResult(filepath2)
        // A missing upload result turns into an empty string, so the request can still go out with
        // blank image URLs.
        val img1Url = frontUploadResult?.fileUploadBean?.url ?: ""
        val img2Url = backUploadResult?.fileUploadBean?.url ?: ""

        // Image origin code. Album gives 2. Auto-mode UI with an auto photo gives 4. An auto photo
        // outside auto-mode UI gives 1. Everything else, including a null file, gives 3.
        val fromAlbum1 = if (frontFile?.getIsFromAlbum() == true) {
            2
        } else if (frontFile?.getIsAutoModeUI() == true && frontFile?.getIsAutoPhoto() == true) {
            4
        } else {
            if (frontFile?.getIsAutoPhoto() == true)
                1
            else
                3
        }

        val fromAlbum2 = if (backFile?.getIsFromAlbum() == true) {
            2
        } else if (backFile?.getIsAutoModeUI() == true && backFile?.getIsAutoPhoto() == true) {
            4
        } else {
            if (backFile?.getIsAutoPhoto() == true)
                1
            else
                3
        }

        // Request body. Null values such as a missing score or cameraFocal stay in the map as null
        // entries. autoMode is taken from the back file only.
        val map = hashMapOf<String, Any?>(
            "img1" to img1Url,
            "img2" to img2Url,
            "frontFrom" to fromAlbum1,
            "backFrom" to fromAlbum2,
            "frontClsScore" to frontFile?.getDetectBoxInfoBean()?.zxd,
            "backClsScore" to backFile?.getDetectBoxInfoBean()?.zxd,
            "frontSubject" to frontFile?.getDetectBoxInfoBean()?.category,
            "backSubject" to backFile?.getDetectBoxInfoBean()?.category,
            "frontFuzziness" to frontFile?.getFuzziness(),
            "backFuzziness" to backFile?.getFuzziness(),
            "targetVersion" to DetectManager.getDetectionModelPath(),
            "boxVersion" to DetectManager.getClassModelPath(),
            "blurVersion" to DetectManager.getBlurModelPath(),
            "coinFrameRatio" to CoinConfigStore.getUserCircleRate(),
            "coinBackAnimate" to CoinConfigStore.getCoinBackAnimate(),
            "targetGreenBoxDelayTime" to CoinConfigStore.getTargetGreenBoxDelayTime(),
            "targetGreenBoxCount" to CoinConfigStore.getTargetGreenBoxCount(),
            "autoCoinBackAnimate" to CoinConfigStore.getAutoCoinBackAnimate(),
            "autoTargetGreenBoxDelayTime" to CoinConfigStore.getAutoTargetGreenBoxDelayTime(),
            "autoTargetGreenBoxCount" to CoinConfigStore.getAutoTargetGreenBoxCount(),
            "lastRecordOpen" to CoinConfigStore.getLastRecordOpen(),
            "cameraFocal" to cameraFocal,
            "autoMode" to (if (backFile?.getIsAutoModeUI() == true) "1" else "0")
        )
        val previewSize = AppCacheManager.instance.previewSize
        // A 1920×1080 preview gives "1920*1080"; a null preview size gives "*".
        map["cameraOutputSize"] = "${previewSize?.width ?: ""}*${previewSize?.height ?: ""}"
        // Box fields are added only when the front file has a box class type; isBoxCoin becomes 1
        // when isTypeTwoOrThree is true and 0 otherwise.
        if (frontFile?.getBoxClassType() != null) {
            map["isBoxCoin"] = if (frontFile.getBoxClassType()?.isTypeTwoOrThree() == true) 1 else 0
            map["boxSubject"] = frontFile.getBoxClassType()?.type
            map["boxClsScore"] = frontFile.getBoxClassType()?.score
        }

        // Source "1" cuts out under "oldCoin"; every other value, including "2", uses "machine".
        if (isOldCoin == "1") {
            CutoutImageUtil.cutoutImage("oldCoin", filepath1,filepath2,img1Url,img2Url)
        } else {
            CutoutImageUtil.cutoutImage("machine", filepath1,filepath2,img1Url,img2Url)
        }

        // The response handler is onRequestCoinPrepare, which receives the Response produced by
        // the request.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { provideCoinRetrofit(it) }
            .request { recognizeCoin(it, isOldCoin, map) }
            .setOnPrepare { onRequestCoinPrepare(filepath1, filepath2, isOldCoin, img1Url, img2Url, frontFile, backFile, it) }
            .setSkipWhen { ignoreRequestCoinError(it) }
            .requestJob()
    }


    private fun provideCoinRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onRequestCoinPrepare(
        filepath1: String?,
        filepath2: String?,
        isOldCoin: String?,
        img1Url: String,
        img2Url: String,
        frontFile: ScanImgFileInfoBean?,
        backFile: ScanImgFileInfoBean?,
        response: Response<CoinRecognizeResultBean>
    ) {
        // Records the node opened in recognizeCoin, but only before the one-time report has been
        // sent.
        if (!reported) {
            CoinProcessNodesUtil.recordNode(CoinProcessNodesUtil.currentNodeId())
        }

        // Cancels the countdown first, so tips stop even for the 80003 case below.
        clearScanJob()
        // Code 80003 only flags isNetworkRateLive and returns, leaving coinResult, reports and
        // config untouched.
        if (response.code == 80003) {
            isNetworkRateLive.value = true
            return
        }
        var uri: String? = null
        val uploadResultCode: String
        // Null when the request produced no data; every later use is null-safe.
        val resultBean = response.data as CoinRecognizeResultBean?
        if (response.isSuccess && ObjectUtils.isNotEmpty(response.data)
            && ObjectUtils.isNotEmpty(resultBean?.uri)
            && ObjectUtils.isNotEmpty(resultBean?.recognitionText)
        ) {
            // Success needs isSuccess plus non-empty data, uri and recognitionText. A successful
            // response with an empty recognitionText takes the failure branch.
            uri = resultBean?.uri
            //保存访问图片地址
            resultBean?.originFilePathList = arrayListOf(filepath1 ?: "", filepath2 ?: "")
            // Set to 0 on the bean before it is posted to observers.
            resultBean?.recognizeScanResultCode = 0
            coinResult3.value = response
            FirebaseAnalyticsUtil.reportIdentifyState(true, if (isOldCoin == "1") "old" else "coin")
            FirebaseAnalyticsUtil.reportFirstProcess("success_page_show")

            CutoutImageUtil.recordRecognitionUri(uri, filepath1,filepath2)
            uploadResultCode = "2"
        } else {
            try {
                // On failure the uri is read from the raw service JSON. A null body parses as ""
                // and throws, and the empty catch leaves uri null.
                val ja = JSONObject(response.serviceData ?: "")
                uri = ja.optString("uri")
            } catch (e: Throwable) {
            }

            // Report codes: "2" for success, "1" for a failure that still has a uri, and "12" for
            // a failure without one.
            uploadResultCode = if (ObjectUtils.isEmpty(uri)) {
                "12"
            } else {
                "1"
            }
            // Failure is still posted as Response.success, so observers must check errorCode and
            // the upload URLs and paths in the bean rather than the wrapper's status.
            coinResult3.value = Response.success(
                CoinRecognizeResultBean(
                    errorCode = response.code,
                    frontUploadUrl = arrayListOf(img1Url, img2Url),
                    frontUploadPath = arrayListOf(filepath1, filepath2)
                ),
                0
            )
            FirebaseAnalyticsUtil.reportIdentifyState(false, if (isOldCoin == "1") "old" else "coin")
            FirebaseAnalyticsUtil.reportFirstProcess("fail_page_show")
        }

        // Sent once per reported cycle; the flag then blocks this report and the node recording
        // above.
        if (!reported) {
            CoinFileUploadManager.reportRecognition(isOldCoin ?: "", filepath1, filepath2, uri, uploadResultCode)
            reported = true
        }
        //上传原始图片的地址
        CoinOriImgReportUtil.reportOriginalImage(uri,frontFile,backFile)
        // A recConfig with modify "1" merges its data into CoinConfigStore, so later request maps
        // read the new values.
        resultBean?.recConfig?.apply {
            if (this.modify == "1") {
                CoinConfigStore.mergeConfig(this.data)
            }
        }
        // The report events go out only when need is "1" and the stored first-time flag is still
        // true. The flag is then cleared, so this happens once per install store.
        resultBean?.report?.apply {
            if (this.need == "1") {
                val isFirstTime = LocalStore.defaultStore.getBool("sp_is_it_the_first_time_to_identify", true)
                if (isFirstTime) {
                    FirebaseAnalyticsUtil.reportEvents(resultBean.report)
                    LocalStore.defaultStore.putBool("sp_is_it_the_first_time_to_identify", false)
                }
            }
        }

    }

    private fun ignoreRequestCoinError(response: Response<*>): Boolean {
        return false
    }


    //开始钱币信息查询
    private fun recognizeCoinFromAutoCollect(
        isOldCoin: String?,
        frontFile: ScanImgFileInfoBean?,
        backFile: ScanImgFileInfoBean?,
        isImageCollect: Boolean,
        imageIdentSource: String?
    ) {
        // The new node id is recorded here; the auto-collect callback records the current node
        // again while reported is false.
        val recordNodeId = CoinProcessNodesUtil.newNodeId()
        CoinProcessNodesUtil.recordNode(recordNodeId)

        // Each side has three images: origin, clear (getFilePath) and box-border cutout. Each is
        // looked up separately in the upload results.
        val filepath1 = frontFile?.getOriginFilePath()
        val clearFilepath1 = frontFile?.getFilePath()
        val boxFilepath1 = frontFile?.getBoxUIBorderCutoutFilePath()

        val filepath2 = backFile?.getOriginFilePath()
        val clearFilepath2 = backFile?.getFilePath()
        val boxFilepath2 = backFile?.getBoxUIBorderCutoutFilePath()

        val img1 = CoinFileUploadManager.getUploadResult(filepath1)
        val img2 = CoinFileUploadManager.getUploadResult(clearFilepath1)
        val image3 = CoinFileUploadManager.getUploadResult(boxFilepath1)

        val img4 = CoinFileUploadManager.getUploadResult(filepath2)
        val img5 = CoinFileUploadManager.getUploadResult(clearFilepath2)
        val image6 = CoinFileUploadManager.getUploadResult(boxFilepath2)

        val clearImg1Url = img2?.fileUploadBean?.url ?: ""
        val clearImg2Url = img5?.fileUploadBean?.url ?: ""

        val img1Url = img1?.fileUploadBean?.url ?: ""
        val img2Url = img4?.fileUploadBean?.url ?: ""

        val image3Url = image3?.fileUploadBean?.url ?: ""
        val image4Url = image6?.fileUploadBean?.url ?: ""

        // The list gets one URL per side: the box cutout URL when present, otherwise the origin
        // URL. For example, if only the back box URL is empty, the list is [front box URL, back
        // origin URL].
        val listUrl = arrayListOf<String>()

        if (ObjectUtils.isNotEmpty(image3Url)) {
            listUrl.add(image3Url)
        } else {
            listUrl.add(img1Url)
        }

        if (ObjectUtils.isNotEmpty(image4Url)) {
            listUrl.add(image4Url)
        } else {
            listUrl.add(img2Url)
        }

        val fromAlbum1 = if (frontFile?.getIsFromAlbum() == true) {
            2
        } else if (frontFile?.getIsAutoModeUI() == true && frontFile?.getIsAutoPhoto() == true) {
            4
        } else {
            if (frontFile?.getIsAutoPhoto() == true)
                1
            else
                3
        }

        val fromAlbum2 = if (backFile?.getIsFromAlbum() == true) {
            2
        } else if (backFile?.getIsAutoModeUI() == true && backFile?.getIsAutoPhoto() == true) {
            4
        } else {
            if (backFile?.getIsAutoPhoto() == true)
                1
            else
                3
        }

        // Same body as the coin request, except img1 and img2 carry the clear-image URLs rather
        // than the origin ones.
        val map = hashMapOf<String, Any?>(
            "img1" to clearImg1Url,
            "img2" to clearImg2Url,
            "frontFrom" to fromAlbum1,
            "backFrom" to fromAlbum2,
            "frontClsScore" to frontFile?.getDetectBoxInfoBean()?.zxd,
            "backClsScore" to backFile?.getDetectBoxInfoBean()?.zxd,
            "frontSubject" to frontFile?.getDetectBoxInfoBean()?.category,
            "backSubject" to backFile?.getDetectBoxInfoBean()?.category,
            "frontFuzziness" to frontFile?.getFuzziness(),
            "backFuzziness" to backFile?.getFuzziness(),
            "targetVersion" to DetectManager.getDetectionModelPath(),
            "boxVersion" to DetectManager.getClassModelPath(),
            "blurVersion" to DetectManager.getBlurModelPath(),
            "coinFrameRatio" to CoinConfigStore.getUserCircleRate(),
            "coinBackAnimate" to CoinConfigStore.getCoinBackAnimate(),
            "targetGreenBoxDelayTime" to CoinConfigStore.getTargetGreenBoxDelayTime(),
            "targetGreenBoxCount" to CoinConfigStore.getTargetGreenBoxCount(),
            "autoCoinBackAnimate" to CoinConfigStore.getAutoCoinBackAnimate(),
            "autoTargetGreenBoxDelayTime" to CoinConfigStore.getAutoTargetGreenBoxDelayTime(),
            "autoTargetGreenBoxCount" to CoinConfigStore.getAutoTargetGreenBoxCount(),
            "lastRecordOpen" to CoinConfigStore.getLastRecordOpen(),
            "cameraFocal" to cameraFocal,
            "autoMode" to (if (backFile?.getIsAutoModeUI() == true) "1" else "0")
        )
        val previewSize = AppCacheManager.instance.previewSize
        map["cameraOutputSize"] = "${previewSize?.width ?: ""}*${previewSize?.height ?: ""}"
        if (frontFile?.getBoxClassType() != null) {
            map["isBoxCoin"] = if (frontFile.getBoxClassType()?.isTypeTwoOrThree() == true) 1 else 0
            map["boxSubject"] = frontFile.getBoxClassType()?.type
            map["boxClsScore"] = frontFile.getBoxClassType()?.score
        }

        // The clear URLs, identification source, collect flag, source value, map and fallback URL
        // list all go into one auto-collect request.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { provideAutoCollectRetrofit(it) }
            .request { coroutineScope { recognizeCoinFromAutoCollect(it, clearImg1Url, clearImg2Url, imageIdentSource, isImageCollect, isOldCoin, map, listUrl) } }
            .setOnPrepare { onRequestCoinFromAutoCollectPrepare(isOldCoin, clearFilepath1, filepath1, clearFilepath2, filepath2, frontFile, backFile, clearImg1Url, clearImg2Url, boxFilepath1, boxFilepath2, it) }
            .setSkipWhen { ignoreRequestCoinFromAutoCollectError(it) }
            .requestJob()
    }


    private fun provideAutoCollectRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onRequestCoinFromAutoCollectPrepare(
        isOldCoin: String?,
        clearFilepath1: String?,
        filepath1: String?,
        clearFilepath2: String?,
        filepath2: String?,
        frontFile: ScanImgFileInfoBean?,
        backFile: ScanImgFileInfoBean?,
        img2Url: String,
        img5Url: String,
        boxFilepath1: String?,
        boxFilepath2: String?,
        response: Response<IdentCollectBindBean?>
    ) {
        // Records the node opened by recognizeCoinFromAutoCollect while the one-time report is
        // still pending.
        if (!reported) {
            CoinProcessNodesUtil.recordNode(CoinProcessNodesUtil.currentNodeId())
        }

        clearScanJob()
        // As in the coin callback, 80003 only sets isNetworkRateLive and returns before the camera
        // activity is finished.
        if (response.code == 80003) {
            isNetworkRateLive.value = true
            return
        }
        // Here success is judged by isSuccess alone, with no check of the uri or data content.
        if (response.isSuccess) {
            coinResult5.value = response
            if (!reported) {
                // Sends the clear and origin paths with the returned uri once per reported cycle.
                CoinFileUploadManager.clearRecognition(
                    isOldCoin ?: "",
                    clearFilepath1, filepath1,
                    clearFilepath2, filepath2,
                    response.data?.uri
                )
                reported = true
            }
            CoinOriImgReportUtil.reportOriginalImage(response.data?.uri,frontFile,backFile)
        } else {
            // Failure goes to collectErrorResult, wrapped as Response.success. img2Url and img5Url
            // hold the clear-image URLs, and the paths listed are the box cutouts.
            coinResult6.value = Response.success(
                CoinRecognizeResultBean(
                    errorCode = response.code,
                    frontUploadUrl = arrayListOf(img2Url, img5Url),
                    frontUploadPath = arrayListOf(boxFilepath1, boxFilepath2)
                ),
                0
            )
        }

        // Closes the camera screen after both success and failure; any error from doing so is
        // ignored.
        try {
            ActivityUtils.finishActivity(CoinRecognitionCameraActivity::class.java)
        } catch (e: Throwable) {

        }

        // Unlike the coin and note callbacks, this sends the report on every non-80003 response,
        // with no need flag or first-time check.
        FirebaseAnalyticsUtil.reportEvents((response.data as IdentCollectBindBean?)?.report)
    }

    private fun ignoreRequestCoinFromAutoCollectError(response: Response<*>): Boolean {
        return false
    }

    /**
     * Note requests send only the two clear-image URLs. No process node is opened here, and the
     * note callback records none.
     */
    private fun recognizeNote(customSourcePage: String?, frontFile: ScanImgFileInfoBean?, backFile: ScanImgFileInfoBean?) {
        val fileFront = frontFile?.getFilePath()
        val fileBack = backFile?.getFilePath()

        val frontUploadResult = CoinFileUploadManager.getUploadResult(fileFront)
        val backUploadResult = CoinFileUploadManager.getUploadResult(fileBack)

        val imageUrlFront = frontUploadResult?.fileUploadBean?.url ?: ""
        val imageUrlBack = backUploadResult?.fileUploadBean?.url ?: ""

        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { provideNoteRetrofit(it) }
            .request { recognizeNote(it, imageUrlFront, imageUrlBack) }
            .setOnPrepare { onRequestNotePrepare(imageUrlFront, imageUrlBack, customSourcePage, fileFront, fileBack, frontFile, backFile, it) }
            .setSkipWhen { ignoreRequestNoteError(it) }
            .requestJob()
    }


    private fun provideNoteRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun onRequestNotePrepare(
        imageUrlFront: String?,
        imageUrlBack: String?,
        customSourcePage: String?,
        fileFront: String?,
        fileBack: String?,
        frontFile: ScanImgFileInfoBean?,
        backFile: ScanImgFileInfoBean?,
        response: Response<CoinRecognizeResultBean?>
    ) {
        // Cancels the countdown before anything else, as the other callbacks do.
        clearScanJob()
        // Code 80003 flags isNetworkRateLive and returns, so noteResult gets no value.
        if (response.code == 80003) {
            isNetworkRateLive.value = true
            return
        }
        // Null when the request produced no data; the success check below treats that as failure.
        val resultBean = response.data as CoinRecognizeResultBean?
        if (response.isSuccess && ObjectUtils.isNotEmpty(response.data)
            && ObjectUtils.isNotEmpty(resultBean?.uri)
            && ObjectUtils.isNotEmpty(resultBean?.recognitionText)
        ) {
            resultBean?.recognizeScanResultCode = 0
            coinResult4.value = response
            FirebaseAnalyticsUtil.reportIdentifyState(true, "note")
            FirebaseAnalyticsUtil.reportFirstProcess("success_page_show")
        } else {
            // Failure is posted as Response.success carrying recognizeScanResultCode 0, errorCode
            // and the two upload URLs. Observers tell the cases apart through errorCode.
            coinResult4.value = Response.success(
                CoinRecognizeResultBean(
                    recognizeScanResultCode = 0,
                    errorCode = response.code,
                    frontUploadUrl = arrayListOf(imageUrlFront, imageUrlBack)
                ),
                0
            )
            FirebaseAnalyticsUtil.reportIdentifyState(false, "note")
            FirebaseAnalyticsUtil.reportFirstProcess("fail_page_show")
        }

        // The one-time report sends the uri from resultBean, which may be null on failure. This
        // uses the four-argument reportRecognition, without an upload result code.
        if (!reported) {
            CoinFileUploadManager.reportRecognition(customSourcePage ?: "", fileFront, fileBack, resultBean?.uri)
            reported = true
        }
        //上传原始图片的地址
        CoinOriImgReportUtil.reportOriginalImage(resultBean?.uri,frontFile,backFile)

        // Same first-time gate as the coin callback, sharing the same stored key. Whichever of the
        // two sends first clears it for both.
        resultBean?.report?.apply {
            if (this.need == "1") {
                //看下是否是首次识别
                val isFirstTime = LocalStore.defaultStore.getBool("sp_is_it_the_first_time_to_identify", true)
                if (isFirstTime) {
                    FirebaseAnalyticsUtil.reportEvents(resultBean.report)
                    LocalStore.defaultStore.putBool("sp_is_it_the_first_time_to_identify", false)
                }
            }
        }

    }

    private fun ignoreRequestNoteError(response: Response<*>): Boolean {
        return false
    }

}
