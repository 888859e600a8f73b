package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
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

    private val resultLiveData = MutableLiveData<Any>()
    private val files = arrayListOf<Any>()
    val errorLiveData = MutableLiveData<Any>()

    // Posts timeout states after 1, 2, 3, 8, 13 and 43 seconds
    private fun startJob() {
        scope.launch {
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
        hashMap: HashMap<String, Any>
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
            // Every upload is started before any is awaited, so the uploads run concurrently. The
            // results keep the order of the input paths, and the first failed upload rethrows at
            // its await.
            scope.async {
                uploadImageToCdn(
                    apiService,
                    it,
                    "identify",
                    "coin"
                )
            }
        }.map { it.await() }.run {
            // Copies the awaited results into a mutable ArrayList, so callers get an ArrayList
            // rather than a read-only List.
            ArrayList(this)
        }

    private suspend fun uploadSingleImgAndRecognition(
        scope: CoroutineScope,
        apiService: CoinService,
        coinBeans: ArrayList<AppraisalFileBean>,
    ) = coinBeans.map {
        // The results keep the input order; already-uploaded and newly uploaded entries stay
        // interleaved as given.
        scope.async {
            // An entry that already has a fileUrl is reused without being uploaded again. Only
            // entries without one reach the upload.
            if (ObjectUtils.isNotEmpty(it?.fileUrl)) {
                FileUploadBean(it?.filePath, it?.fileUrl)
            } else {
                // An entry without a fileUrl must have a non-null filePath, or this throws
                // NullPointerException.
                uploadImageToCdn(
                    apiService,
                    it?.filePath!!,
                    "identify",
                    "coin"
                )
            }
        }
    }.map { it.await() }
}
