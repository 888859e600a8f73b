/*
 * Drives the main screen by sending coin-service requests, each through a new Service built on
 * viewModelScope, and handing the results to observers through LiveData. Home loading runs the
 * home index, home data and resource bits requests in parallel inside one coroutineScope. It then
 * copies config values from the index into local stores and posts a combined HomeResourceZipBean.
 * It also starts the on-device ML Kit prompt model download on Wi-Fi when a local flag allows it,
 * mapping byte counts to 0–100 progress. It also checks AI model files against the server and
 * reports each box and blur download start and end.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.beldevik.aiscanbase.bean.RemoteModelResult
import com.beldevik.aiscanbase.interfaces.OnModelDownloadListener
import com.beldevik.aiscanbase.tflite.ModelFileConfig
import com.beldevik.aiscanbase.utils.BeldeVikInitManager
import com.blankj.utilcode.util.ObjectUtils
import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.prompt.Generation
import com.google.mlkit.genai.prompt.GeneratorOptions
import com.google.mlkit.genai.prompt.generatorOptions
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.ChangeAreaBean
import com.meldelor.coin.client.bean.resource.HomeResourceZipBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.config.AppConfig
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.NetManager
import com.meldelor.coin.lib.util.RandomUtils
import com.meldelor.coin.lib.util.main.MainTypeUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MainActivityViewModel : ResourceBitsViewModel() {

    /**
     * Gets the combined index, data and resource-bits bundle from getHomeIndex, and only when that
     * request succeeds.
     */
    private val homeResourceLiveData = MutableLiveData<Any?>()
    /**
     * Fed by requestHomeDataAndResourceBits, whose bundle always has a null homeIndexBean.
     */
    private val homeDataLiveData = MutableLiveData<Any?>()
    /**
     * Gets the ChangeAreaBean passed to changeAppUi once the server accepts the change; the bean
     * may be null.
     */
    private val changeAreaLiveData = MutableLiveData<Any?>()

    /**
     * Gemini Nano下载进度LiveData
     */
    private val downloadProgressLiveData = MutableLiveData<Int>()

    /**
     * Holds the raw home index response from refreshInfoConfig.
     */
    private val infoConfigLiveData = MutableLiveData<Any?>()

    /**
     * Set when getHomeIndex starts and cleared in its prepare callback;
     * requestHomeDataAndResourceBits returns early while it is true, so the two home loads do not
     * overlap.
     */
    private var loadingHomeIndex = false

    /**
     * Created once, on the first call that passes the gates, and reused by later attempts.
     */
    private var generator: com.google.mlkit.genai.prompt.Generator? = null
    /**
     * Blocks a second start. Only the failure paths reset it, so after a download that does not
     * fail, later calls do nothing for the life of this view model.
     */
    private var downloading = false
    /**
     * The gates run in order: a download already running, the local flag
     * sp_gemini_nano_download_enable being off (it defaults to false), then no Wi-Fi. Each gate
     * returns with no side effects, and downloading is set only after all three pass.
     */
    fun startDownloadGeminiNano() {
        if (downloading) {
            return
        }
        val isGeminiNanoDownloadEnable = LocalStore.getDefault().getBool("sp_gemini_nano_download_enable", false)
        if (!isGeminiNanoDownloadEnable) {
            return
        }
        if (!NetManager.isWifiConnected()) {
            return
        }
        downloading = true
        if (generator == null) {
            // Asks for one candidate per request and uses the context from ContextHolder.
            val generatorOptions: GeneratorOptions = generatorOptions {
                setContext(ContextHolder.get())
                setCandidateCount(1)
            }
            generator = Generation.getClient(generatorOptions)
        }

        // 如果没获取到下载大小，用这个固定值作为分母
        var downloadSize = 3854827928L
        // downloadSize is a local var captured by the callback, so onDownloadStarted can replace
        // the fallback before any progress arrives.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The local copy allows a smart cast to non-null, which the mutable property
                // itself would not permit.
                val generator = generator
                if (generator != null) {

                    val downloadCallback = object : DownloadCallback {
                        override fun onDownloadStarted(bytesToDownload: Long) {
                            downloadSize = bytesToDownload
                            WPTLogger.error("tag", "Gemini Nano 开始下载 需要下载的大小 = $bytesToDownload")
                        }

                        override fun onDownloadProgress(totalBytesDownloaded: Long) {
                            WPTLogger.error("tag", "Gemini Nano下载进度 = $totalBytesDownloaded")
                            // Progress is capped at 99 so that only onDownloadCompleted posts 100.
                            // For example, 500 of 1000 bytes gives 50, and 1000 or more gives 99.
                            // Doing the division in Double keeps the fraction, where Long division
                            // of 500/1000 would give 0 before scaling.
                            val downloadProgress = if (totalBytesDownloaded < downloadSize) {
                                val downLoadSizeDouble = totalBytesDownloaded.toDouble()
                                val downloadSizeDouble = downloadSize.toDouble()
                                val progress = (downLoadSizeDouble / downloadSizeDouble * 100).toInt()
                                progress.coerceAtMost(99)
                            } else {
                                99
                            }
                            downloadProgressLiveData.value = downloadProgress
                        }

                        override fun onDownloadCompleted() {
                            WPTLogger.error("tag", "Gemini Nano下载完成")
                            downloadProgressLiveData.value = 100
                        }

                        // Clearing the guard lets a later call retry the download.
                        override fun onDownloadFailed(e: com.google.mlkit.genai.common.GenAiException) {
                            downloading = false
                            WPTLogger.error("tag", "Gemini Nano下载失败 ${e.printStackTrace()}")
                            WPTLogger.error("tag", "Gemini Nano下载失败 ${e.errorCode}")
                            WPTLogger.error("tag", "Gemini Nano下载失败 ${e.message}")
                        }
                    }
                    // Runs on the IO dispatcher, and any exception it throws is caught below.
                    generator.downloadFeature(downloadCallback)
                }
            } catch (e: Throwable) {
                // Like a reported failure, an exception clears the guard so the download can be
                // started again.
                downloading = false
                e.printStackTrace()
                WPTLogger.error("tag", "下载模型异常 = ${e.printStackTrace()}")
            }
        }
    }

    //--------------------AI识币配置文件--------------------
    private var boxBizId: String? = null
    /**
     * Both ids are set at a download start and read by the matching end event, so a start report
     * and its end report share one bizId; a second start before the first end would give that end
     * the newer id.
     */
    private var blurBizId: String? = null
    /**
     * Sends a fingerprint of each of the three local models to getAiConfig. It passes the reply,
     * cast to RemoteModelResult, to updateModel, along with a listener that reports box and blur
     * download events.
     */
    fun aiConfigFileCheck() {
        Service(CoinService::class.java, viewModelScope).setInitRetrofit {
            HttpX.syncRetrofit
        }.request {
            val boxBinMd5 = ModelFileConfig.getBoxBinMd5(ContextHolder.get())
            val boxParamMd5 = ModelFileConfig.getBoxParamMd5(ContextHolder.get())
            val boxVersion = ModelFileConfig.getBoxVersion()
            // Each fingerprint joins the bin md5, the param md5 and the version with colons, as in
            // binMd5:paramMd5:version.
            val boxMd5 = StringBuffer().append(boxBinMd5).append(":").append(boxParamMd5).append(":").append(boxVersion).toString()

            val blurBinMd5 = ModelFileConfig.getBlurBinMd5(ContextHolder.get())
            val blurParamMd5 = ModelFileConfig.getBlurParamMd5(ContextHolder.get())
            val blurVersion = ModelFileConfig.getBlurVersion()
            val blurMd5 = StringBuffer().append(blurBinMd5).append(":").append(blurParamMd5).append(":").append(blurVersion).toString()

            val targetBinMd5 = ModelFileConfig.getTargetBinMd5(ContextHolder.get())
            val targetParamsMd5 = ModelFileConfig.getTargetParamMd5(ContextHolder.get())
            val targetVersion = ModelFileConfig.getTargetVersion()
            val targetMd5 = StringBuffer().append(targetBinMd5).append(":").append(targetParamsMd5).append(":").append(targetVersion).toString()

           // The keys target, box and blur tell the server which fingerprint belongs to which
           // model.
           val paramsMap = hashMapOf<String, String>(
                "target" to targetMd5,
                "box" to boxMd5,
                "blur" to blurMd5
            )
            it.getAiConfig(paramsMap)
        }.setOnSuccess {
            BeldeVikInitManager.updateModel(it.data as RemoteModelResult?, object : OnModelDownloadListener {
                override fun onBoxDownloadEnd() {
                    // Every event uses bizType 210, bizSubType modelStartDownload or
                    // modelEndDownload, and a remark whose type names the model, box or blur.
                    val paramsMap = hashMapOf<String, Any?>(
                        "bizType" to 210,
                        "bizId" to boxBizId,
                        "eventList" to arrayListOf(
                            hashMapOf(
                                "bizSubType" to "modelEndDownload",
                                "remark" to hashMapOf(
                                    "type" to "box"
                                )
                            )
                        )
                    )
                    reportDownloadModelFile(paramsMap)
                }

                override fun onBoxDownloadStart() {
                    // Each start gets a fresh random id, which the matching end event reuses.
                    boxBizId = RandomUtils.generateRandomId()
                    val paramsMap = hashMapOf<String, Any?>(
                        "bizType" to 210,
                        "bizId" to boxBizId,
                        "eventList" to arrayListOf(
                            hashMapOf(
                                "bizSubType" to "modelStartDownload" ,
                                "remark" to hashMapOf(
                                    "type" to "box"
                                )
                            )
                        )
                    )
                    reportDownloadModelFile(paramsMap)
                }

                override fun onBlurDownloadEnd() {
                    val paramsMap = hashMapOf<String, Any?>(
                        "bizType" to 210,
                        "bizId" to blurBizId,
                        "eventList" to arrayListOf(
                            hashMapOf(
                                "bizSubType" to "modelEndDownload",
                                "remark" to hashMapOf(
                                    "type" to "blur"
                                )
                            )
                        )
                    )
                    reportDownloadModelFile(paramsMap)
                }

                override fun onBlurDownloadStart() {
                    blurBizId = RandomUtils.generateRandomId()
                    val paramsMap = hashMapOf<String, Any?>(
                        "bizType" to 210,
                        "bizId" to blurBizId,
                        "eventList" to arrayListOf(
                            hashMapOf(
                                "bizSubType" to "modelStartDownload",
                                "remark" to hashMapOf(
                                    "type" to "blur"
                                )
                            )
                        )
                    )
                    reportDownloadModelFile(paramsMap)
                }
            })
        }.request()
    }

    //--------------------切换国家--------------------
    fun changeAppUi(change: String, changeAreaBean: ChangeAreaBean?) {
        // The country and appUi are stored locally by MainTypeUtil, and the bean is posted, only
        // after the server call succeeds. With a null bean, null fields are sent and stored.
        Service(CoinService::class.java, viewModelScope).setInitRetrofit {
            HttpX.syncRetrofit
        }.request {
            it.setCountry(change, changeAreaBean?.country,changeAreaBean?.appUi)
        }.setOnSuccess {
            MainTypeUtil.setArea(changeAreaBean?.country, changeAreaBean?.appUi)
            changeAreaLiveData.postValue(changeAreaBean)
        }.request()
    }

    fun getChangeAreaLiveData() = changeAreaLiveData

    //--------------------HomeIndex和HomeData--------------------
    fun getHomeIndex() {
        // Set before the request is issued, so that a requestHomeDataAndResourceBits call made
        // during the load is skipped.
        loadingHomeIndex = true
        Service(CoinService::class.java, viewModelScope).setInitRetrofit {
            HttpX.syncRetrofit
        }
            .request { coroutineScope {
                // The index result waits for any running AppCacheManager request job to finish. A
                // failure here fails the whole coroutineScope, while failures in resource bits or
                // home data only turn those parts into null.
                val homeIndexResp = async {
                    val homeIndex = it.getHomeIndex()
                    if (AppCacheManager.instance.isRequesting) {
                        AppCacheManager.instance.requestJob?.join()
                    }
                    homeIndex
                }

                val resourceBitsResp = async {
                    runCatching {
                        it.getResourceBits("home")
                    }.getOrNull()
                }

                val homeDataResp = async {
                    runCatching {
                        it.getHomeData()
                    }.getOrNull()
                }

                // The three calls already run at the same time, so the order of the awaits does
                // not change the total wait.
                val homeIndex = homeIndexResp.await()
                val homeData = homeDataResp.await()
                val resourceBits = resourceBitsResp.await()
                HomeResourceZipBean(homeIndex, homeData, resourceBits)
            } }
            .setOnPrepare {
                // On success, the detect-fail config, the Stripe key and the whitelisted hosts are
                // copied into global stores before the bundle is posted.
                if (it.isSuccess) {
                    val data = it.data as HomeResourceZipBean?
                    val homeIndex = data?.homeIndexBean
                    val homeData = (it.data as HomeResourceZipBean?)?.homeDataBean
                    AppConfig.instance.detectFailConf = homeIndex?.detectFailConf
                    CoinConfigStore.setStripePayAppId(homeIndex?.stripeKey)
                    val whitelistedHostList = (it.data as HomeResourceZipBean?)?.homeIndexBean?.whitelistedHostList
                    CoinConfigStore.setWhitelistedHosts(whitelistedHostList)
                    // The free-type text is written only when it is non-empty; otherwise the
                    // earlier stored value is kept.
                    if (ObjectUtils.isNotEmpty(homeData?.freeType)) {
                        LocalStore.getDefault().putString("sp_subscriber_free_type_text", homeData?.freeType ?: "")
                    }
                    // A missing banner position is stored as "0".
                    LocalStore.getDefault().putString("sp_is_ad_user_banner_position", homeIndex?.bannerPosition ?: "0")
                    homeResourceLiveData.postValue(it.data)
                }
                // Cleared outside the success check, so a failed load does not block later home
                // data refreshes.
                loadingHomeIndex = false
            }.request()
    }

    fun getHomeResourceLiveData() = homeResourceLiveData

    fun getHomeDataLiveData() = homeDataLiveData

    fun getInfoConfigLiveData() = infoConfigLiveData

    fun getDownloadProgressLiveData() = downloadProgressLiveData

    /**
     * State of the home tab in the bottom bar, set by the home page (false when it becomes
     * visible); the main screen observes it.
     */
    private val tabStateLiveData = MutableLiveData<Boolean>()

    fun getTabStateLiveData() = tabStateLiveData

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun updateTabState(state: Boolean) {
        tabStateLiveData.value = state
    }

    /**
     * Fetches the home index again and posts it as-is, without updating the stores that
     * getHomeIndex writes.
     */
    fun refreshInfoConfig() {
        Service(CoinService::class.java, viewModelScope).setInitRetrofit {
            HttpX.syncRetrofit
        }.request {
            it.getHomeIndex()
        }.setSkipWhen {
            false
        }.setOnPrepare {
            if (it.isSuccess) {
                infoConfigLiveData.postValue(it.data)
            }
        }.request()
    }

    /**
     * The prepare callback is empty, so the outcome of the report is ignored.
     */
    private fun reportDownloadModelFile(paramsMap: HashMap<String, Any?>) {
        Service(CoinService::class.java, viewModelScope).setInitRetrofit {
            HttpX.syncRetrofit
        }.request {
            it.reportAppPerfData(paramsMap)
        }.setOnPrepare {
        }.request()
    }

    /**
     * Returns early while getHomeIndex is in flight, since that call already loads home data and
     * resource bits.
     */
    fun requestHomeDataAndResourceBits(refresh: Boolean) {
        if (loadingHomeIndex) return
        Service(CoinService::class.java, viewModelScope).setInitRetrofit {
            HttpX.syncRetrofit
        }
            .request { coroutineScope {
                val homeDataDeferred = async {
                    it.getHomeData()
                }
                val resourceBitsDeferred = async {
                    // Without refresh, resourceBits stays null and the bundle carries only the
                    // home data.
                    if (!refresh) {
                        return@async null
                    }
                    it.getResourceBits("home")
                }
                // Unlike getHomeIndex, a failure in either call fails the whole request, and
                // nothing is posted.
                val homeData = homeDataDeferred.await()
                val resourceBits = resourceBitsDeferred.await()
                HomeResourceZipBean(null, homeData, resourceBits)
            } }
            .setOnSuccess {
                // Uses the same non-empty rule for the free-type text as getHomeIndex.
                val homeData = (it.data as HomeResourceZipBean?)?.homeDataBean
                if (ObjectUtils.isNotEmpty(homeData?.freeType)) {
                    LocalStore.getDefault().putString("sp_subscriber_free_type_text", homeData?.freeType ?: "")
                }
                homeDataLiveData.postValue(it.data)
            }.request()
    }
}
