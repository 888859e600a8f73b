/*
 * Runs an NcnnCameraXAnalysis pipeline that detects objects either in the live camera feed or in
 * an image imported from the album, and sends every result to one OnDetectControlListener.
 * initCamera must run first. It builds the analysis, connects the listener's pause, frame-drop and
 * box-filtering hooks, and sets the starting zoom once the camera reports ready. Until then, zoom,
 * torch, focus and capture calls do nothing. Live results pass through autoResultCallback and
 * album results through albumResultCallback. The two differ in the isAlbumImport flag they pass
 * and in how a scan ends. Zoom is shared through magnification, the base ratio, and pausedZoom,
 * the ratio saved on pause.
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
import androidx.lifecycle.lifecycleScope
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bean.ScreenBoxBean
import com.beldevik.aiscanbase.bitmap.BitmapUtils
import com.beldevik.aiscanbase.camera.LocationConVert
import com.beldevik.aiscanbase.camera.NcnnCameraXAnalysis
import com.beldevik.aiscanbase.camera.SensorEventListenerHelper
import com.beldevik.aiscanbase.interfaces.CameraResultInterface
import com.beldevik.aiscanbase.utils.ObjectUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.meldelor.coin.client.R
import com.meldelor.coin.client.util.report.CameraDetectOvertimeReportUtil
import com.meldelor.coin.client.util.report.CameraInitReportUtil
import com.meldelor.coin.client.util.report.DetectReportUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When activity is null, initCamera creates no analysis and detectFromAlbum returns at once, so
 * the whole object stays inert.
 */
class DetectControl(
    val activity: AppCompatActivity?,
    private val viewLifecycleOwner: LifecycleOwner,
    onDetectControlListener: OnDetectControlListener,
) {

    interface OnDetectControlListener {
        fun isDetectPaused(): Boolean

        fun forceFlashOff(): Boolean

        fun isCaptureBlocked(): Boolean

        /**
         * The returned Int becomes LocationConVert's error code for the box. The live callback
         * also calls this with (null, null) when nothing is detected.
         */
        fun onScreenBox(
            screenBoxBean: ScreenBoxBean?,
            detectBitmap: Bitmap?,
        ): Int

        /**
         * Turns raw detection boxes into the box shown on screen. isAlbumImport is true only for
         * results from albumResultCallback.
         */
        fun filterBoxes(
            isAlbumImport: Boolean,
            list: ArrayList<DetectBoxInfoBean>?,
        ): ScreenBoxBean

        fun onZoomFrame(
            isAlbumImport: Boolean,
            list: ArrayList<DetectBoxInfoBean>?,
            detectBitmap: Bitmap,
        )

        fun onDetectStart()

        fun onDetectStop()

        fun onOrientationChanged(state: Int)

        fun onCameraReady()
    }

    val listener: OnDetectControlListener = onDetectControlListener
    private var analysis: NcnnCameraXAnalysis? = null

    private var detecting = false
    private var albumListener: BeldeVikAlbumListener? = null
    /**
     * Base zoom ratio. It is 2.4 until onCameraReady replaces it with the stored focal value or a
     * value derived from the camera's zoom range.
     */
    private var magnification = 2.4f
    /**
     * The value -1 means no pause has been recorded. ON_PAUSE stores the current zoom ratio, or -1
     * when the camera reports none.
     */
    private var pausedZoom = -1f

    private var cameraDetectOvertimeReport: CameraDetectOvertimeReportUtil? = null

    val currentMagnification: Float
        get() = magnification

    val zoomRatio: Float?
        get() = analysis?.getCamera()?.cameraInfo?.zoomState?.value?.zoomRatio

    val minZoomRatio: Float?
        get() = analysis?.getCamera()?.cameraInfo?.zoomState?.value?.minZoomRatio

    val maxZoomRatio: Float?
        get() = analysis?.getCamera()?.cameraInfo?.zoomState?.value?.maxZoomRatio

    val previewBitmap: Bitmap?
        get() = analysis?.getLastBitmap()


    /**
     * The ratio is relative to magnification, not absolute. With magnification 2.4 and a range of
     * 1 to 8, ratio 0.5 gives 1.2 and ratio 5 gives 12, clamped to 8. Without a camera, min and
     * max default to 0, so the method returns 0.
     */
    fun applyZoomRatio(ratio: Float): Float {
        val cameraInfo = analysis?.getCamera()?.cameraInfo
        val currentZR = cameraInfo?.zoomState?.value?.zoomRatio
        val minZR = cameraInfo?.zoomState?.value?.minZoomRatio ?: 0f
        val maxZR = cameraInfo?.zoomState?.value?.maxZoomRatio ?: 0f
        // clamp to the camera's supported zoom range
        val targetZR = (magnification * ratio).coerceAtLeast(minZR).coerceAtMost(maxZR)
        analysis?.getCamera()?.cameraControl?.setZoomRatio(targetZR)
        return targetZR
    }

    /**
     * onScanStart and onDetectStart fire on the caller's thread before decoding begins. Detection
     * results then arrive through albumResultCallback.
     */
    fun detectFromAlbum(filePath: String, listener: BeldeVikAlbumListener) {
        val act = activity ?: return
        this.albumListener = listener
        albumListener?.onScanStart()
        this.listener.onDetectStart()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // CENTER_INSIDE with override(1200) shrinks the image so that it fits inside 1200
                // pixels. submit().get() blocks, which is why this runs on Dispatchers.IO.
                val options = RequestOptions()
                    .override(1200)
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                val bitmap: Bitmap? = Glide.with(act).asBitmap().apply(options).load(filePath).submit().get()
                var readableBitmap: Bitmap? = bitmap
                // Any config other than ARGB_8888, such as RGB_565 or HARDWARE, is copied into
                // ARGB_8888 first. A null bitmap passes the check but is skipped by the let below.
                if (bitmap?.config != Bitmap.Config.ARGB_8888) {
                    readableBitmap = bitmap?.let { BitmapUtils.copyToArgb8888(it) }
                }
                readableBitmap?.let {
                    analysis?.detectBitmap(it, albumResultCallback)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any decode or detection failure ends the scan on the main thread, so the album
                // listener still receives onScanFinish.
                withContext(Dispatchers.Main) {
                    this@DetectControl.listener.onDetectStop()
                    resumeDetect()
                }
            }
        }
    }

    fun focusAt(x: Float, y: Float) {
        analysis?.focusAt(x, y, false)
    }

    fun isTorchOn(): Boolean = analysis?.isTorchOn() == true

    /**
     * Does nothing on devices without a flash unit. Otherwise it flips the torch and shows the
     * icon for the new state.
     */
    fun toggleFlashlight(ivFlashlight: RoundedImageView) {
        val cam = analysis ?: return
        if (cam.hasFlashUnit()) {
            if (cam.isTorchOn()) {
                cam.enableTorch(false)
                ivFlashlight.setImageResource(R.drawable.ic_flashlight_off)
            } else {
                cam.enableTorch(true)
                ivFlashlight.setImageResource(R.drawable.ic_flashlight_on)
            }
        }
    }

    fun takePhoto(saveFile: File, callback: ImageCapture.OnImageSavedCallback) {
        analysis?.takePicture(saveFile, callback)
    }

    /**
     * Only notifies the album listener. If no album scan has started, albumListener is null and
     * nothing happens.
     */
    fun resumeDetect() {
        albumListener?.onScanFinish()
    }

    /**
     * This is a no-op before initCamera has created the report helper.
     */
    fun setDetectEnabled(enable: Boolean) {
        cameraDetectOvertimeReport?.setDetecting(enable)
    }

    /**
     * Every call adds another pause observer to the activity's lifecycle.
     */
    fun initCamera(previewView: PreviewView?) {
        activity?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        pausedZoom = analysis?.getCamera()?.cameraInfo?.zoomState?.value?.zoomRatio ?: -1f
                    }
                    else -> {}
                }
            }
        })

        if (activity != null && previewView != null) {
            // Camera init failures are reported only when isAutoFail is false.
            analysis = NcnnCameraXAnalysis(
                activity, viewLifecycleOwner, previewView, autoResultCallback,
                { isAutoFail, e ->
                    if (!isAutoFail) CameraInitReportUtil.reportCameraInitFail(e)
                },
                { type -> listener.onOrientationChanged(type) },
            )
            analysis?.setNcnnDetectListener(object : NcnnCameraXAnalysis.OnNcnnDetectListener {
                override fun shouldStop(): Boolean {
                    return listener.isDetectPaused()
                }

                override fun shouldDropFrame(): Boolean {
                    return listener.forceFlashOff()
                }

                override fun getAnalysisSize(): Size {
                    val w = CoinConfigStore.cameraOutputSizeWidth
                    val h = CoinConfigStore.cameraOutputSizeHeight
                    // The stored size is used only when both values are positive, and the stored
                    // height becomes the Size width. Otherwise the size is 1280x720.
                    return if (w > 0 && h > 0) Size(h, w) else Size(1280, 720)
                }

                override fun onCameraReady(camera: Camera?, realImageSize: Size?, previewView: PreviewView?) {
                    val zoomState = analysis?.getCamera()?.cameraInfo?.zoomState
                    val currentZR = zoomState?.value?.zoomRatio
                    val minZR = zoomState?.value?.minZoomRatio ?: 0f
                    val maxZR = zoomState?.value?.maxZoomRatio ?: 0f
                    val focal = CoinConfigStore.cameraFocal
                    // A positive stored focal value always wins. With a short zoom range, the
                    // midpoint is used, so min 1 and max 3 give 2. Otherwise 2.4 is divided by the
                    // larger of the image-to-preview ratios, then multiplied by 0.82 until it is
                    // at most 2. A 1280x720 image on a 720x1280 preview gives ratios of about 1.78
                    // and 0.56, so 2.4 / 1.78 ≈ 1.35. Equal sizes give 2.4, then 1.968. A null
                    // size or view makes !! throw, so the previous magnification is kept.
                    if (focal > 0) {
                        magnification = focal
                    } else {
                        magnification = if (maxZR < 4f) {
                            (minZR + maxZR) / 2
                        } else {
                            // scale by how much the analysed image exceeds the preview, capped at 2x
                            runCatching {
                                var mRate = 2.4f
                                val wRate = realImageSize!!.width.toFloat() / previewView!!.width
                                val hRate = realImageSize.height.toFloat() / previewView.height
                                mRate /= hRate.coerceAtLeast(wRate)
                                while (mRate > 2f) {
                                    mRate *= 0.82f
                                }
                                mRate
                            }.getOrDefault(magnification)
                        }
                    }
                    WPTLogger.error("tag", "magnificationRate = $magnification")
                    analysis?.getCamera()?.cameraControl?.setZoomRatio(magnification)
                    // The listener hears onCameraReady only while no pause has been recorded.
                    // After that, the saved zoom is restored instead, and pausedZoom is never
                    // reset here.
                    if (pausedZoom == -1f) {
                        listener.onCameraReady()
                    } else {
                        analysis?.getCamera()?.cameraControl?.setZoomRatio(pausedZoom)
                    }
                }

                // Each converted box's error code comes from the host's onScreenBox.
                override fun createLocationConvert(ncnnSensorEventListener: SensorEventListenerHelper?): LocationConVert {
                    return object : LocationConVert(ncnnSensorEventListener) {
                        override fun getErrorCode(screenBoxBean: ScreenBoxBean, bitmap: Bitmap?): Int {
                            return listener.onScreenBox(screenBoxBean, bitmap)
                        }
                    }
                }
            })

            analysis?.initLocationConvert()
        }

        // This is created even when analysis is null, for example when activity or previewView is
        // missing.
        cameraDetectOvertimeReport = CameraDetectOvertimeReportUtil(viewLifecycleOwner, analysis)
    }

    /**
     * Handles live-feed results. As a property initializer it exists from construction, before
     * initCamera passes it to the analysis.
     */
    private val autoResultCallback = object : CameraResultInterface {
        override fun getScreenBox(list: ArrayList<DetectBoxInfoBean>?): ScreenBoxBean {
            return listener.filterBoxes(false, list)
        }

        override fun onCaptured(list: ArrayList<DetectBoxInfoBean>?, bitmap: Bitmap?) {
            val overBitmap = bitmap ?: return
            // Exceptions thrown by the listener are swallowed, so one bad frame does not stop the
            // camera pipeline.
            runCatching {
                listener.onZoomFrame(false, list, overBitmap)
            }
        }

        override fun onStatusChanged(state: Int) {
            // State -1 records the last preview frame as a miss and clears the on-screen box by
            // passing nulls.
            if (state == -1) {
                detecting = false
                analysis?.getLastBitmap()?.let { DetectReportUtil.recordNotDetect(it) }
                listener.onScreenBox(null, null)
            }
        }
    }

    /**
     * Handles album results. Status changes are ignored here, because album scans end through
     * onCaptured or the failure path in detectFromAlbum.
     */
    private val albumResultCallback = object : CameraResultInterface {
        override fun getScreenBox(list: ArrayList<DetectBoxInfoBean>?): ScreenBoxBean {
            return listener.filterBoxes(true, list)
        }

        override fun onCaptured(list: ArrayList<DetectBoxInfoBean>?, bitmap: Bitmap?) {
            val overBitmap = bitmap ?: return
            // If onZoomFrame throws, runCatching also skips the empty-result check below, so the
            // scan is not finished here.
            runCatching {
                listener.onZoomFrame(true, list, overBitmap)
                // An empty result ends album detection here; non-empty results leave finishing to
                // the listener, which can call resumeDetect.
                if (ObjectUtils.isEmpty(list)) {
                    listener.onDetectStop()
                    resumeDetect()
                }
            }
        }

        override fun onStatusChanged(state: Int) {
        }
    }

}
