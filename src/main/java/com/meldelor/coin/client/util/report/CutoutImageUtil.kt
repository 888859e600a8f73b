/*
 * Pairs a background-removal request for a coin's front and back images with a recognition URI
 * that arrives separately, and reports both together once each is present. cutoutImage registers a
 * pending entry keyed by the two local paths and starts the removal call. The cutout response and
 * recordRecognitionUri each store their half, or send the report and drop the entry if the other
 * half is already there. Both completion paths are synchronized on this object, so the
 * check-then-store on the map cannot interleave.
 */
package com.meldelor.coin.client.util.report

import android.os.Bundle
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.coin.ImgRemoveBackgroundBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.messenger.Messenger
import kotlinx.coroutines.MainScope
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

object CutoutImageUtil {
    private val scope = MainScope()
    /**
     * Keyed by the front and back local paths joined together. An entry lives from cutoutImage
     * until both halves meet or clearPendingReports runs.
     */
    private val pendingReports = ConcurrentHashMap<String, CutoutReportBean>()

    //框取图片接口可能比识图接口先返回，需要等待识图接口返回后再请求接口上报
    @Synchronized
    private fun completeCutoutReport(bean: ImgRemoveBackgroundBean?, front: String, back: String){
        val key = front + back
        val reportBean = pendingReports[key]
        // A null or empty URI means recognition has not reported yet, so the cutout result is
        // parked. If there is no pending entry at all, nothing is stored or sent.
        if (ObjectUtils.isEmpty(reportBean?.recognitionUri)) {
            reportBean?.imgRemoveBackgroundBean = bean
        }else {
            reportCutoutImgResult(
                reportBean?.recognitionUri,
                bean?.removeBackgroundList?.getOrNull(0),
                bean?.removeBackgroundList?.getOrNull(1)
            )
            pendingReports.remove(key)
        }
    }

    fun cutoutImage(coinType: String, front: String?, back: String?, frontImg: String, backImg: String) {
        if (front == null)return
        if (back == null)return
        // Registered before the request starts, so either completion path can find it. A URI
        // recorded before this line runs finds no entry and is dropped.
        pendingReports[front + back] = CutoutReportBean(frontImg, backImg)
        Service(CoinService::class.java, scope)
            .setInitRetrofit(::createCutoutRetrofit)
            .request {
                it.removeImageBackground(hashMapOf("coinType" to coinType, "imageList" to listOf(frontImg, backImg)))
            }
            .setSkipWhen(::isCutoutError)
            .setOnSuccess {
                onCutoutResponse(front, back, it)
            }
            .request()
    }

    private fun createCutoutRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun isCutoutError(resp: Response<ImgRemoveBackgroundBean>): Boolean {
        return false
    }

    private fun onCutoutResponse(front: String, back: String, resp: Response<ImgRemoveBackgroundBean>) {
        val state = resp.data?.state
        // Only state "1" with non-empty front and back results goes on. Otherwise the entry keeps
        // waiting, and only clearPendingReports removes it.
        if (state == "1"){
            val frontNew = resp.data?.removeBackgroundList?.getOrNull(0)
            val backNew = resp.data?.removeBackgroundList?.getOrNull(1)
            if (ObjectUtils.isNotEmpty(frontNew) && ObjectUtils.isNotEmpty(backNew)) {
                completeCutoutReport(resp.data, front, back)
                val bundle = Bundle()
                bundle.putString("frontImgLocalFilePath", front)
                bundle.putString("backImgLocalFilePath", back)
                bundle.putString("frontImgNew", frontNew)
                bundle.putString("backImgNew", backNew)
                Messenger.getInstance().postSticky(10028, bundle)
            }
        }
    }

    @Synchronized
    fun recordRecognitionUri(uri: String?, front: String?, back: String?) {
        if (front == null)return
        if (back == null)return
        val key = front + back
        val reportBean = pendingReports[key]
        // Example: if the cutout already stored its bean, this call reports the URI with the two
        // returned images and removes the entry. Otherwise the URI waits for the cutout.
        if (reportBean?.imgRemoveBackgroundBean == null) {
            reportBean?.recognitionUri = uri
        }else {
            reportCutoutImgResult(
                uri,
                reportBean.imgRemoveBackgroundBean?.removeBackgroundList?.getOrNull(0),
                reportBean.imgRemoveBackgroundBean?.removeBackgroundList?.getOrNull(1)
            )
            // Removed even when the URI is null and the report is skipped, so a null URI still
            // ends the pairing.
            pendingReports.remove(key)
        }
    }

    private fun reportCutoutImgResult(uri: String?, frontNew: String?, backNew: String?) {
        if (uri == null)return
        Service(CoinService::class.java, scope)
            .setInitRetrofit(::createReportRetrofit)
            .request {
                it.reportNoBgImage(hashMapOf(
                    "uri" to uri,
                    "removeBackgroundType" to "2",
                    "frontImg" to frontNew,
                    "backImg" to backNew
                ))
            }
            .setSkipWhen(::isReportError)
            .setOnPrepare(::onReportResponse)
            .request()
    }

    private fun createReportRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun isReportError(resp: Response<ServerMessage>): Boolean {
        return false
    }

    private fun onReportResponse(resp: Response<ServerMessage>) {
    }

    fun clearPendingReports(){
        pendingReports.clear()
    }

    data class CutoutReportBean(
        val frontImg: String,
        val backImg: String,
        var recognitionUri: String? = null,
        var imgRemoveBackgroundBean: ImgRemoveBackgroundBean? = null
    )
}
