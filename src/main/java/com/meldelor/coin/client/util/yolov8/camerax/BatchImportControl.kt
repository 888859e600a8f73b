/*
 * Connects an NcnnCameraXAnalysis instance to a caller-supplied OnDetectControlListener and
 * manages the camera zoom. initCamera must run first. It registers a pause observer that saves the
 * current zoom and builds the analysis with hooks that ask the listener whether to drop frames or
 * stop. When the camera is ready, it picks a base zoom (maxRate) and then either restores the
 * saved zoom or reports the first start. toggleFlashlight, takePhoto and applyZoom do nothing
 * while analysis is null, which is the case before initCamera or when activity or view was null.
 */
package com.meldelor.coin.client.util.yolov8.camerax

import android.graphics.Bitmap
import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bean.ScreenBoxBean
import com.beldevik.aiscanbase.camera.LocationConVert
import com.beldevik.aiscanbase.camera.NcnnCameraXAnalysis
import com.beldevik.aiscanbase.camera.SensorEventListenerHelper
import com.beldevik.aiscanbase.interfaces.CameraResultInterface
import com.meldelor.coin.client.R
import com.meldelor.coin.client.util.report.CameraDetectOvertimeReportUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import kotlin.math.max

/***
 * 辅助进行AI识别、相机焦距初始化等工作
 */
class BatchImportControl(
    private val activity: AppCompatActivity?,
    private val viewLifecycleOwner: LifecycleOwner,
    val onDetectControlListener: OnDetectControlListener
) {

    /**
     * Callbacks the analysis reaches through cameraAutoResult and the detect listener; every call
     * from this class passes fromAlbum as false.
     */
    interface OnDetectControlListener {
        fun onDetectResult(fromAlbum: Boolean, boxList: ArrayList<DetectBoxInfoBean>?, overBitmap: Bitmap)
        /**
         * 处理本次AI识别，返回优选目标
         */
        fun onDetectFrame(fromAlbum: Boolean, boxList: ArrayList<DetectBoxInfoBean>?): ScreenBoxBean
        /**
         * 识别状态为-1时以null参数调用
         */
        fun onBoxDetected(screenBox: ScreenBoxBean?, bitmap: Bitmap?): Int

        /**
         * 第一次启动相机完成时调用
         */
        fun onDetectOvertime()

        fun isScanning():Boolean
        fun isPaused(): Boolean
    }

    private val cameraAutoResult = object : CameraResultInterface {
        override fun onCaptured(list: ArrayList<DetectBoxInfoBean>?, bitmap: Bitmap?) {
            // A capture with no bitmap is dropped without telling the listener.
            val overBitmap = bitmap ?: return
            // Any exception thrown by the listener's onDetectResult is swallowed here.
            runCatching {
                onDetectControlListener.onDetectResult(false, list, overBitmap)
            }
        }

        override fun getScreenBox(list: ArrayList<DetectBoxInfoBean>?): ScreenBoxBean {
            return onDetectControlListener.onDetectFrame(false, list)
        }

        override fun onStatusChanged(code: Int) {
            // Only status -1 is forwarded, as a null box and null bitmap; every other code is
            // ignored.
            if (code == -1) {
                onDetectControlListener.onBoxDetected(null, null)
            }
        }
    }

    /**
     * Stays null unless initCamera gets a non-null activity and view.
     */
    private var analysis: NcnnCameraXAnalysis? = null
    /**
     * Base zoom ratio that applyZoom multiplies; 2.4 until onCameraReady recomputes it.
     */
    private var maxRate = 2.4f
    /**
     * -1 means no zoom has been saved, so the next camera-ready is treated as the first start.
     */
    private var zoomRate = -1f
    private var reportUtil: CameraDetectOvertimeReportUtil? = null

    /**
     * 初始化相机
     */
    fun initCamera(view: PreviewView?) {
        //监听生命周期，onPause时记录相机焦距倍率，相机重新就绪时再次设置
        activity?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // If no camera or zoom state exists at pause time, this resets to -1, so the next
                // ready callback calls onDetectOvertime again.
                Lifecycle.Event.ON_PAUSE -> zoomRate = analysis?.getCamera()?.cameraInfo?.zoomState?.value?.zoomRatio ?: -1f
                else -> {
                }
            }
        })
        if (activity != null && view != null) {
            analysis = NcnnCameraXAnalysis(
                activity, viewLifecycleOwner, view, cameraAutoResult,
                { _, _ ->
                },
                {
                }
            )
            analysis!!.setNcnnDetectListener(object : NcnnCameraXAnalysis.OnNcnnDetectListener {
                override fun shouldDropFrame(): Boolean {
                    // Frames are dropped while the listener reports paused.
                    return onDetectControlListener.isPaused()
                }
                override fun shouldStop(): Boolean {
                    return onDetectControlListener.isScanning()
                }
                override fun getAnalysisSize(): Size {
                    // Stored dimensions are passed to Size with height first. When either is not
                    // positive, the fallback is 1280x720.
                    val width = CoinConfigStore.cameraOutputSizeWidth
                    val height = CoinConfigStore.cameraOutputSizeHeight
                    return if (height > 0 && width > 0) {
                        Size(height, width)
                    } else {
                        Size(1280, 720)
                    }
                }

                override fun onCameraReady(
                    camera: Camera?,
                    realImageSize: Size?,
                    previewView: PreviewView?
                ) {
                    val zoomValue = analysis?.getCamera()?.cameraInfo?.zoomState
                    val rate = zoomValue?.value?.zoomRatio
                    val zoomMin = zoomValue?.value?.minZoomRatio ?: 0f
                    val zoomMax = zoomValue?.value?.maxZoomRatio ?: 0f

                    val configFocal = CoinConfigStore.cameraFocal
                    // A configured focal value above zero overrides both computed choices.
                    if (configFocal > 0) {  //优先使用设置的映射焦距
                        maxRate = configFocal
                    } else if (zoomMin >= 4f) { //如果能自适应部分焦距映射，优先使用
                        runCatching {
                            // Example: image width 1920 over preview width 1080 gives ox ≈ 1.78,
                            // and with a smaller oy maxRate = 2.4/1.78 ≈ 1.35, which needs no
                            // reduction. If the larger ratio were 1.0, maxRate 2.4 shrinks once by
                            // 0.82 to 1.968. A null size or view throws inside runCatching and
                            // leaves maxRate unchanged.
                            val ox = realImageSize!!.width / previewView!!.width.toFloat()
                            val oy = realImageSize.height / previewView.height.toFloat()
                            maxRate = 2.4f / max(ox, oy)

                            while (maxRate > 2f) {
                                maxRate *= 0.82f
                            }
                        }
                    } else { //最后取焦距中间值
                        // Example: a range of 1 to 10 gives 5.5. With no zoom state both bounds
                        // are 0, so maxRate becomes 0.
                        maxRate = (zoomMin + zoomMax) / 2
                    }

                    WPTLogger.error("tag", "magnificationRate = $maxRate")
                    //设置默认焦距
                    analysis?.getCamera()?.cameraControl?.setZoomRatio(maxRate)

                    // The base zoom is applied first, then replaced by the zoom saved at the last
                    // pause.
                    if (zoomRate != -1f) {
                        analysis?.getCamera()?.cameraControl?.setZoomRatio(zoomRate)
                    } else {
                        onDetectControlListener.onDetectOvertime()  //第一次启动相机时回调
                    }
                }

                // The location converter takes its error code from the listener's onBoxDetected.
                override fun createLocationConvert(helper: SensorEventListenerHelper?): LocationConVert {
                    return object : LocationConVert(helper) {
                        override fun getErrorCode(screenBoxBean: ScreenBoxBean, bitmap: Bitmap?): Int {
                            return onDetectControlListener.onBoxDetected(screenBoxBean, bitmap)
                        }
                    }
                }
            })
            analysis?.initLocationConvert()
        }
        // Created even when analysis is still null.
        reportUtil = CameraDetectOvertimeReportUtil(viewLifecycleOwner, analysis)
    }

    /**
     * 手电筒控制
     */
    fun toggleFlashlight(ivFlashlight: RoundedImageView) {
        analysis?.run {
            // Nothing happens on devices without a flash unit. Otherwise the torch is flipped and
            // the icon is set to the new state.
            if (hasFlashUnit()) {
                if (isTorchOn()) {
                    enableTorch(false)
                    ivFlashlight.setImageResource(R.drawable.ic_flashlight_off)
                } else {
                    enableTorch(true)
                    ivFlashlight.setImageResource(R.drawable.ic_flashlight_on)
                }
            }
        }
    }

    /**
     * 拍照
     */
    fun takePhoto(
        saveFile: File,
        callback: ImageCapture.OnImageSavedCallback
    ) {
        analysis?.takePicture(saveFile, callback)
    }

    /***
     * 用于传入缩放比率，与maxRate相乘后限制在camera获取到的范围值内，再设置使用
     */
    fun applyZoom(ratio: Float): Float {
        val zoomValue = analysis?.getCamera()?.cameraInfo?.zoomState
        val rate = zoomValue?.value?.zoomRatio
        val zoomMin = zoomValue?.value?.minZoomRatio ?: 0f
        val zoomMax = zoomValue?.value?.maxZoomRatio ?: 0f

        // Example: maxRate 1.5 and ratio 4 give 6, which is clamped to a maxZoomRatio of 5. The
        // lower bound is applied last, so it wins if min exceeds max. Without zoom state the
        // result is 0.
        val value = (maxRate * ratio).coerceAtMost(zoomMax).coerceAtLeast(zoomMin)
        analysis?.getCamera()?.cameraControl?.setZoomRatio(value)
        // Returns the ratio actually requested, after clamping.
        return value
    }
}
