/*
 * Binds the back camera's preview, still-capture and frame-analysis use cases to a lifecycle, runs
 * each analysis frame through detection and reports the boxes to a listener. Construction
 * registers a stream-state observer and posts bindCamera to the preview view. When the context is
 * a FragmentActivity, it also follows that activity's lifecycle: resume rebinds once a provider
 * exists, pause unbinds everything, and destroy shuts down the analysis executor. bindCamera
 * fetches the provider on the main executor, builds the use cases, attaches the single-thread
 * analyzer and then calls onCameraBound. Each frame becomes a bitmap and goes through
 * DetectDetectionHelper, and its points are mapped to preview coordinates before
 * onDetectionResult. Frames are dropped while the listener reports busy.
 */
package com.meldelor.coin.client.util.tflite.camera

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bitmap.BitmapUtils
import com.beldevik.aiscanbase.camera.AutoFocusHelper
import com.beldevik.aiscanbase.camera.LocationConVert
import com.beldevik.aiscanbase.camera.SensorEventListenerHelper
import com.beldevik.aiscanbase.tflite.DetectManager
import com.beldevik.aiscanbase.utils.AiLogger
import com.meldelor.coin.client.util.tflite.DetectDetectionHelper
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 相机采集管理类
 */
class TfliteCameraXAnalysis(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val cameraInitializerListener: ((Boolean, Throwable?) -> Unit)
) {
    /**
     * Assigned only by a successful bindToLifecycle and null before that, so isTorchOn and
     * hasFlashUnit return false and enableTorch does nothing until then.
     */
    var camera: Camera? = null
        private set

    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var orientationListener: OrientationEventListener? = null
    private var lastBitmap: Bitmap? = null
    private var rotation = 0          //旋转角度

    /**
     * Created on demand by startImageAnalysis and replaced when it has been shut down, so a rebind
     * after ON_DESTROY gets a fresh thread.
     */
    private var analysisExecutor: ExecutorService? = null

    private var locationConverter: LocationConVert? = null

    private var sensorHelper: SensorEventListenerHelper? = null
    private var autoFocusHelper: AutoFocusHelper? = null
    /**
     * Written by LightDetectListener from sensor callbacks; together with isTouchActive it decides
     * whether updateTouchStatus shows the torch button.
     */
    internal var isDark = false
    private var isTouchActive = false
    //触摸状态监听器，用于通知触摸状态变化
    private var touchStatusListener: OnTouchStatusListener? = null

    private var ncnnDetectListener: OnNcnnDetectListener? = null

    /**
     * Computed once on first access, in bindCamera's listener or the first detection, and cached
     * afterwards, so later size changes of the preview view are not picked up.
     */
    private val previewSize: Size
            by lazy { computePreviewSize() }

    private val detectionHelper by lazy { createDetectionHelper() }

    init {
        previewView.previewStreamState.observe(lifecycleOwner) { streamState ->
            // 处理相机实时流状态
            onStreamStateChanged(streamState)
        }
        // Posting defers binding until the view is attached, so the display rotation lookups in
        // bindUseCases can see a display.
        previewView.post {
            bindCamera()
        }
        // 生命周期监听
        (context as? FragmentActivity)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        orientationListener?.enable()
                        autoFocusHelper?.startAutoFocusTimer()
                        // Rebinds only after an earlier bind has produced a provider; the very
                        // first bind comes from the post in init.
                        if (cameraProvider != null) {
                            previewView.post { bindCamera() }
                        }
                        autoFocusHelper?.startAutoFocusTimer()
                        logMessage("ON_RESUME: ")
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        orientationListener?.disable()
                        autoFocusHelper?.cancelAutoFocus()
                        // Unbinding stops frame delivery, but the executor stays alive so the next
                        // resume can reuse it.
                        cameraProvider?.unbindAll() // 解绑所有用例
                        logMessage("ON_PAUSE: ")
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        orientationListener?.disable()
                        autoFocusHelper?.cancelAutoFocus()
                        //释放Executor 资源
                        runCatching {
                            analysisExecutor?.shutdown()
                            analysisExecutor?.awaitTermination(1000, TimeUnit.MILLISECONDS)
                        }
                        logMessage("ON_DESTROY: ")
                    }

                    else -> {

                    }
                }
            }
        })
    }

    private fun logMessage(message: String) {
        AiLogger.logCamera(message)
    }

    private fun computePreviewSize(): Size = BitmapUtils.previewSizeFor(previewView)

    private fun startImageAnalysis() {
        if (analysisExecutor == null || analysisExecutor?.isShutdown == true) {
            analysisExecutor = Executors.newSingleThreadExecutor()
        }
        // With STRATEGY_KEEP_ONLY_LATEST, frames that arrive while analyzeImage is running replace
        // each other, so only the newest one is analyzed next.
        imageAnalysis?.setAnalyzer(analysisExecutor!!) { image -> analyzeImage(image) }
    }

    private fun analyzeImage(image: ImageProxy) {
        // 处理图片的逻辑
        try {
            logMessage("原image width:${image.width}  height:${image.height}")
            // Kept from the latest frame and written on the analysis thread.
            rotation = image.imageInfo.rotationDegrees
            //调用检测逻辑
            detectAndNotify(image)
        } catch (e: Exception) {
            logMessage("setImageAnalysis 异常: ${e.printStackTrace()}")
            // detectAndNotify closes the image on its own errors, so this close covers failures
            // that happen before it is reached.
            image.close()
        }
    }

    //初始化绑定
    private fun bindCamera() {
        // 获取CameraProvider
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            // The provider future can complete after the owner has been destroyed; binding is
            // skipped in that case.
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@addListener

            // 获取到了CameraProvider，可以绑定生命周期
            cameraProvider = future.get()
            cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)

            // 绑定用例
            bindUseCases(cameraProvider!!)
            // Runs even when binding failed, so camera is whatever the last successful bind left,
            // possibly null.
            ncnnDetectListener?.onCameraBound(camera, previewSize, previewView)
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Shows the button with the current torch state while touching or dark, and otherwise hides it
     * only if the torch is off. Example: isDark false, isTouchActive false, torch on, so no
     * callback fires and the button stays visible.
     */
    internal fun updateTouchStatus() {
        if (isTouchActive || isDark) {
            touchStatusListener?.onTouchStatusChanged(true, isTorchOn()) // 显示按钮
        } else if (!isTorchOn()) {
            touchStatusListener?.onTouchStatusChanged(false, false) // 隐藏按钮
        }
    }

    private fun onStreamStateChanged(streamState: PreviewView.StreamState) {
        if (streamState == PreviewView.StreamState.STREAMING) {
            AiLogger.logInfo("streamState", "相机开始采集")
        }
    }

    // 绑定用例的辅助方法
    private fun bindUseCases(cameraProvider: ProcessCameraProvider) {
        // 选择后置摄像头
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        logMessage("旋转角度 = ${previewView.display?.rotation} 预览比例 = ${previewView.width} ," +
                "${previewView.height}")

        //相机屏幕预览
        val preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .setTargetRotation(previewView.display?.rotation ?: Surface.ROTATION_0)
            .build()

        //拍照配置
        imageCapture = ImageCapture.Builder()
            .setTargetResolution(Size(2160, 3840))
            .setTargetRotation(previewView.display?.rotation ?: Surface.ROTATION_0)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY) // 低延迟模式
            .setJpegQuality(100) //jpg 质量
            .build()

        //相机识别
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(720, 1280))//宽 高
            .setTargetRotation(previewView.display?.rotation ?: Surface.ROTATION_0)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST) // 只保留最新帧
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
            .build()

        // The analyzer is attached before binding, so frames flow as soon as the camera starts.
        startImageAnalysis()

        try {
            //先解绑所有已绑定的用例
            cameraProvider.unbindAll()

            // 绑定用例生命周期到CameraX
            camera = cameraProvider.bindToLifecycle(
                lifecycleOwner, //生命周期所有者
                cameraSelector, //相机选择器
                preview,        //预览
                imageAnalysis,  //图像分析
                imageCapture    //拍照
            )
            // The surface is connected after binding, and the preview starts streaming from here.
            preview.setSurfaceProvider(previewView.surfaceProvider)
            cameraInitializerListener.invoke(true, null)
        } catch (exc: NullPointerException) {
            exc.printStackTrace()
        } catch (exc: Exception) {
            // 绑定用例发生异常
            exc.printStackTrace()
            cameraInitializerListener.invoke(false, exc)
        }
    }

    private fun createDetectionHelper(): DetectDetectionHelper = DetectDetectionHelper()

    private fun detectAndNotify(
        image: ImageProxy
    ) {
        try {

            // Sleeping 120 ms holds the only analysis thread, which slows repeated busy checks.
            // The image must still be closed, or CameraX stops delivering frames.
            if (ncnnDetectListener?.isBusy() == true) {
                // 必须在退出前调用 image.close()
                // 降频延迟
                Thread.sleep(120)
                image.close()
                return//直接不处理图片
            }
            var startTime =
                System.currentTimeMillis()

            val bitmap =
                BitmapUtils.imageProxyToBitmap(image)
            lastBitmap = bitmap
            logMessage("step0: ${System.currentTimeMillis() - startTime}")

            startTime = System.currentTimeMillis()
            logMessage("实时检测的图像大小 width:${bitmap?.width}  height:${bitmap?.height}")
            val points = detectionHelper.detect(bitmap)
            logMessage("step1: ${System.currentTimeMillis() - startTime}")
            // When no points are found the result is null, and it is still delivered to the
            // listener.
            val result =
                if (points != null) {
                    LocationConVertUtil.convertPoints(bitmap, points, previewSize, previewView)
                } else {
                    null
                }

            // 通知调用方拿结果
            ncnnDetectListener?.onDetectionResult(result)

            // 释放图像
            image.close()
            // Measures from the step1 start, so it covers detection, conversion and the listener
            // callback.
            logMessage("step5: ${System.currentTimeMillis() - startTime}")
        } catch (e: Exception) {
            // Closing here as well ensures a frame that fails mid-way never blocks later frames.
            image.close()
            logMessage("ImageAnalysis 检测异常: ${e.printStackTrace()}")
        }
    }

    //Torch 灯状态判断
    fun isTorchOn(): Boolean =
        camera?.cameraInfo?.torchState?.value == TorchState.ON

    fun setNcnnDetectListener(listener: OnNcnnDetectListener?) {
        this.ncnnDetectListener = listener
    }

    fun setTouchStatusListener(listener: OnTouchStatusListener?) {
        this.touchStatusListener = listener
    }

    //拍照
    fun takePicture(saveFile: File, callback: ImageCapture.OnImageSavedCallback) {
        // Returns silently when capture is not bound or the preview has no display. The rotation
        // is refreshed on each shot, so the saved image follows the current screen rotation.
        val imageCapture = this.imageCapture ?: return
        imageCapture.targetRotation = previewView.display?.rotation ?: return

        // 创建输出选项
        val outputOptions = ImageCapture.OutputFileOptions.Builder(saveFile).build()
        // 执行拍照
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(context), callback)
    }

    //从图片文件进行检测
    suspend fun detectFromFile(imageFile: File): ArrayList<DetectBoxInfoBean>? {
        // Maps points with the live preview's size, so file boxes come out in preview coordinates;
        // any Throwable, including a failed decode, yields null.
        return try {
            val bitmap = LocationConVertUtil.getBitmap(imageFile.absolutePath)
            val points = detectionHelper.detect(bitmap)
            if (points != null) {
                LocationConVertUtil.convertPoints(bitmap, points, previewSize, previewView)
            } else {
                null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns false until a camera has been bound.
     */
    fun hasFlashUnit(): Boolean = camera?.cameraInfo?.hasFlashUnit() == true

    //开关闪光灯
    fun enableTorch(torch: Boolean) {
        camera?.cameraControl?.enableTorch(torch)
    }

    //刷新位置转换器
    fun refreshLocationConverter() {
        // Replaces the converter with whatever the listener builds from sensorHelper; without a
        // listener it becomes null.
        locationConverter = ncnnDetectListener?.createLocationConverter(sensorHelper)
    }

    // 触摸状态回调接口
    interface OnTouchStatusListener {
        /**
         * buttonVisible controls the torch button, and isLightOn reports the torch state at the
         * moment of the call.
         */
        fun onTouchStatusChanged(buttonVisible: Boolean, isLightOn: Boolean)
    }

    //异步监听器：接收检测数据
    interface OnNcnnDetectListener {

        //返回 true 表示跳过当前帧检测
        fun isBusy(): Boolean

        //当摄像头初始化绑定完成后调用
        fun onCameraBound(camera: Camera?, previewSize: Size, previewView: PreviewView)

        // 检测结果回调
        fun onDetectionResult(result: ArrayList<DetectBoxInfoBean>?)

        /**
         * Called from refreshLocationConverter, and its return value replaces the current
         * converter.
         */
        fun createLocationConverter(sensorHelper: SensorEventListenerHelper?): LocationConVert?
    }
}

/**
 * Ignores the receiver and passes the bitmap straight to DetectManager.detectBoxes, which reports
 * through onDetectResult.
 */
internal fun TfliteCameraXAnalysis.detectBoxCoin(
    it: Bitmap,
    onDetectResult: (box: Any?) -> Unit
) {
    DetectManager.detectBoxes(it, onDetectResult)
}
