/*
 * A full-screen bottom dialog with no dimming whose switch, when turned on, moves and shrinks the
 * dialog's container onto a target view passed in at construction. The binding is inflated lazily
 * on first use in init, and the window is set up there. The switch is reset before its listener is
 * attached. animateDialogToTarget compares the screen positions and sizes of the two views. It
 * runs translation and scale together over 1500 ms, then writes the final values back onto the
 * container.
 */
package com.meldelor.coin.client.dialog.camera

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogCameraAutoBinding
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class CameraAutoDialog (
    private val activity: AppCompatActivity,
    private val view: View
): BaseDialog(activity) {

    /**
     * Inflated on first access, which is setContentView in init, so the binding exists before any
     * listener uses it.
     */
    private val bindingLazy = lazy {
        inflateBinding()
    }

    private val logTag = "dialogAnima"

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        window?.setDimAmount(0.0f)
        // The listener is cleared before forcing isChecked to false, so this reset cannot reach
        // onFancySwitchChanged and start the animation.
        binding.fancySwitch.setOnCheckedChangeListener(null)
        binding.fancySwitch.isChecked = false
        binding.fancySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onFancySwitchChanged(buttonView, isChecked)
        }
    }

    private fun onFancySwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only switching on animates; switching off does nothing and leaves the container where
        // the last animation put it.
        if (isChecked){
            animateDialogToTarget(binding.container, view)
        }
    }

    private fun inflateBinding(): DialogCameraAutoBinding {
        return DialogCameraAutoBinding.inflate(LayoutInflater.from(activity))
    }

    private val binding: DialogCameraAutoBinding
        get() = bindingLazy.value
    fun animateDialogToTarget(originView: View, targetView: View) {
        // 关闭Dialog的原生动画
        window?.setWindowAnimations(0)
        //起点弹窗坐标
        val originLocation = IntArray(2)
        originView.getLocationOnScreen(originLocation)
        val originX = originLocation[0].toFloat()
        val originY = originLocation[1].toFloat()
        Log.d(logTag, "originX: $originX, originY: $originY")
        //目标View坐标
        val targetLocation = IntArray(2)
        targetView.getLocationOnScreen(targetLocation)
        val targetX = targetLocation[0].toFloat()
        val targetY = targetLocation[1].toFloat()
        Log.d(logTag, "targetX: $targetX, targetY: $targetY")
        // 动画终点：弹窗要移动到的目标View位置
        val endX = targetX + targetView.width / 2f - (originX + originView.width / 2f)
        val endY = targetY + targetView.height / 2f - (originY + originView.height / 2f)
        Log.d(logTag, "endX: $endX, endY: $endY")
        val dialogWidth = originView.width.toFloat()
        val dialogHeight = originView.height.toFloat()
        Log.d(logTag, "dialogWidth: $dialogWidth, dialogHeight: $dialogHeight")
        //最终需要变成的尺寸
        val scaleX = targetView.width / dialogWidth
        val scaleY = targetView.height / dialogHeight
        Log.d(logTag, "scaleX: $scaleX, scaleY: $scaleY")
        val animatorSet = AnimatorSet()
        val translationX = ObjectAnimator.ofFloat(originView, "translationX", 0f, endX)
        val translationY = ObjectAnimator.ofFloat(originView, "translationY", 0f, endY)
        val scaleXAnim = ObjectAnimator.ofFloat(originView, "scaleX", 1f, scaleX)
        val scaleYAnim = ObjectAnimator.ofFloat(originView, "scaleY", 1f, scaleY)

        animatorSet.playTogether(translationX, translationY, scaleXAnim, scaleYAnim)
        animatorSet.duration = 1500
        animatorSet.interpolator = AccelerateDecelerateInterpolator()

        // Once the animation ends, the final scale and translation are assigned directly, so the
        // container stays at the target's size and position.
        animatorSet.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                originView.scaleX = scaleX
                originView.scaleY = scaleY
                originView.translationX = endX
                originView.translationY = endY
            }
        })
        animatorSet.start()
    }



}
