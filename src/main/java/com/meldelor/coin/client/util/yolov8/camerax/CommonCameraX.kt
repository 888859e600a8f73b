/*
 * Binds a back-camera preview and a still-capture use case to the given lifecycle owner and
 * PreviewView, and exposes torch, lens and photo calls. The camera provider is requested once the
 * view has been posted and is fetched asynchronously. When the context is a FragmentActivity, its
 * lifecycle drives the camera: resume enables the orientation listener and rebinds, but only after
 * a provider exists, and pause unbinds everything. The inner OrientationListener keeps the
 * capture's target rotation in step with the device, throttled to 300 ms. camera and imageCapture
 * stay null until a bind succeeds, so the torch and capture calls do nothing before then.
 */
package com.meldelor.coin.client.util.yolov8.camerax

import android.content.Context
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.File

class CommonCameraX(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView
) {
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    private var orientationListener: OrientationEventListener? = null
    /**
     * Time of the last accepted rotation change, used for throttling.
     */
    private var lastRotateTime = 0L
    /**
     * Starts at 0, which is Surface.ROTATION_0.
     */
    private var rotation = 0

    init {
        orientationListener = object : OrientationListener() {}
        previewView.post {
            initCameraProvider()
        }

        // addObserver replays events up to the current state, so an already resumed activity gets
        // ON_RESUME at once. The cameraProvider check then skips a second init while the posted
        // one is pending.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        orientationListener?.enable()
                        if (cameraProvider != null) {
                            previewView.post {
                                initCameraProvider()
                            }
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        orientationListener?.disable()
                        cameraProvider?.unbindAll()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        orientationListener?.disable()
                    }
                    else -> {}
                }
            })
        }
    }

    private fun bindUseCases(provider: ProcessCameraProvider) {
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        println("旋转角度 = ${previewView.display?.rotation} 预览比例 = ${previewView.width} ,${previewView.height}")
        //预览用例
        val previewUseCase = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .setTargetRotation(previewView.display?.rotation ?: 0)
            .build()

        //拍照用例
        imageCapture = ImageCapture.Builder()
            .setTargetResolution(Size(2160, 3840)) // 设置想要的输出尺寸
            .setTargetRotation(previewView.display?.rotation ?: 0)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setJpegQuality(100)
            .build()

        try {
            // Unbinding first lets a rebind after resume replace the earlier use cases.
            provider.unbindAll() // 解绑以释放资源

            // 绑定用例到生命周期
            camera = provider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                previewUseCase, imageCapture
            )

            // 将预览输出连接到 PreviewView
            previewUseCase.setSurfaceProvider(previewView.surfaceProvider)

        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({ onProviderReady(cameraProviderFuture) }, ContextCompat.getMainExecutor(context))
    }

    private fun onProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // Skips binding if the owner was destroyed while the future was pending.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        // The listener runs after the future completes, so get does not block here.
        cameraProvider = cameraProviderFuture.get()

        val camerasSelector = CameraSelector.DEFAULT_BACK_CAMERA
        cameraProvider?.hasCamera(camerasSelector)

        bindUseCases(cameraProvider!!)
    }

    /**
     * 打开或关闭手电筒。
     */
    fun enableTorch(enable: Boolean) {
        camera?.cameraControl?.enableTorch(enable)
    }

    /**
     * 返回手电筒是否打开。
     */
    fun isTorchOn(): Boolean {
        return camera?.cameraInfo?.torchState?.value == TorchState.ON
    }

    /**
     * 返回是否为后置摄像头。
     */
    fun isBackCamera(): Boolean {
        return camera?.cameraInfo?.cameraSelector?.lensFacing == CameraSelector.LENS_FACING_BACK
    }

    /**
     * 拍照。
     */
    fun takePhoto(
        saveFile: File,
        callback: ImageCapture.OnImageSavedCallback
    ) {
        // With no bound capture use case, the call returns without invoking the callback.
        val imageCapture = imageCapture ?: return
        val outputOptions = ImageCapture.OutputFileOptions.Builder(saveFile).build()

        // The callback is delivered on the main thread.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(context),
            callback
        )
    }

    /**
     * Open with a protected constructor, so it is only created as an anonymous subclass, as in
     * init.
     */
    open inner class OrientationListener protected constructor() : OrientationEventListener(context) {
        private var owner: CommonCameraX = this@CommonCameraX
        override fun onOrientationChanged(orientation: Int) {
            // Example: a reading of 90 maps to ROTATION_270. Readings between the bands, and the
            // -1 reported when the orientation is unknown, give -1 and are ignored, so the
            // rotation holds near band edges.
            val tmpRotation = when(orientation) {
                in 80..100 -> Surface.ROTATION_270
                in 170..190 -> Surface.ROTATION_180
                in 260..280 -> Surface.ROTATION_90
                in 0..10, in 350 until 360 -> Surface.ROTATION_0
                else -> -1
            }

            if (tmpRotation == -1) {
                return
            }

            if (tmpRotation!= owner.rotation) {
                val nowTime = System.currentTimeMillis()
                // Example: after a change accepted at 1000 ms, a different band at 1200 ms is
                // ignored. rotation is not updated in that case, so a later reading after 1300 ms
                // applies it.
                if (nowTime - owner.lastRotateTime < 300) { //节流处理
                    return
                }
                owner.lastRotateTime = System.currentTimeMillis()

                owner.rotation = tmpRotation
                // Only the capture rotation is updated; the preview keeps the rotation it was
                // bound with.
                owner.imageCapture?.targetRotation = owner.rotation
            }

        }

    }
}
