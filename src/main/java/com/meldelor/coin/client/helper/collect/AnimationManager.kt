/*
 * Starts looping alpha and scale pulses on a view and stops the scale pulse. Each running animator
 * is stored in the view's own tag slot, so a second start call on the same view is ignored and the
 * stop call can find the animator. An ImageView extension also switches a grayscale color filter
 * on or off.
 */
package com.meldelor.coin.client.helper.collect

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import com.meldelor.coin.client.R

class AnimationManager {
    /**
     * Alpha and scale use separate tag keys, so both pulses can run on the same view at once.
     */
    private val scaleTagKey = R.id.breathing_scale_animator_tag
    private val alphaTagKey = R.id.breathing_alpha_animator_tag

    /**
     * 启动透明度闪烁（呼吸）动画
     */
    fun startAlphaAnimation(
        view: View,
        minAlpha: Float = 0.4f,
        maxAlpha: Float = 1f,
        duration: Long = 1200,
        repeatCount: Int = ObjectAnimator.INFINITE
    ) {
        // 避免重复启动
        if (view.getTag(alphaTagKey) != null) return

        // The values go min, max, min, so one 1200 ms pass runs 0.4 to 1 and back to 0.4; REVERSE
        // then replays it backwards, which traces the same shape.
        val animator = ObjectAnimator.ofFloat(view, "alpha", minAlpha, maxAlpha, minAlpha).apply {
            this.duration = duration
            this.repeatCount = repeatCount
            this.repeatMode = ObjectAnimator.REVERSE
        }

        animator.start()
        view.setTag(alphaTagKey, animator)
    }

    fun startScaleAnimation(
        view: View,
        minScale: Float = 1.0f,
        maxScale: Float = 1.2f,
        duration: Long = 1200
    ) {
        // 避免重复启动
        if (view.getTag(scaleTagKey) != null) return

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(
                "scaleX",
                minScale,
                maxScale,
                minScale
            ),
            PropertyValuesHolder.ofFloat(
                "scaleY",
                minScale,
                maxScale,
                minScale
            )
        ).apply {
            this.duration = duration
            // The scale pulse always repeats forever; unlike the alpha pulse, it takes no repeat
            // count.
            this.repeatCount = ObjectAnimator.INFINITE
            this.repeatMode = ObjectAnimator.REVERSE
        }

        animator.start()
        view.setTag(scaleTagKey, animator)
    }

    /**
     * 停止动画，并恢复原始状态
     */
    fun stopScaleAnimation(
        view: View
    ) {
        // A view with no stored scale animator is left untouched.
        val animator = view.getTag(scaleTagKey) as? ObjectAnimator ?: return
        animator.cancel()

        // 复位状态
        view.scaleX = 1f
        view.scaleY = 1f
        // Clearing the tag is what lets startScaleAnimation run again on this view.
        view.setTag(scaleTagKey, null)
    }
}

/**
 * 设置灰度 / 恢复原图色
 *
 * @param enable true 表示设置为灰度，false 恢复原图色
 */
fun ImageView?.setGrayscale(
    enable: Boolean
) {
    val imageView = this ?: return
    val colorMatrix = ColorMatrix().apply {
        setSaturation(0f) // 0 = 完全灰色
    }

    // takeIf gives null when enable is false, which removes any color filter on the image,
    // including one set elsewhere.
    imageView.colorFilter =
        ColorMatrixColorFilter(
            colorMatrix
        ).takeIf {
            enable
        }
}
