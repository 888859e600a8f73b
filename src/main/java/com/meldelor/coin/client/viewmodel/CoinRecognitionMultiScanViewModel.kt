/*
 * Turns cropped coin images into recognition results held in a LiveData, and separately posts a
 * timed series of states to errorLiveData. Each recognize call runs as a Service request on
 * viewModelScope. Images are uploaded through uploadImageToCdn from the parent view model. Their
 * URLs go as img1 and img2 to CoinService.recognizeBulkCoin, and the results are posted to one
 * shared result LiveData, so the latest success replaces earlier ones.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoinRecognitionMultiScanViewModel : FileUpdateViewModel() {

    /**
     * Shared by both recognition paths, so observers cannot tell which call produced a value.
     */
    private val resultLiveData = MutableLiveData<ArrayList<CoinRecognizeResultBean>>()
    private val files = arrayListOf<Any>()
    val errorLiveData = MutableLiveData<Any>()

    // Posts timeout states after 1, 2, 3, 8, 13 and 43 seconds
    fun startJob() {
        // Each call starts its own independent sequence on viewModelScope, which runs on the main
        // thread so assigning value directly is allowed; the sequence stops when the ViewModel is
        // cleared.
        viewModelScope.launch {
            delay(1000)
            errorLiveData.value = FirstSecondError

            delay(1000)
            errorLiveData.value = SecondSecondsError

            delay(1000)
            errorLiveData.value = ThirdSecondsError

            delay(5000)
            errorLiveData.value = FiveSecondsError

            delay(5000)
            errorLiveData.value = TenSecondsError

            delay(30000)
            errorLiveData.value = ThirtySecondsError
        }
    }

    private suspend fun startRecognition(
        apiService: CoinService,
        hashMap: HashMap<String, Any?>
    ): CoinRecognizeResultBean {
        return apiService.recognizeBulkCoin(
            hashMap
        )
    }

    private val scope = CoroutineScope(EmptyCoroutineContext)

    private suspend fun uploadImgAndRecognition(
        scope: CoroutineScope,
        apiService: CoinService,
        coinBeans: List<String>
    ) = coinBeans
        .map {
            // Uploads start concurrently, but awaiting in list order keeps results aligned with
            // the input paths, so index 0 is the front image and index 1 the back.
            scope.async {
                uploadImageToCdn(
                    apiService,
                    it,
                    "identify",
                    "coin"
                )
            }
        }.map { it.await() }.run {
            ArrayList(this)
        }

    private suspend fun uploadSingleImgAndRecognition(
        scope: CoroutineScope,
        apiService: CoinService,
        coinBeans: ArrayList<AppraisalFileBean?>,
    ) = coinBeans.map {
        scope.async {
            // isNotEmpty is false for a null or empty URL, so only images without a URL are
            // uploaded; an already uploaded image is returned with its existing path and URL.
            if (ObjectUtils.isNotEmpty(it?.fileUrl)) {
                FileUploadBean(it?.filePath, it?.fileUrl)
            } else {
                // A null element or a null filePath reaches the !! and throws, which fails the
                // whole request.
                uploadImageToCdn(
                    apiService,
                    it?.filePath!!,
                    "identify",
                    "coin"
                )
            }
        }
    }.map { it.await() }

    /** The recognized coins of one request, in the order of the boxes sent. */
    fun getRecognizeResultData(): LiveData<ArrayList<CoinRecognizeResultBean>> = resultLiveData

    /**
     * Recognizes each front/back pair of cut-out boxes: the cut-outs are uploaded, then every pair
     * is sent to bulk-coin-recognition; the results are posted together.
     */
    fun recognizeMultiCoins(frontBoxes: List<DetectBoxInfoBean>?, backBoxes: List<DetectBoxInfoBean>?) {
        // Boxes are paired by index up to the shorter list: with 3 front and 2 back boxes, only
        // indexes 0 and 1 are recognized; a null list counts as 0 and yields an empty result list.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { scope, service ->
                val count = minOf(frontBoxes?.size ?: 0, backBoxes?.size ?: 0)
                (0 until count).map { index ->
                    scope.async {
                        // A box without a crop path is passed to the upload as an empty string.
                        val urls = uploadImgAndRecognition(
                            scope, service,
                            listOf(frontBoxes?.get(index)?.cropFilePath.orEmpty(), backBoxes?.get(index)?.cropFilePath.orEmpty())
                        )
                        // getOrNull sends null for a missing URL instead of throwing when fewer
                        // than two uploads returned.
                        startRecognition(service, hashMapOf("img1" to urls.getOrNull(0)?.url, "img2" to urls.getOrNull(1)?.url))
                    }
                }.map { it.await() }.run { ArrayList(this) }
            }
            .setOnSuccess { resultLiveData.value = it.data }
            .request()
    }

    /** Recognizes the boxes still waiting after the first batch; requestId names the caller's batch. */
    fun recognizeDetectBoxes(front: List<DetectBoxInfoBean>?, back: List<DetectBoxInfoBean>?, requestId: String) {
        recognizeMultiCoins(front, back)
    }

    /**
     * Recognizes one edited coin again from its two images (already uploaded ones are reused); the
     * result is posted as a one-element list.
     */
    fun reRecognize(images: ArrayList<AppraisalFileBean?>, uri: String?) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { scope, service ->
                val urls = uploadSingleImgAndRecognition(scope, service, images)
                // Wrapping the single result keeps the same list type as the multi-coin path, so
                // one observer handles both.
                arrayListOf(
                    startRecognition(
                        service,
                        hashMapOf("img1" to urls.getOrNull(0)?.url, "img2" to urls.getOrNull(1)?.url, "uri" to uri)
                    )
                )
            }
            .setOnSuccess { resultLiveData.value = it.data }
            .request()
    }
}
