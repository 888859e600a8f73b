/*
 * Wraps an inflated capture image in a button that guards the start of a capture behind the camera
 * permission and a one-shot flag. A click first checks the permission. If it is granted and no
 * capture is pending, the button sets the flag, plays a shrink-and-return scale animation on the
 * image and calls onCaptureStart; otherwise it calls onPermissionDenied. The flag stays set until
 * resetCaptureState is called, so granted clicks do nothing until then.
 */
package com.meldelor.coin.client.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.util.WPTPermission

class TakeCaptureButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var captureImage: ImageView? = null
    private var backgroundView: View? = null  // 背景视图
    private var captureClickListener: CaptureClickListener? = null

    init {
        // This runs before the properties declared below it are initialized, so initViews must not
        // touch captureTriggered, updateListener or scaleAnimator; only the click handler reaches
        // them, and it does so later.
        initViews()
    }

    private var captureTriggered = false
    interface CaptureClickListener {
        fun onCaptureStart()
        fun onPermissionDenied()
    }

    // 动画更新监听器（抽离）
    private val updateListener = ValueAnimator.AnimatorUpdateListener { animator ->
        applyScaleToViews(animator)
    }

    /**
     * The scale goes from 1 to 0.8 and back to 1 over 300 ms, driving the image's scaleX and
     * scaleY together.
     */
    private val scaleAnimator = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
        duration = 300L
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener(updateListener)
    }

    private fun initViews() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_take_capture_button, this)

        captureImage = view.findViewById(R.id.ivCapture)
        backgroundView = view.findViewById(R.id.backgroundView)

        captureImage?.setOnSafeClick {
            handleCaptureClick()
        }
    }

    private fun handleCaptureClick() {
        // 检查相机权限
        if (WPTPermission.hasCameraPermission(context)) {
            // A denied permission is reported on every click, while granted clicks are reported
            // only once per reset.
            if (!captureTriggered) {
                captureTriggered = true
                startScaleAnimation()
                captureClickListener?.onCaptureStart()
            }
        } else {
            captureClickListener?.onPermissionDenied()
        }
    }

    private fun startScaleAnimation() {
        // 动画正在运行时不重复开始
        if (!scaleAnimator.isRunning) {
            scaleAnimator.start()
        }
    }

    private fun applyScaleToViews(animator: ValueAnimator) {
        // A non-Float animated value is swallowed here instead of throwing.
        runCatching {
            val scale = animator.animatedValue as Float
            captureImage?.scaleX = scale
            captureImage?.scaleY = scale
        }
    }

    fun resetCaptureState() {
        captureTriggered = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理动画监听器，避免泄漏
        scaleAnimator.removeUpdateListener(updateListener)
    }

    fun setOnCaptureClickListener(listener: CaptureClickListener) {
        captureClickListener = listener
    }

}
