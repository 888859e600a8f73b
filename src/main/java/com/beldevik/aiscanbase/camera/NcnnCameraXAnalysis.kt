/*
 * Binds the back camera to a lifecycle with preview, still-capture and frame-analysis use cases,
 * runs box detection on every analysis frame, and reports status codes, captured results,
 * orientation steps and lighting hints through callbacks. Construction defers requestCamera to a
 * view post; it fetches the camera provider on the main executor, binds the use cases and then
 * calls onCameraReady. Each frame flows on one single-thread executor through analyzeImage,
 * DetectManager.detectBoxes, locationConvert filtering, getScreenBox and getErrorCode, and the
 * ImageProxy is closed on every path so the next frame can arrive. A lifecycle observer unbinds on
 * pause, rebinds on resume and stops the executor on destroy. locationConvert stays null until
 * setNcnnDetectListener and then initLocationConvert have been called.
 */
package com.beldevik.aiscanbase.camera

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.view.OrientationEventListener
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bitmap.BitmapUtils
import com.beldevik.aiscanbase.interfaces.CameraResultInterface
import com.beldevik.aiscanbase.tflite.DetectManager
import com.beldevik.aiscanbase.utils.AiLogger
import com.beldevik.aiscanbase.utils.ViewUtils
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 相机初始化类
 * */
class NcnnCameraXAnalysis(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val cameraResultInterface: CameraResultInterface,
    private val cameraInitializerListener: (Boolean, Throwable?) -> Unit,
    private val orientationChangeListener: (Int) -> Unit
) {
    /**
     * Default target sizes: 1280x720 for analysis and 3840x2160 for capture, used when no listener
     * is set or the listener returns null.
     */
    companion object {
        private const val HEIGHT: Int = 720
        private const val WIDTH: Int = 1280
        private const val MAX_CAPTURE_WIDTH = 3840
        private const val MAX_CAPTURE_HEIGHT = 2160
    }

    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var orientationListener: OrientationEventListener? = null
    /**
     * Most recent converted analysis frame; written on the analysis thread and handed out by
     * getLastBitmap.
     */
    private var lastBitmap: Bitmap? = null
    /**
     * Rotation in degrees of the latest analysis frame, refreshed for every frame.
     */
    private var imageRotation: Int = 0
    private var analysisExecutor: ExecutorService? = null
    private var locationConvert: LocationConVert? = null
    private var sensorHelper: SensorEventListenerHelper? = null
    private var autoFocusHelper: AutoFocusHelper? = null
    /**
     * Time of the last reported orientation step, used for the 300 ms debounce.
     */
    private var lastRotateTime: Long = 0
    /**
     * Set from the light sensor (below 50); dimLight below is set from frame luminance. Either one
     * being true asks for the torch control.
     */
    private var lowLight: Boolean = false
    private var dimLight: Boolean = false
    /**
     * Assigned by initSensors during init, before any frame can be analysed; analyzeImage invokes
     * it, so moving that call later would throw on an uninitialized property.
     */
    private lateinit var lightDetect: (Float) -> Unit
    private var touchStatusListener:OnTouchStatusListener? = null
    private var ncnnDetectListener: OnNcnnDetectListener? = null
    private var coinDetectListener: OnCoinDetectListener? = null

    /**
     * Computed once on first access and not recomputed on later rebinds or view size changes.
     */
    private val previewSize: Size by lazy {
        BitmapUtils.previewSizeFor(previewView)
    }

    init {
        previewView.previewStreamState.observe(lifecycleOwner, ::onStreamStateChanged)
        // Posted rather than called directly because binding reads previewView.display, width and
        // height.
        previewView.post {
            requestCamera()
        }
        initOrientationListener()
        (context as? FragmentActivity)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        orientationListener?.enable()
                        autoFocusHelper?.startAutoFocusTimer()
                        // The first binding comes from the post in init, so resume only rebinds
                        // once a provider has already been obtained, for example after ON_PAUSE
                        // unbound everything.
                        if (cameraProvider != null) {
                            previewView.post {
                                requestCamera()
                            }
                        }
                        autoFocusHelper?.startAutoFocusTimer()
                        AiLogger.logCamera("ON_RESUME: ")
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        orientationListener?.disable()
                        autoFocusHelper?.cancelAutoFocus()
                        // runCatching keeps an unbind failure from crashing the pause handling.
                        runCatching { cameraProvider?.unbindAll() }
                        AiLogger.logCamera("ON_PAUSE: ")
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        orientationListener?.disable()
                        autoFocusHelper?.cancelAutoFocus()
                        // Waits up to one second for an in-flight frame; setImageAnalysis creates
                        // a fresh executor if a later bind finds this one shut down.
                        runCatching {
                            analysisExecutor?.shutdown()
                            analysisExecutor?.awaitTermination(1000, TimeUnit.MILLISECONDS)
                        }
                        AiLogger.logCamera("ON_DESTROY: ")
                    }

                    else -> {}
                }
            }
        })
        initSensors()
    }

    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider?) {
        // Without a provider (for example when getInstance failed in requestCamera) nothing is
        // bound, and camera keeps its previous value.
        cameraProvider ?: return
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        val rotation = previewView.display?.rotation
        val width = previewView.width
        val height = previewView.height
        logDebug("旋转角度 = $rotation 预览比例 = $width ,$height")
        val preview = Preview.Builder()
            .setResolutionSelector(ResolutionSelector.Builder().setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY).build())
            .setTargetRotation(previewView.display?.rotation?:0)
            .build()
        // 16:9 capture whose resolution is the closest to the listener's size, preferring higher
        // before lower; quality 100 with minimized latency.
        imageCapture = ImageCapture.Builder()
            .setResolutionSelector(ResolutionSelector.Builder().setAspectRatioStrategy(AspectRatioStrategy(AspectRatio.RATIO_16_9, AspectRatioStrategy.FALLBACK_RULE_AUTO))
                .setResolutionStrategy(ResolutionStrategy(ncnnDetectListener?.getCaptureSize() ?: Size(MAX_CAPTURE_WIDTH, MAX_CAPTURE_HEIGHT),ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
                .build())
            .setTargetRotation(previewView.display?.rotation?:0)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setJpegQuality(100)
            .build()

        // STRATEGY_KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so
        // detection always works on the newest frame.
        imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(ResolutionSelector.Builder().setAspectRatioStrategy(AspectRatioStrategy(AspectRatio.RATIO_16_9, AspectRatioStrategy.FALLBACK_RULE_AUTO))
                .setResolutionStrategy(ResolutionStrategy(ncnnDetectListener?.getAnalysisSize() ?: Size(WIDTH, HEIGHT),ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
                .build())
            .setTargetRotation(previewView.display?.rotation?:0)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setOutputImageFormat(1)
            .build()

        // The analyzer is attached before binding so the first delivered frame already has a
        // consumer.
        setImageAnalysis()
        try {
            // unbindAll first, so a rebind on resume replaces the old use cases instead of adding
            // to them.
            cameraProvider.unbindAll()
            camera = cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageAnalysis,
                imageCapture
            )
            preview.setSurfaceProvider(previewView.surfaceProvider)
            cameraInitializerListener(true, null)
        }catch (e: NullPointerException){
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            cameraInitializerListener(false, e)
        }
    }


    /**
     * Runs on the analysis executor. Every branch must close imageProxy exactly once, because no
     * new frame is delivered until the current one is closed.
     */
    private fun analyzeImage(imageProxy: ImageProxy) {
        try {
            //这里判断耗电业务是否要关闭摄像机
            val shouldSleep = ncnnDetectListener?.shouldDropFrame() ?: false
            if (shouldSleep) {
                // Blocks the analysis thread for 120 ms per dropped frame, throttling how often
                // frames reach the analyzer while the listener asks to drop.
                Thread.sleep(120)
                imageProxy.close()
                return
            }
            //拍照，裁切图片，转图片。
            @Suppress("LocalVariableName", "RedundantSuppression")
            var time_start = System.currentTimeMillis()
            val bitmap = BitmapUtils.imageProxyToBitmap(imageProxy)
            // Stored before detection, so getLastBitmap returns this frame even when detection
            // finds nothing.
            lastBitmap = bitmap
            AiLogger.logCamera( "step0: ${System.currentTimeMillis() - time_start}")
            time_start  = System.currentTimeMillis()

            AiLogger.logCamera("实时检测的图像大小 width:${bitmap?.width}  height:${bitmap?.height}")

            coinDetectListener?.onCoinSize(bitmap?.width,bitmap?.height)

            //执行检测
            DetectManager.detectBoxes(bitmap) {
                coinDetectListener?.onCoinsDetected(it)
                AiLogger.logCamera("step1: ${System.currentTimeMillis() - time_start}")
                time_start  = System.currentTimeMillis()
                // Luminance is computed on Default so the detection callback is not held up, and
                // the result is delivered on Main; a null luminance counts as 100.0, which is
                // above the dim threshold of 80.
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    val averageLuminance = BitmapUtils.averageLuminance(bitmap) ?: 100.0
                    withContext(Dispatchers.Main) {
                        lightDetect.invoke(averageLuminance.toFloat())
                    }
                }
                // A null or empty detection reports status -1 and closes the frame.
                if (!it.isNullOrEmpty()) {
                    //包含硬币，合并重叠结果，返回结果列表
                    val detectBoxList = locationConvert?.filterDetectBoxes(bitmap, it, previewSize, previewView)
                    val resultCodeBean = cameraResultInterface.getScreenBox(detectBoxList)
                    AiLogger.logCamera("step2: ${System.currentTimeMillis() - time_start}")
                    time_start = System.currentTimeMillis()
                    // A null bitmap gives -1; a null locationConvert gives null, and in that case
                    // no status is posted.
                    val code = if (bitmap != null) locationConvert?.getErrorCode(resultCodeBean, bitmap) else -1
                    AiLogger.logCamera("step3: ${System.currentTimeMillis() - time_start}")
                    time_start = System.currentTimeMillis()
                    (context as? Activity)?.runOnUiThread { if (code != null) cameraResultInterface.onStatusChanged(code) }
                    AiLogger.logCamera("step4: ${System.currentTimeMillis() - time_start}")
                    time_start = System.currentTimeMillis()
                    // While shouldStop is true the frame is closed without any capture decision.
                    if (ncnnDetectListener?.shouldStop() == true) {
                        //此处用于执行外部执行输出数据，需要停止帧检测，多数是为了保存数据
                        //关指imageProxy帧
                        imageProxy.close()
                    } else {
                        // Capture fires only when the error code is 7 and the screen box code is
                        // 1; for example code 7 with bean code 0 just closes the frame.
                        val needStop = code==7 && resultCodeBean.code==1
                        if (needStop) {
                            //到达一定条件且结果有效，执行返回
                            (context as? Activity)?.runOnUiThread {
                                if (bitmap != null) {
                                    cameraResultInterface.onCaptured(resultCodeBean.detectBoxInfoList, bitmap)
                                }
                                imageProxy.close()
                            }
                        } else {
                            imageProxy.close()
                        }
                        AiLogger.logCamera("step5: ${System.currentTimeMillis() - time_start}")
                        time_start  = System.currentTimeMillis()
                    }
                } else {
                    (context as? Activity)?.runOnUiThread{ cameraResultInterface.onStatusChanged(-1) }
                    imageProxy.close()
                }
            }
        } catch (e: Exception) {
            // The frame is closed here too, and the -1 status is sent on the analysis thread, not
            // via runOnUiThread as on the other paths.
            imageProxy.close()
            cameraResultInterface.onStatusChanged(-1)//提示识别错误，需要重新尝试
            AiLogger.logCamera("ImageAnalysis 检测异常: ${e.printStackTrace()}")
        }
    }

    private fun setImageAnalysis() {
        // Reuses the executor across rebinds and only replaces it after ON_DESTROY has shut it
        // down.
        if (analysisExecutor == null || analysisExecutor!!.isShutdown) {
            analysisExecutor = Executors.newSingleThreadExecutor()
        }
        imageAnalysis?.setAnalyzer(analysisExecutor!!) { image ->
            try {
                AiLogger.logCamera("原image width:${image.width}  height:${image.height}")
                imageRotation = image.imageInfo.rotationDegrees
                analyzeImage(image)
            } catch (e: Exception) {
                AiLogger.logCamera("setImageAnalysis 异常: ${e.printStackTrace()}")
                image.close()
            }
        }
    }

    private fun setOnLightChangeListener(listener: (Float) -> Unit) {
        lightDetect = listener
    }

    /**
     * Maps device degrees to steps 0–3 within ±10° windows: 90→3, 180→2, 270→1, 0 or 355→0. Other
     * angles, including -1 for an unknown orientation, are ignored.
     */
    private fun initOrientationListener() {
        orientationListener?.disable()
        orientationListener = object : OrientationEventListener(context) {
            private var lastOrientation = 0
            override fun onOrientationChanged(orientation: Int) {
                val newOrientation = when (orientation) {
                    in (80..100) -> 3
                    in (170..190) -> 2
                    in (260..280) -> 1
                    in 0..10, in 350..359 -> 0
                    else -> -1
                }
                if (newOrientation == -1) return
                if (newOrientation != lastOrientation) {
                    val currentTime = System.currentTimeMillis()
                    // A change within 300 ms of the last reported one is dropped and not retried;
                    // it is only reported if a later event still sees the new step. Since
                    // lastOrientation starts at 0, an initial 0 is never reported.
                    if (currentTime - lastRotateTime < 300) return
                    lastRotateTime = currentTime
                    lastOrientation = newOrientation
                    orientationChangeListener(lastOrientation)
                }
            }
        }
    }

    /**
     * The listener runs on the main executor. If the provider future fails, runCatching keeps
     * cameraProvider as it was, and onCameraReady is still called, possibly with a null camera.
     */
    private fun requestCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            // Skips binding when the owner was destroyed before the provider became ready.
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@addListener
            runCatching {
                cameraProvider = cameraProviderFuture.get()
                cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            }
            bindCameraUseCases(cameraProvider)
            ncnnDetectListener?.onCameraReady(camera,  previewSize,previewView)
        }, ContextCompat.getMainExecutor(context))
    }


    private fun initSensors() {
        sensorHelper = SensorEventListenerHelper(context, object : SensorEventListenerHelper.OnSensorListener {
            override fun onLightChanged(value: Float) {
                // Ambient light below 50 from the sensor counts as low light.
                lowLight = value < 50f
                updateTouchStatus()
            }

            override fun onStabilityChanged() {}
        })
        setOnLightChangeListener {
            // Frame luminance below 80 on a 0–255 scale counts as dim.
            dimLight = it < 80f//0-255
            updateTouchStatus()
        }
    }

    /**
     * Detects boxes on a given bitmap, for example one from the gallery, without locationConvert
     * or error codes. Boxes are de-duplicated greedily: a box is kept only if it overlaps every
     * box already kept by 0.5 or less, so of A and B overlapping 0.6 only the first one is kept.
     * Kept boxes are scaled in place to preview coordinates.
     */
    fun detectBitmap(bitmap: Bitmap,cameraResultInterface: CameraResultInterface) {
        AiLogger.logCamera("相册去检测的图像大小 width:${bitmap.width}  height:${bitmap.height}")
        DetectManager.detectBoxes(bitmap) {
            val detectBoxList = ArrayList<DetectBoxInfoBean>()
            it?.forEach { modelBox ->
                var isSover = false
                for (detectBox in detectBoxList) {
                    val repetitionThreshold = ViewUtils.overlapRatio(modelBox.rect, detectBox.rect)
                    logDebug("detectobject111: area = $repetitionThreshold")
                    if (repetitionThreshold > 0.5) {
                        logDebug("detectobject111: 重叠比 > 0.5")
                        isSover = true
                        break
                    }
                }
                if (!isSover) {
                    BitmapUtils.scaleBoxToPreview(previewView.height, previewView.width, bitmap, context, modelBox)
                    detectBoxList.add(modelBox)
                }

            }
            val resultCodeBean = cameraResultInterface.getScreenBox(detectBoxList)
           // Code 1 delivers the boxes with the original bitmap; any other code is reported as a
           // status.
           if (resultCodeBean.code == 1) {
                (context as? Activity)?.runOnUiThread { cameraResultInterface.onCaptured(resultCodeBean.detectBoxInfoList, bitmap) }
            } else {
               (context as? Activity)?.runOnUiThread{ cameraResultInterface.onStatusChanged(resultCodeBean.code) }
            }
        }
    }

    /**
     * Either dark flag enables the torch control with the current torch state. When both flags are
     * bright and the torch is off, the control is disabled. When both are bright and the torch is
     * on, nothing is sent, so the user can still switch it off.
     */
    private fun updateTouchStatus() {
        if (dimLight || lowLight) {
            touchStatusListener?.onTouchStatusChanged(true, isTorchOn())
        }
        else if (!isTorchOn()) {
            touchStatusListener?.onTouchStatusChanged(false, false)
        }
    }

    fun enableTorch(torch: Boolean) {
        camera?.cameraControl?.enableTorch(torch)
    }

    private fun onStreamStateChanged(state:PreviewView.StreamState) {
        if (state == PreviewView.StreamState.STREAMING) {
            AiLogger.logInfo("streamState", "相机开始采集")
        }
    }

    private fun logFocusResult(future: ListenableFuture<FocusMeteringResult>) {
        try {
            // Called from the future's listener, so the future has already completed and get()
            // returns without waiting.
            if (future.get().isFocusSuccessful) {
                AiLogger.logCamera("聚焦成功")
            } else {
                AiLogger.logCamera("聚焦失败")
            }
        } catch (e: Exception) {
            AiLogger.logCamera("聚焦异常" + e.message)
        }
    }

    /**
     * Cancels any running focus first, builds an autofocus-only point from view coordinates, and
     * lets it auto-cancel after 3 seconds. The result is logged on the main thread.
     */
    fun focusAt(x: Float, y: Float, useDisplayOrientedMeteringPointFactory: Boolean) {
        camera?.cameraControl?.cancelFocusAndMetering()
        val factory: MeteringPointFactory = if (useDisplayOrientedMeteringPointFactory) {
            // Without a bound camera there is nothing to focus, so the call returns.
            DisplayOrientedMeteringPointFactory(
                previewView.display,
                camera?.cameraInfo ?: return,
                previewView.width.toFloat(),
                previewView.height.toFloat()

            )
        } else {
            previewView.meteringPointFactory
        }
        val meteringPoint = factory.createPoint(x, y)
        val action = FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(3, java.util.concurrent.TimeUnit.SECONDS)
            .build()

        camera?.cameraControl?.startFocusAndMetering(action)?.also {
            it.addListener({ logFocusResult(it) }, ContextCompat.getMainExecutor(context))
        }
    }

    private fun logDebug(message: String) {
        AiLogger.logCamera(message)
    }

    fun hasFlashUnit() = camera?.cameraInfo?.hasFlashUnit() == true
    /**
     * Compares the torch state with 1; false when there is no bound camera or no state value yet.
     */
    fun isTorchOn() = camera?.cameraInfo?.torchState?.value == 1

    /**
     * Must run after setNcnnDetectListener; otherwise locationConvert is set to null.
     */
    fun initLocationConvert() {
        locationConvert = ncnnDetectListener?.createLocationConvert(sensorHelper)
    }

    fun setCoinDetectListener(listener: OnCoinDetectListener?) {
        coinDetectListener = listener
    }

    fun setTouchStatusListener(listener: OnTouchStatusListener?) {
        touchStatusListener = listener
    }

    fun setNcnnDetectListener(listener: OnNcnnDetectListener?) {
        ncnnDetectListener = listener
    }

    fun takePicture(saveFile: File, callback: ImageCapture.OnImageSavedCallback) {
        // Returns silently when capture is not bound or the view has no display. Target rotation
        // is refreshed at shot time, and the callback runs on the main thread.
        val imageCapture = imageCapture ?: return
        val rotation = previewView.display?.rotation ?: return
        imageCapture.targetRotation = rotation
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(saveFile).build()
        imageCapture.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(context),
            callback
        )
    }

    fun getCamera(): Camera? {
        return camera
    }

    fun getLastBitmap(): Bitmap? {
        return lastBitmap
    }

    interface OnTouchStatusListener {
        fun onTouchStatusChanged(enable: Boolean, isLight: Boolean)
    }

    interface OnCoinDetectListener {
        fun onCoinsDetected(coins: List<DetectBoxInfoBean>?)
        fun onCoinSize(width: Int?,height: Int?)
    }

    /**
     * The size getters are read only inside bindCameraUseCases, so a change takes effect at the
     * next bind; null falls back to the companion defaults.
     */
    interface OnNcnnDetectListener {
        fun shouldDropFrame(): Boolean
        fun shouldStop(): Boolean
        fun createLocationConvert(helper: SensorEventListenerHelper?): LocationConVert
        fun onCameraReady(camera: Camera?, previewSize: Size?, previewView: PreviewView?)
        fun getCaptureSize(): Size? = Size(MAX_CAPTURE_WIDTH, MAX_CAPTURE_HEIGHT)
        fun getAnalysisSize(): Size? = Size(WIDTH, HEIGHT)
    }
}
