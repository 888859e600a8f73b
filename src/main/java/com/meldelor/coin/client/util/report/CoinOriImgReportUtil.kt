/*
 * Uploads the front and back original scan images to a CDN, then reports both URLs with the uri
 * through CoinService. Both uploads start together as async jobs in the request's scope, and the
 * report is sent only after both finish. One FileUpdateViewModel and one MainScope are shared by
 * every call.
 */
package com.meldelor.coin.client.util.report

import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import com.meldelor.coin.lib.util.ContextHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import retrofit2.Retrofit

object CoinOriImgReportUtil {

    /**
     * A single instance is reused by every upload.
     */
    private val viewModel = FileUpdateViewModel()
    /**
     * Lives as long as the object and is handed to each Service.
     */
    private val scope = MainScope()

    //region 币种原图接口

    /**
     * 上传币种原图
     */
    fun reportOriginalImage(uri: String?, fileInfo: ScanImgFileInfoBean?, backFile: ScanImgFileInfoBean?) {
        // Both origin paths are required, so nothing is uploaded if either is missing.
        if (fileInfo?.getOriginFilePath() == null || backFile?.getOriginFilePath() == null) return

        Service(CoinService::class.java, scope)
            // 指定使用的Retrofit
            .setInitRetrofit(::provideCoinRetrofit)
            .request { scope, service ->
                val fileService = HttpX.syncRetrofit.create(FileService::class.java)
                // The !! relies on the entry check above.
                val deferred = listOf(fileInfo.getOriginFilePath()!!, backFile.getOriginFilePath()!!).map { url ->
                    scope.async {
                        viewModel.uploadFileToCdn(ContextHolder.getContext(), fileService, url, "identify", "original")
                    }
                }
                // Awaiting in list order keeps index 0 as the front image and index 1 as the back
                // image, whichever upload finishes first.
                val bean = deferred.map { it.await() }
                // getOrNull and ?.url send null for a result that is absent or has no url.
                service.reportOriginalImage(hashMapOf(
                    "uri" to uri,
                    "oriFrontImg" to bean.getOrNull(0)?.url,
                    "oriBackImg" to bean.getOrNull(1)?.url)
                )
            }
            .setSkipWhen(::acceptOriginalImageResponse)
            .setOnPrepare(::handleOriginalImageResponse)
            .request()
    }

    /**
     * The Retrofit passed in is ignored, so HttpX.syncRetrofit is always used.
     */
    private fun provideCoinRetrofit(it: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    /**
     * Returns false for every response.
     */
    private fun acceptOriginalImageResponse(it: Response<*>): Boolean {
        return false
    }

    /**
     * The prepare hook does nothing with the response.
     */
    private fun handleOriginalImageResponse(it: Response<*>) {

    }

    //endregion
}
