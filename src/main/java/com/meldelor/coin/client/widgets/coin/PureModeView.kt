/*
 * Turns each coin-detection result into a state code, moves an on-screen frame around the detected
 * coin, and decides when to hand a frame to the listener for capture. onDetectResult classifies
 * the box by aspect ratio, shake, distance and centring, and counts consecutive stable frames in
 * state 7. It then posts the frame placement to the UI thread. refreshHint acts on whatever state
 * the last onDetectResult or setCurrentStateType left: it shows the matching text and, in state 7,
 * starts a delayed or immediate capture. startCapture can run a blur check on a background
 * dispatcher before calling onCaptureReady; currentState, stableCount, detectBox and lastBitmap
 * are shared by all these paths.
 */
package com.meldelor.coin.client.widgets.coin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bitmap.BitmapUtils
import com.beldevik.aiscanbase.tflite.DetectManager
import com.beldevik.aiscanbase.utils.ViewUtils
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewCoinRecognitionContentPureModeBinding
import com.meldelor.coin.client.util.SensorEventListenerHelper
import com.meldelor.coin.client.util.config.AppConfig
import com.meldelor.coin.client.util.report.BlurReportUtil
import com.meldelor.coin.client.util.report.CoinProcessNodesUtil
import com.meldelor.coin.client.util.report.DetectReportUtil
import com.meldelor.coin.client.widgets.camera.TurnLottieView
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.store.CoinConfigStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * Frame-layout widget whose inflated binding supplies the frame, scan image, hint texts, gesture
 * preview and turn animation used below.
 */
class PureModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /* ---------- 外部可配置 ---------- */
    private var stableThreshold = 0
    /**
     * Delay passed to postDelayedTask before a stable state-7 frame is captured; if it or the
     * threshold is zero, refreshHint captures at once.
     */
    private var stableDelay = 0
    private var scanVisible = false                // 扫描框可见
    private var keepSteadyEnabled = false           // 抓拍前是否做模糊检测

    /**
     * Screen width in pixels is the reference for the too-far and too-close ratios and for
     * horizontal centring.
     */
    private var screenWidth = ScreenUtils.getAppScreenWidth()
    /**
     * Screen height less 170 dp; it bounds the vertical centring band and decides whether hint
     * text goes above or below the frame.
     */
    private var previewHeight = ScreenUtils.getAppScreenHeight() - 170.dpToPx()

    /**
     * Last classification: 0 no box, 3 bad aspect ratio, 6 shaking, 8 too far, 10 too close, 9
     * off-centre, 7 ready; read from posted runnables and the delayed capture task.
     */
    @Volatile
    private var currentState = 0

    /* ---------- 内部状态 ---------- */
    @Volatile
    private var stableCount = 0
    /**
     * Pending delayed capture; while non-null, onDetectResult also counts stable frames.
     */
    private var countdownTask: Cancelable? = null
    /**
     * Box and bitmap of the latest state-7 frame; the delayed task captures these, not the frame
     * that started the countdown.
     */
    private var detectBox: DetectBoxInfoBean? = null
    private var lastBitmap: Bitmap? = null

    /**
     * Frames rejected as blurry; once it reaches 2, startCapture skips the blur check.
     */
    private var blurRetryCount = 0
    /**
     * True while the blur coroutine runs; refreshHint does nothing meanwhile.
     */
    private var isCapturing = false
    /**
     * Set while the frame is hidden, so the next appearance triggers exactly one focus animation
     * or gesture point.
     */
    private var firstFrame = true
    /**
     * Box width over screen width, appended to the distance hint in debug mode.
     */
    private var distanceRatio = 0f
    private var activity: AppCompatActivity? = null

    fun getTurnLottieView(): TurnLottieView = binding.turnLottieView

    /**
     * Capture output, an auto/manual flag used only for process-node reporting, a busy gate that
     * freezes detection handling and state-7 capture, and the point where the frame first appears.
     */
    interface OnPureModeViewListener {
        fun onCaptureReady(bitmap: Bitmap?, box: DetectBoxInfoBean?)
        fun isAutoCaptureEnabled(): Boolean
        fun isBusy(): Boolean
        fun onGesturePoint(x: Float, y: Float)
    }

    private var listener: OnPureModeViewListener? = null
    private lateinit var binding: ViewCoinRecognitionContentPureModeBinding

    init {
        val config = CoinConfigStore
        // Threshold and delay are read from the config store only here, so later config changes do
        // not reach this view.
        stableThreshold = config.getAutoTargetGreenBoxCount()
        stableDelay = config.getAutoTargetGreenBoxDelayTime()
        scanVisible = true
        keepSteadyEnabled = config.isBlurDetect
        firstFrame = true
        binding= ViewCoinRecognitionContentPureModeBinding.inflate(LayoutInflater.from(context), this, true)
        // Looked up once; its lifecycleScope hosts the blur check, so without an AppCompatActivity
        // the blur path launches nothing and no capture follows.
        activity = binding.cameraGesturePreView.context?.findActivity() as? AppCompatActivity
    }

    /* ---------- 对外方法 ---------- */
    fun onDetectResult(
        bitmap: Bitmap?,
        sensor: SensorEventListenerHelper?,
        box: DetectBoxInfoBean?,
        hasRotate: Boolean,
        maxProb: Double?
    ) {
        // A busy listener freezes everything: state, counters and UI stay as they were.
        if (listener?.isBusy() == true) return

        if (box != null) {
            // Sizes come from transformationRect, the same rect used to place the frame, while
            // overlap and blur crop use box.rect.
            val w = box.transformationRect.width().toFloat()
            val h = box.transformationRect.height().toFloat()
            // Rules are checked in order and the first match wins; a shaking phone gives 6 even if
            // the box is also too far.
            currentState = when {
                // 1. 长宽比规则
                box.category != 29 && ((w > h && w / h >= 1.3) || (w < h && h / w >= 1.3)) -> {
                    if (bitmap != null) DetectReportUtil.recordDetectButLimit(bitmap, "宽高比不在0.7-1.3之间")
                    3
                }
                // 2. 抖动规则
                sensor?.isMoving() == true -> {
                    if (bitmap != null) DetectReportUtil.recordDetectButLimit(bitmap, "画面抖动频繁")
                    6
                }
                // 3. 过远规则
                screenWidth.let { max(w, h) / it } <= 0.38f -> {
                    if (bitmap != null) DetectReportUtil.recordDetectButLimit(bitmap, "距镜头过远")
                    8
                }
                // 4. 过近规则
                screenWidth.let { max(w, h) / it } >= 0.9f -> {
                    if (bitmap != null) DetectReportUtil.recordDetectButLimit(bitmap, "距镜头过近")
                    10
                }
                // 5. 居中规则
                !isCentered(box.transformationRect) -> 9
                // 6. 全部通过
                else -> 7
            }
            // Uses width only, unlike the longer side used by the distance rules.
            distanceRatio = w / screenWidth
            WPTLogger.error("距离判断", "width:$w  screenWidth:$screenWidth")
        } else {
            currentState = 0
        }

        if (currentState == 7) {
            /* 可抓拍 */
            val previousBox = detectBox
            detectBox = box
            lastBitmap = bitmap
            // Counting runs only while a countdown is pending, so state-7 frames before
            // refreshHint posts the task are not counted.
            if (countdownTask != null) {
                stableCount++

                if (stableCount >= 2) {
                    // From the second counted frame on, the box must overlap the previous state-7
                    // box by more than 80%, otherwise the count restarts at 1, so the coin must
                    // stay roughly still.
                    val ratio = ViewUtils.overlapRatio(previousBox?.rect, box?.rect)
                    if (!(ratio > 0.8f && ratio <= 1.0f)) {
                        stableCount = 1
                    }
                }
                // Reports the running count, split by auto or manual mode, until it passes the
                // threshold.
                if (stableCount <= stableThreshold) {
                    if (listener != null && (listener!!.isAutoCaptureEnabled())) {
                        CoinProcessNodesUtil.record(
                            CoinProcessNodesUtil.nodeMeasureAuto,
                            mapOf("val" to stableCount.toString())
                        )
                    } else {
                        CoinProcessNodesUtil.record(
                            CoinProcessNodesUtil.nodeMeasureManual,
                            mapOf("val" to stableCount.toString())
                        )
                    }
                }

            }
        } else {
            // Any non-ready frame or missing box cancels the countdown and clears the count, so
            // capture needs an unbroken run of state-7 frames.
            stableCount = 0
            countdownTask?.cancel()
            countdownTask = null
        }
        // UI 更新一次性完成
        context?.findActivity()?.runOnUiThread {
            // The frame is shown for ready, off-centre, too-far and too-close; states 0, 3 and 6
            // show the scan image instead.
            if (box != null && (currentState == 7 || currentState == 9 || currentState == 8 || currentState == 10)) {
                val lp = binding.flFrame.layoutParams as? ConstraintLayout.LayoutParams
                lp?.apply {
                    width = box.transformationRect.width()
                    height = box.transformationRect.height()
                    topMargin = box.transformationRect.top
                    leftMargin = box.transformationRect.left
                }
                binding.flFrame.layoutParams = lp
                // Nothing in this class sets scanVisible true again, so the scan image also stays
                // hidden in later frames without a box.
                scanVisible = false
                binding.ivScan.visibility = View.GONE
                updateFrameVisibility(true, box.transformationRect)
            } else {
                binding.ivScan.visibility = if (scanVisible) View.VISIBLE else View.GONE
                updateFrameVisibility(false, null)
            }
        }
    }

    /**
     * Returns to the no-box state and cancels any countdown; blur counters and the stored box and
     * bitmap are kept.
     */
    fun resetDetection() {
        currentState = 0
        stableCount = 0
        countdownTask?.cancel()
        countdownTask = null
        context?.findActivity()?.runOnUiThread {
            binding.ivScan.visibility = if (scanVisible) View.VISIBLE else View.GONE
            updateFrameVisibility(false, null)
        }
    }

    fun refreshHint() {
        if (isCapturing) {
            WPTLogger.error("tag", "模糊检测中")
            return
        }

        // Passes no rect, so hint placement stays as the last onDetectResult set it; hiding also
        // resets firstFrame.
        updateFrameVisibility(currentState == 7 || currentState == 9 || currentState == 8 || currentState == 10, null)

        when (currentState) {
            7 -> {
                // With no listener or a busy one, state 7 shows no text and starts no capture.
                listener?.takeIf { !it.isBusy() }?.apply {
                    binding.tvFrameContentTop.text =
                        getContext().getString(R.string.keep_steady)
                    binding.tvFrameContentBottom.text =
                        getContext().getString(R.string.keep_steady)
                    val delay = stableDelay
                    // One countdown at a time; when it fires it captures only if still in state 7
                    // with stableCount at the threshold (threshold 3 needs three counted frames),
                    // then clears itself so a later refreshHint can post another.
                    if (stableThreshold > 0 && delay > 0) {
                        if (countdownTask == null) {
                            countdownTask = postDelayedTask(delay.toLong()) {
                                if (currentState == 7 && stableCount >= stableThreshold) {
                                    if (listener != null && (listener!!.isAutoCaptureEnabled())) {
                                        CoinProcessNodesUtil.mark(CoinProcessNodesUtil.nodeCaptureAuto)
                                    } else {
                                        CoinProcessNodesUtil.mark(CoinProcessNodesUtil.nodeCaptureManual)
                                    }
                                    startCapture(lastBitmap, detectBox)
                                }
                                countdownTask = null
                            }
                        }
                    } else {
                        // Immediate path when threshold or delay is zero: record a count of 1 and
                        // capture the current frame.
                        if (currentState == 7) {
                            if (listener != null && (listener!!.isAutoCaptureEnabled())) {
                                CoinProcessNodesUtil.record(
                                    CoinProcessNodesUtil.nodeMeasureAuto,
                                    mapOf("val" to "1")
                                )
                                CoinProcessNodesUtil.mark(CoinProcessNodesUtil.nodeCaptureAuto)
                            } else {
                                CoinProcessNodesUtil.record(
                                    CoinProcessNodesUtil.nodeMeasureManual,
                                    mapOf("val" to "1")
                                )
                                CoinProcessNodesUtil.mark(CoinProcessNodesUtil.nodeCaptureManual)
                            }
                            startCapture(lastBitmap, detectBox)
                        }
                    }
                }
            }

            9 -> {
                binding.tvFrameContentTop.text =
                    getContext().getResources().getString(R.string.move_the_coin_to_the_center)
                binding.tvFrameContentBottom.text =
                    getContext().getResources().getString(R.string.move_the_coin_to_the_center)
            }

            8 -> {
                val text = if (ConfigCenter.instance.isDebugMode()) {
                    getContext().getResources().getString(R.string.Too_Far) + " " + distanceRatio
                } else {
                    getContext().getResources().getString(R.string.Too_Far)
                }
                binding.tvFrameContentTop.text = text
                binding.tvFrameContentBottom.text = text
            }

            10 -> {
                val text = if (ConfigCenter.instance.isDebugMode()) {
                    getContext().getResources().getString(R.string.Too_Close) + " " + distanceRatio
                } else {
                    getContext().getResources().getString(R.string.Too_Close)
                }
                binding.tvFrameContentTop.text = text
                binding.tvFrameContentBottom.text = text
            }
        }
    }

    fun playTurnAnimation() {
        getTurnLottieView().stopAndHide()
    }

    private fun startCapture(bitmap: Bitmap?, box: DetectBoxInfoBean?) {
        // With blur checking off, or after two blurry rejections, the frame goes straight to the
        // listener.
        if (!keepSteadyEnabled || blurRetryCount >= 2) {
            listener?.onCaptureReady(bitmap, box)
            return
        }
        binding.tvFrameContentTop.text = getContext().getString(R.string.keep_steady)
        binding.tvFrameContentBottom.text = getContext().getString(R.string.keep_steady)
        activity?.lifecycleScope?.launch {
            isCapturing = true
            var time = System.currentTimeMillis()
            var bmp:Bitmap?=null

            // Crops box.rect with padding 30 and runs the blur detector off the main thread;
            // without a box the result is null and the frame is captured unchecked.
            val blurResult = withContext(Dispatchers.Default) {
                if (box != null) {
                    val rectF = RectF(box.rect)
                    bmp = BitmapUtils.cropBitmapWithPadding(bitmap, rectF, 30)
                    DetectManager.detectBlur(bmp)
                } else {
                    null
                }
            }

            time = System.currentTimeMillis() - time
            WPTLogger.error("tag", "模糊耗时时间 = $time, 结果 = $blurResult")
            // The pair's second element is parsed as a score; a missing or unparsable value gives
            // 0.0.
            val double = blurResult?.second?.toDoubleOrNull() ?:0.0

            // Blurry results scoring 0.7 or more are cached for reporting with the crop and
            // elapsed time.
            if (blurResult?.first == true && double  >= 0.7 ) {
                BlurReportUtil.cacheBlurResult(
                    AppConfig.instance.randomKey,
                    bmp,
                    blurResult,
                    time
                )
            }

            // Only a blur flag with score ≥ 0.9 rejects the frame: 0.8 is cached and still
            // captured, 0.95 is cached, not passed on, and blurRetryCount rises, leaving capture
            // to a later refreshHint.
            if (blurResult?.first == true && double  >= 0.9 ) {
                blurRetryCount++
            } else {
                listener?.onCaptureReady(bitmap, box)
            }
            isCapturing = false
        }
    }

    /**
     * Re-enables blur checking and unblocks refreshHint.
     */
    fun resetBlurState() {
        blurRetryCount = 0
        isCapturing = false
    }

    private fun updateFrameVisibility(visible: Boolean, rect: Rect?) {
        binding.flFrame.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            if (rect != null) {
                if (firstFrame) {
                    firstFrame = false
                    if (ConfigCenter.instance.isDebugMode()) {
                        binding.cameraGesturePreView.showFocusAnimation(rect.centerX().toFloat(), rect.centerY().toFloat())
                    } else {
                        listener?.onGesturePoint(rect.centerX().toFloat(), rect.centerY().toFloat())
                    }
                }
                // A coin in the lower half puts the text above the frame, otherwise below;
                // previewHeight 2000 with centerY 1200 shows the top text.
                val isBottom  = rect.centerY() >= previewHeight / 2
                binding.tvFrameContentTop.visibility = if (isBottom ) View.VISIBLE else View.GONE
                binding.tvFrameContentBottom.visibility = if (isBottom ) View.GONE else View.VISIBLE
            }
        } else {
            firstFrame = true
            binding.tvFrameContentTop.visibility = View.GONE
            binding.tvFrameContentBottom.visibility = View.GONE

        }
    }

    /**
     * The centre must lie in the middle half vertically and the middle fifth horizontally;
     * screenWidth 1080 allows centerX 432–648, previewHeight 2000 allows centerY 500–1500, with
     * integer division rounding down.
     */
    private fun isCentered(rect: Rect?): Boolean {
        if (rect == null) return false
        return rect.centerY() >= previewHeight / 4 && rect.centerY() <= previewHeight*3/4 &&
                rect.centerX() >= screenWidth * 2 / 5 && rect.centerX() <= screenWidth * 3 / 5
    }

    fun moveGesturePreview(x: Float, y: Float) {
        binding.cameraGesturePreView.showFocusAnimation(x, y)
    }
    /**
     * Lets the caller force a state code and show its hint at once.
     */
    fun setCurrentStateType(type: Int) {
        currentState = type
        refreshHint()
    }

    fun setOnPureModeViewListener(listener: OnPureModeViewListener) {
        this.listener = listener
    }

    /**
     * Clears only the count; a pending countdown still fires but captures nothing unless the count
     * reaches the threshold again.
     */
    fun resetStableCount() {
        stableCount = 0
    }
}
