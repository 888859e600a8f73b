/*
 * Reports camera failures to the server, one report for camera initialization and one for photo
 * capture. Each report method returns at once on a null exception. Otherwise it builds an HttpX
 * Service over ReportService with a new MainScope and swaps in HttpX.syncRetrofit. Its request
 * block posts a map through postFailReport, and the skip and prepare hooks are set before the
 * final request() call.
 */
package com.meldelor.coin.client.util.report

import android.util.Log
import androidx.camera.core.ImageCaptureException
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.util.yolov8.camerax.CameraBitmapUtils
import com.meldelor.coin.lib.base.util.report.ReportService
import com.meldelor.coin.lib.util.ContextHolder
import kotlinx.coroutines.MainScope
import retrofit2.Retrofit

object CameraInitReportUtil {

    //region 初始化相机接口

    /**
     * 上报相机初始化失败日志
     * @param e 失败原因
     */
    fun reportCameraInitFail(e: Throwable?) {
        // A null cause sends nothing.
        if (e == null) return
        // Read before the request block runs, as width and height joined by "x", for example
        // "1080x2340".
        val andPhoneSize = "${ScreenUtils.getAppScreenWidth()}x${ScreenUtils.getAppScreenHeight()}"
        Service(ReportService::class.java, MainScope())
            // 指定使用的Retrofit
            .setInitRetrofit(::provideCameraInitRetrofit)
            .request { scope, service ->
                val supportedSize = CameraBitmapUtils.getSupportedSizes(ContextHolder.application)!!.joinToString(",")
                // content holds the full stack trace, and contentDetail holds the camera's
                // supported sizes joined with commas.
                service.postFailReport(hashMapOf(
                    "content" to Log.getStackTraceString(e),
                    "contentDetail" to supportedSize,
                    "andPhoneSize" to andPhoneSize)
                )
            }
            .setSkipWhen(::acceptCameraInitResponse)
            .setOnPrepare(::handleCameraInitResponse)
            .request()
    }

    /**
     * The Retrofit passed in is ignored, so this report always goes through HttpX.syncRetrofit.
     */
    private fun provideCameraInitRetrofit(it: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    /**
     * Returns false for every response.
     */
    private fun acceptCameraInitResponse(it: Response<*>): Boolean {
        return false
    }

    /**
     * The prepare hook does nothing with the response.
     */
    private fun handleCameraInitResponse(it: Response<*>) {

    }

    //endregion

    //region 相机拍照接口

    /**
     * 拍照失败上传
     */
    fun reportTakePictureFail(e: ImageCaptureException?) {
        // A null capture exception sends nothing.
        if (e == null) return
        // Unlike the init report, this one tags scene as "camera" and also sends the CameraX
        // imageCaptureError code and the exception message.
        Service(ReportService::class.java, MainScope())
            // 指定使用的Retrofit
            .setInitRetrofit(::provideTakePictureRetrofit)
            .request { scope, service ->
                service.postFailReport(hashMapOf(
                    "scene" to "camera",
                    "content" to Log.getStackTraceString(e),
                    "contentDetail" to e.message,
                    "imageCaptureErrorCode" to e.imageCaptureError)
                )
            }
            .setSkipWhen(::acceptTakePictureResponse)
            .setOnPrepare(::handleTakePictureResponse)
            .request()
    }

    /**
     * The Retrofit passed in is ignored, so this report always goes through HttpX.syncRetrofit.
     */
    private fun provideTakePictureRetrofit(it: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    /**
     * Returns false for every response.
     */
    private fun acceptTakePictureResponse(it: Response<*>): Boolean {
        return false
    }

    /**
     * The prepare hook does nothing with the response.
     */
    private fun handleTakePictureResponse(it: Response<*>) {

    }

    //endregion
}
