/*
 * Shows a circular capture frame over the camera preview and decides, frame by frame, whether a
 * detected coin may be captured. updateDetection sorts each frame into a numeric state and counts
 * consecutive good frames. updateHint turns that state into hint text and, in the capture-ready
 * state 7, schedules a delayed check. onCaptureTimeout then needs enough good frames to have
 * arrived during that delay before it calls startCapture. startCapture can first run a blur check
 * off the main thread and hands the frame to the listener through onFrameReady.
 */
package com.meldelor.coin.client.widgets.coin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bitmap.BitmapUtils
import com.beldevik.aiscanbase.tflite.DetectManager
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewCoinRecognitionContentFramedModeBinding
import com.meldelor.coin.client.util.SensorEventListenerHelper
import com.meldelor.coin.client.util.config.AppConfig
import com.meldelor.coin.client.util.report.BlurReportUtil
import com.meldelor.coin.client.util.report.CoinProcessNodesUtil
import com.meldelor.coin.client.util.report.DetectReportUtil
import com.meldelor.coin.client.widgets.camera.TurnLottieView
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.meldelor.coin.lib.util.view.ViewUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/****
 * 图框模式
 */
class FramedModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * These three values are read from CoinConfigStore once, when the view is built, so later
     * changes to the store do not reach an existing view.
     */
    private var frameThreshold: Int = CoinConfigStore.getTargetGreenBoxCount()
    private var captureDelay: Int = CoinConfigStore.getTargetGreenBoxDelayTime()
    private var blurCheckEnabled: Boolean = CoinConfigStore.isBlurDetect
    @Volatile
    private var stateType = 0
    @Volatile
    private var stableFrameCount = 0
    /**
     * Handle of the single delayed onCaptureTimeout task. A null value means none is scheduled, so
     * updateHint may schedule a new one.
     */
    private var pendingCapture: Cancelable? = null

    /**
     * Box and bitmap from the last frame that reached state 7. startCapture uses them.
     */
    private var detectBox: DetectBoxInfoBean? = null
    private var activity: AppCompatActivity?
    private var capturedBitmap: Bitmap? = null
    val turnLottieView: TurnLottieView
        get() = binding.turnLottieView
    val viewRecongizeCircle: ImageView
        get() = binding.viewRecongizeCircle
    private var listener: OnFramedModeViewListener? = null
    private var retryCount = 0
    private var blurChecking = false
    /**
     * One-shot flags for manual (non-auto) capture. Guided mode uses firstNodeReported and other
     * modes use secondNodeReported, so each node is recorded only once until resetReportFlags
     * runs.
     */
    private var firstNodeReported = true
    private var secondNodeReported = true

    private val binding =
        ViewCoinRecognitionContentFramedModeBinding.inflate(LayoutInflater.from(context), this, true).apply {
            val layoutParams = viewRecongizeCircle.layoutParams as? ConstraintLayout.LayoutParams
            // Sets the circle's width as a configured fraction of its constraint width.
            layoutParams?.matchConstraintPercentWidth = CoinConfigStore.getUserCircleRate()
            // The call is deferred through post because initCircleView reads view.binding, and
            // that property is not yet assigned while this apply block runs.
            viewRecongizeCircle.post {
                initCircleView(this@FramedModeView)
            }
        }

    init {
        // Runs after binding is initialised, because property initialisers run in declaration
        // order before this init block.
        activity = binding.viewRecongizeCircle.context?.findActivity()
    }

    fun updateDetection(
        bitmap: Bitmap?,
        sensorEventListenerHelper: SensorEventListenerHelper?,
        detectBox: DetectBoxInfoBean?,
        needAdjustRange: Boolean,
        brightness: Double?
    ) {
        // A box inside the circle goes through the checks in order, and the first check that fails
        // sets the state. When needAdjustRange is false it gets state 2 and skips every check, and
        // detectBox is not updated.
        stateType = if (detectBox != null && ViewUtils.isRectInView(detectBox.transformationRect, binding.viewRecongizeCircle)) {
            val width = detectBox.transformationRect.width().toFloat()
            val height = detectBox.transformationRect.height().toFloat()
            if (!needAdjustRange) {
                2
            } else {
                // Category 29 is exempt from the aspect ratio check in both orientations. Example:
                // a 130x100 box has ratio 1.3 and gives state 3, and so does a 100x130 box of any
                // other category.
                if (detectBox.category != 29 && (width > height && width / height >= 1.3 || width < height && height / width >= 1.3)) {
                    if (bitmap != null) DetectReportUtil.recordDetectButLimit(bitmap, "宽高比不在0.7-1.3之间")
                    3
                } else if (brightness != null && brightness <= 75) {
                    if (bitmap != null) DetectReportUtil.recordDetectButLimit(bitmap, "主体过暗")
                    4
                } else if (brightness != null && brightness >= 210) {
                    if (bitmap != null) DetectReportUtil.recordDetectButLimit(bitmap, "主体过亮")
                    5
                } else if (sensorEventListenerHelper?.isMoving() == true) {
                    if (bitmap != null) DetectReportUtil.recordDetectButLimit(bitmap, "画面抖动频繁")
                    6
                } else if (binding.viewRecongizeCircle.width / width >= 2f) {
                    if (bitmap != null) DetectReportUtil.recordDetectButLimit(bitmap, "距镜头过近或过远")
                    8
                } else {
                    // Only a frame that passes every check replaces the stored box and bitmap, so
                    // a later capture always uses the last fully valid frame.
                    this@FramedModeView.detectBox = detectBox
                    capturedBitmap = bitmap
                    DetectReportUtil.clearReportItems()
                    7
                }
            }
        } else {
            if (ViewUtils.isViewContainingRect(binding.viewRecongizeCircle, detectBox?.transformationRect)) {
                if (bitmap != null) DetectReportUtil.recordDetectButLimit(bitmap, "没有完全在圈内")
                9
            } else {
                if (bitmap != null) DetectReportUtil.recordDetectButLimit(bitmap, "没有完全在圈内")
                1
            }
        }
        if (stateType == 7) {
            // Stable frames are only counted while a delayed capture is pending
            if (pendingCapture != null) {
                stableFrameCount++
                if (stableFrameCount <= frameThreshold) {
                    if (listener?.isAutoCapture() == true) {
                        if (listener?.isGuidedMode() == true) {
                            CoinProcessNodesUtil.recordNode(
                                CoinProcessNodesUtil.guidedValueNode(),
                                mapOf("val" to "$stableFrameCount")
                            )
                        } else {
                            CoinProcessNodesUtil.recordNode(
                                CoinProcessNodesUtil.autoValueNode(),
                                mapOf("val" to "$stableFrameCount")
                            )
                        }
                    } else if (listener?.isGuidedMode() == true) {
                        // In manual guided mode only the first stable count is recorded, and later
                        // frames are skipped until resetReportFlags.
                        if(firstNodeReported) {
                            firstNodeReported = false
                            CoinProcessNodesUtil.recordNode(
                                CoinProcessNodesUtil.guidedValueNode(),
                                mapOf("val" to "$stableFrameCount")
                            )
                        }
                    } else if(secondNodeReported) {
                        secondNodeReported = false
                        CoinProcessNodesUtil.recordNode(
                            CoinProcessNodesUtil.autoValueNode(),
                            mapOf("val" to "$stableFrameCount")
                        )
                    }
                }
            }
        } else {
            // Any frame that is not ready resets the streak and cancels the pending capture, so
            // the capture delay starts again from the next ready frame.
            stableFrameCount = 0
            pendingCapture?.cancel()
            pendingCapture = null
        }
    }

    /**
     * Returns to state 0 and drops the streak and any pending capture. The report flags and blur
     * retry count are left unchanged.
     */
    fun resetState() {
        stateType = 0
        stableFrameCount = 0
        pendingCapture?.cancel()
        pendingCapture = null
    }

    companion object {
        private fun initCircleView(view: FramedModeView) {
            view.binding.coinFocusView.setCircleView(view.binding.viewRecongizeCircle)
        }

        /**
         * Runs when the capture delay ends. Capture needs the view to still be in state 7 with at
         * least frameThreshold counted frames. For example, with a threshold of 3, only 2 ready
         * frames during the delay means nothing happens.
         */
        private fun onCaptureTimeout(view: FramedModeView) {
            if (view.stateType == 7 && view.stableFrameCount >= view.frameThreshold) {
                if (view.listener?.isAutoCapture() == true) {
                    if (view.listener?.isGuidedMode() == true) {
                        CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.guidedNode())
                    } else {
                        CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.autoNode())
                    }
                    // Only auto-capture mode captures here. Manual modes only report the node
                    // once.
                    view.startCapture(view.capturedBitmap, view.detectBox)
                } else if (view.listener?.isGuidedMode() == true) {
                    if(view.firstNodeReported) {
                        view.firstNodeReported = false
                        CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.guidedNode())
                    }
                } else if(view.secondNodeReported) {
                    view.secondNodeReported = false
                    CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.autoNode())
                }
            }
            // Cleared in every case so that the next updateHint in state 7 can schedule a new
            // delay.
            view.pendingCapture = null
        }
    }

    fun updateHint() {
        // While a blur check runs, the hint, the circle background and capture scheduling all stay
        // frozen.
        if (blurChecking) {
            WPTLogger.error("tag", "模糊检测中")
            return
        }
        if (stateType == 7) {
            binding.viewRecongizeCircle.setBackgroundResource(R.drawable.bg_recognition_circle)
        } else {
            binding.viewRecongizeCircle.setBackgroundResource(R.drawable.bg_normal_dashed_circle)
        }
        when (stateType) {
            7 -> {//可以拍照
                listener?.let {
                    // A locked capture skips the whole state-7 branch, including the hint text.
                    if (!it.isCaptureLocked()) {
                        // The delayed path runs only when both settings are positive. Otherwise
                        // state 7 acts at once, as if a single stable frame (val 1) had been seen.
                        if (frameThreshold > 0 && captureDelay > 0) {
                            binding.tvCircleHint.text = context.getString(R.string.Ready_to_shoot)
                            // Only one delayed task exists at a time, so the delay runs from the
                            // first ready frame and later calls do not restart it.
                            if (pendingCapture == null) {
                                pendingCapture = this@FramedModeView.postDelayedTask(captureDelay.toLong()) {
                                    onCaptureTimeout(this@FramedModeView)
                                }
                            }
                        } else if (listener?.isAutoCapture() == true) {
                            if (listener?.isGuidedMode() == true) {
                                CoinProcessNodesUtil.recordNode(
                                    CoinProcessNodesUtil.guidedValueNode(),
                                    mapOf("val" to "1")
                                )
                                CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.guidedNode())
                            } else {
                                CoinProcessNodesUtil.recordNode(
                                    CoinProcessNodesUtil.autoValueNode(),
                                    mapOf("val" to "1")
                                )
                                CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.autoNode())
                            }
                            // Captures immediately, with no frame counting, when the threshold or
                            // the delay is zero or negative.
                            startCapture(capturedBitmap, detectBox)
                        } else {
                            if (listener?.isGuidedMode() == true) {
                                if(firstNodeReported) {
                                    firstNodeReported = false
                                    CoinProcessNodesUtil.recordNode(
                                        CoinProcessNodesUtil.guidedValueNode(),
                                        mapOf("val" to "1")
                                    )
                                    CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.guidedNode())
                                }
                            } else if(secondNodeReported) {
                                secondNodeReported = false
                                CoinProcessNodesUtil.recordNode(
                                    CoinProcessNodesUtil.autoValueNode(),
                                    mapOf("val" to "1")
                                )
                                CoinProcessNodesUtil.reportNode(CoinProcessNodesUtil.autoNode())
                            }
                            binding.tvCircleHint.text = context.getString(R.string.Ready_to_shoot)
                        }
                    }
                }
            }
            0 -> binding.tvCircleHint.text = context.getString(R.string.Align_and_center_the_coin_within_the_circle)
            1 -> binding.tvCircleHint.text = context.getString(R.string.No_complete_coin_within_the_circle)
            // State 2 leaves whatever hint text is already shown.
            2 -> {}
            3 -> binding.tvCircleHint.text = context.getString(R.string.Please_straighten_your_phone_before_taking_photos)
            4 -> binding.tvCircleHint.text = context.getString(R.string.too_dark_turn_on_the_flashlight)
            5 -> binding.tvCircleHint.text = context.getString(R.string.too_bright_please_adjust_the_shooting_position)
            6 -> binding.tvCircleHint.text = context.getString(R.string.Please_keep_your_phone_stable)
            8 -> binding.tvCircleHint.text = context.getString(R.string.Please_bring_the_coin_closer_to_the_camera)
            9 -> binding.tvCircleHint.text = context.getString(R.string.You_are_too_close_to_the_coin_please_move_your_phone_further_away)
            // updateDetection never produces state 10, so it only comes from setCurrentStateType.
            10 -> binding.tvCircleHint.text = context.getString(R.string.Switch_to_manual_capture)
        }
    }

    fun startTurnAnimation() {
        // Only stops and hides the turn animation view.
        turnLottieView.stopAndHide()
    }

    fun resetCaptureState() {
        // Zeroing retryCount lets the blur check run again for up to two more attempts.
        retryCount = 0
        blurChecking = false
    }

    fun resetReportFlags() {
        secondNodeReported = true
        firstNodeReported = true
    }
    fun resetStableFrameCount() {
        stableFrameCount = 0
    }

    fun showScanAnimation() {
        binding.ivScan.visibility = View.VISIBLE
    }

    fun hideScanAnimation() {
        binding.ivScan.visibility = View.GONE
    }

    private fun startCapture(bitmap: Bitmap?, inBean: DetectBoxInfoBean?) {
        // The blur check runs for at most two attempts. After two blurry results retryCount
        // reaches 2, and later captures go straight to onFrameReady.
        if (blurCheckEnabled && retryCount < 2) {
            binding.tvCircleHint.text = context.getString(R.string.Please_keep_your_phone_stable)
            // If no activity was found, nothing is launched, so neither onFrameReady nor the retry
            // counter changes.
            activity?.lifecycleScope?.launch {
                blurChecking = true
                val startTime = System.currentTimeMillis()
                var cropped: Bitmap? = null
                // Runs on Dispatchers.Default. A null box makes the result null, and that path
                // still delivers the frame, with a null box, to the listener.
                val result = withContext(Dispatchers.Default) {
                    val bean = inBean ?: return@withContext null
                    // Crops the box area with a padding of 30 and keeps the crop outside the block
                    // so it can be cached below.
                    cropped = BitmapUtils.cropBitmapWithPadding(bitmap, RectF(bean.rect), 30)
                    DetectManager.detectBlur(cropped!!)
                }
                val endTime = System.currentTimeMillis()
                WPTLogger.error("tag", "模糊耗时时间 = ${(endTime - startTime)}, 结果 = $result")
                // A missing or unparsable score counts as 0.0.
                val score = result?.second?.toDoubleOrNull() ?: 0.0
                // A blurry result scoring 0.7 or more is cached for reporting. Only a score of 0.9
                // or more blocks the capture. For example, 0.8 is cached but the frame is still
                // delivered.
                if (result != null && result.first && score >= 0.7) {
                    BlurReportUtil.cacheBlurResult(AppConfig.instance.randomKey, cropped!!, result, endTime - startTime)
                }
                if (result != null && result.first && score >= 0.9) {
                    // The frame is not delivered. Once pendingCapture is null and the state is
                    // still 7, a later updateHint schedules another try.
                    retryCount++
                } else {
                    binding.tvCircleHint.text = context.getString(R.string.Auto_capture)
                    listener?.onFrameReady(inBean)
                }
                // Cleared on both paths so that updateHint resumes.
                blurChecking = false
            }
        } else {
            binding.tvCircleHint.text = context.getString(R.string.Auto_capture)
            listener?.onFrameReady(inBean)
        }
    }

     fun setCurrentStateType(value: Int) {
        // runCatching swallows any exception thrown by updateHint, so callers never see one.
        runCatching {
            stateType = value
            updateHint()
        }
    }

    /**
     * Implemented by the host so this view can ask about capture mode and lock state, and can hand
     * over the chosen box when a frame is ready.
     */
    interface OnFramedModeViewListener {
        fun isCaptureLocked(): Boolean
        fun isGuidedMode(): Boolean
        fun isAutoCapture(): Boolean
        fun onFrameReady(frameRect: DetectBoxInfoBean?)
    }
    fun setOnFramedModeViewListener(listener: OnFramedModeViewListener) {
        // A single listener. Setting a new one replaces the previous listener.
        this.listener = listener
    }


}
