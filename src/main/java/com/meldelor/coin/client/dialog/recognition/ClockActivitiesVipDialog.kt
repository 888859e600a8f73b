/*
 * A full-screen dialog that shows a redeem code over a Lottie animation loaded from the assets
 * folder. The animation plays once as the dialog is built, and its view is hidden when the
 * animation ends; dismiss cancels it if it is still running. A tap on dialogContainer dismisses
 * the dialog, while dialogRoot gets an empty click handler so that taps on it do not. The confirm
 * button runs a callback and then dismisses.
 */
package com.meldelor.coin.client.dialog.recognition

import android.animation.Animator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.meldelor.coin.client.databinding.DialogClockActivitiesVipBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * 活动点亮到第七天时的弹窗
 */
class ClockActivitiesVipDialog(mActivity: AppCompatActivity) : BaseDialog(mActivity) {

    private val binding: DialogClockActivitiesVipBinding by lazy {
        DialogClockActivitiesVipBinding.inflate(LayoutInflater.from(context))
    }

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.CENTER, 1.0f, 1.0f)
        setCanceledOnTouchOutside(true)
        val view: LottieAnimationView = binding.lottieView
        view.visibility = View.VISIBLE
        // Any exception while loading or starting the animation is swallowed, so the dialog still
        // opens without it; the failure listener likewise ignores load errors.
        try {
            view.setFailureListener {
                // 加载失败时不做处理
            }
            view.cancelAnimation()
            view.setImageAssetsFolder("lottie/clockDialog/images/")
            view.setAnimation("lottie/clockDialog/data.json")
            // A repeatCount of 0 plays the animation a single time, so onAnimationEnd fires after
            // one run and hides the view.
            view.repeatCount = 0
            view.playAnimation()
            view.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // 动画结束后隐藏动画视图
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        } catch (_: Throwable) {}
        binding.dialogContainer.setOnSafeClick { dismiss() }
        binding.dialogRoot.setOnSafeClick { /** 点击根部不触发dismiss */ }
    }

    override fun dismiss() {
        super.dismiss()
        if(binding.lottieView.isAnimating) {
            binding.lottieView.cancelAnimation() // 动画在播放阶段时，弹窗关闭后需要取消动画
        }
    }

    /**
     * 绑定兑换码
     */
    fun setCode(code: String?): ClockActivitiesVipDialog {
        // A null code leaves the TextView empty.
        binding.dialogClockCode.text = code
        return this
    }

    fun setOnConfirm(function: (() -> Unit)?): ClockActivitiesVipDialog {
        binding.dialogClockBtn.setOnSafeClick {
            function?.invoke()
            dismiss()
        }
        return this
    }
}
