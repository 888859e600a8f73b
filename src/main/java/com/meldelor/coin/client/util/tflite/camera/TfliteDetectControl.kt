/*
 * Connects a CameraX preview to a TFLite detection pipeline (`TfliteCameraXAnalysis`) and manages
 * its zoom, torch and capture. `bindPreview` must run first: it builds the analysis and routes its
 * busy check and results to the listener. On each camera bind it derives `magnificationRate` and
 * applies a zoom. `setZoomRatio` scales `magnificationRate` by a fraction. A zoom saved on pause
 * is restored on the next bind.
 */
package com.meldelor.coin.client.util.tflite.camera

import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.beldevik.aiscanbase.camera.LocationConVert
import com.beldevik.aiscanbase.camera.SensorEventListenerHelper
import com.meldelor.coin.client.R
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File

class TfliteDetectControl(
    private val activity: AppCompatActivity?,
    private val viewLifecycleOwner: LifecycleOwner,
    val listener: OnDetectControlListener
) {
    interface OnDetectControlListener {
        fun isDetectionEnabled(): Boolean
        fun onDetected(detected: ArrayList<DetectBoxInfoBean>)
    }

    /**
     * Stays null until `bindPreview` gets a non-null activity and view; until then every
     * delegating method does nothing or returns null.
     */
    private var analysis: TfliteCameraXAnalysis? = null
    /**
     * A value of -1 means no zoom has been saved. It is written on `ON_PAUSE` and read when the
     * camera is bound.
     */
    private var savedZoomRatio = -1f
    /**
     * This is the base zoom that `setZoomRatio` multiplies. It is recomputed on every camera bind,
     * so 2.4 only holds before the first bind.
     */
    private var magnificationRate: Float = 2.4f

    fun bindPreview(view: PreviewView?) {

        if (activity?.lifecycle != null) {
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_PAUSE -> {
                            // Remember the zoom so it can be restored when the camera is bound again
                            val savedZoomRatio = analysis?.camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: -1f
                            // If no camera or zoom state exists at pause, -1 is stored and the
                            // next bind falls back to the default zoom.
                            this@TfliteDetectControl.savedZoomRatio = savedZoomRatio
                        }
                        else -> {}
                    }
                }
            })
        }


        if (activity != null && view != null) {
            analysis = TfliteCameraXAnalysis(activity, viewLifecycleOwner, view) { success, err ->
                onAnalysisFinished(success, err)
            }

            analysis?.setNcnnDetectListener(object : TfliteCameraXAnalysis.OnNcnnDetectListener {

                // The analysis's busy query is answered by the listener's detection-enabled flag.
                override fun isBusy(): Boolean {
                    return listener.isDetectionEnabled()
                }

                override fun onDetectionResult(detected: ArrayList<DetectBoxInfoBean>?) {
                    // Null results reach the listener as an empty list, never null.
                    listener.onDetected(detected ?: arrayListOf())
                }

                override fun createLocationConverter(sensor: SensorEventListenerHelper?): LocationConVert {
                    return LocationConVert(sensor)
                }

                override fun onCameraBound(camera: Camera?, realImageSize: Size, previewView: PreviewView) {

                    val currentZoomRatio = analysis?.camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 0F
                    val minZoomRatio = analysis?.camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: 0F
                    val maxZoomRatio = analysis?.camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: 0F

                    val rate = CoinConfigStore.cameraFocal
                    // A positive `cameraFocal` from `CoinConfigStore` overrides the derived rate.
                    if (rate > 0) {
                        magnificationRate = rate
                    } else {
                        // For cameras whose minimum zoom is at least 4, a 1920x1080 image in a
                        // 960x540 preview gives ratios of 2 and 2, so the rate is 2.4 / 2 = 1.2.
                        if (minZoomRatio >= 4) {
                            val widthMagRatio = realImageSize.width.toFloat() / previewView.width.toFloat()
                            val heightMagRatio = realImageSize.height.toFloat() / previewView.height.toFloat()
                            magnificationRate = 2.4f / kotlin.math.max(widthMagRatio, heightMagRatio)
                        } else {
                            // Otherwise the rate is the midpoint of the zoom range, for example (1
                            // + 10) / 2 = 5.5.
                            magnificationRate = (minZoomRatio + maxZoomRatio) / 2
                        }
                    }


                    WPTLogger.debug("tag", "magnificationRate = $magnificationRate")


                    // On a first bind the zoom goes through `setZoomRatio(0.4)`, for example 5.5 *
                    // 0.4 = 2.2 clamped to the range. A saved ratio is instead applied directly,
                    // without scaling or clamping.
                    if (savedZoomRatio == -1f) {
                        setZoomRatio(0.4f)
                    } else {
                        analysis?.camera?.cameraControl?.setZoomRatio(savedZoomRatio)
                    }
                }
            })

            analysis?.refreshLocationConverter()
        }
    }

    private fun onAnalysisFinished(success: Boolean, err: Throwable?) {

    }

    fun toggleFlashlight(ivFlashlight: RoundedImageView) {
        // This does nothing on devices without a flash unit; otherwise it flips the torch and
        // swaps the icon to match.
        if (analysis != null && analysis?.hasFlashUnit() == true) {
            if (analysis?.isTorchOn() == true) {
                analysis?.enableTorch(false)
                ivFlashlight.setImageResource(R.drawable.ic_coin_flashlight_off)
            } else {
                analysis?.enableTorch(true)
                ivFlashlight.setImageResource(R.drawable.ic_coin_flashlight_on)
            }
        }
    }

    fun takePhoto(saveFile: File, callback: ImageCapture.OnImageSavedCallback) {
        analysis?.takePicture(saveFile, callback)
    }

    suspend fun capturePhoto(file: File): ArrayList<DetectBoxInfoBean>? {
        return analysis?.detectFromFile(file)
    }

    /**
     * The result is `magnificationRate` times `percentage`, clamped to the camera's range: 2.4 *
     * 0.4 = 0.96 becomes 1.0 if the minimum is 1. Without a camera both bounds are 0, so the
     * result is 0. It returns the ratio it applied.
     */
    fun setZoomRatio(percentage: Float): Float {
        val currentZoomRatio = analysis?.camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 0F
        val minZoomRatio = analysis?.camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: 0F
        val maxZoomRatio = analysis?.camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: 0F

        val newZoomRatio = (magnificationRate * percentage).coerceAtLeast(minZoomRatio)
            .coerceAtMost(maxZoomRatio)


        analysis?.camera?.cameraControl?.setZoomRatio(newZoomRatio)//将当前缩放比例设置为给定值。
        return newZoomRatio
    }


}
