/*
 * A centred guide dialog at 80% width that loops a Lottie animation while it is open. Submit
 * stores the inverse of the switch under "sp_back_photograph_guide" and then dismisses; cancel
 * only dismisses. The animation starts in show and is cancelled in dismiss, so each reopening
 * restarts it from progress 0.
 */
package com.meldelor.coin.client.dialog.multicoin

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogBackPhotographGuideBinding
import com.meldelor.coin.extensions.setOnClick
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import kotlin.Lazy

class BackPhotographGuideDialog(mContext: Context) : BaseDialog(mContext) {
    private val mContext: Context = mContext
    /**
     * Although declared lazy, the binding is created during construction, because init calls
     * setContentView with its root.
     */
    private val bindingLazy: Lazy<DialogBackPhotographGuideBinding> = lazy { DialogBackPhotographGuideBinding.inflate(LayoutInflater.from(context)) }
    private val binding: DialogBackPhotographGuideBinding get() = bindingLazy.value

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(true)
        bindListeners()
    }

    private fun bindListeners() {
        // 取消按钮

        binding.ivCancel.setOnClick {
            dismiss()
        }

        // 提交按钮

        binding.tvSubmit.setOnClick {
            // 更新存储的状态为反转后的开关值
            LocalStore.defaultStore.putBool("sp_back_photograph_guide", !binding.fancySwitch.isChecked)
            dismiss()
        }

        // switch 切换
        binding.fancySwitch.setOnCheckedChangeListener { buttonView, isChecked ->

        }

    }

    override fun show() {
        super.show()
        playGuideAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling after super.dismiss stops the endless loop so it does not keep running once
        // the dialog is hidden.
        binding. lottieView.cancelAnimation()
    }

    private fun playGuideAnimation() {
        // runCatching swallows any exception from loading or playing. A missing asset then leaves
        // the dialog open with no animation, and the empty failure listener does the same for load
        // failures.
        runCatching {
            with(binding.lottieView) {
                setFailureListener {
                }
                setAnimation("lottie/backPhotographGuide/data.json")
                progress = 0F
                // -1 makes the animation repeat forever until dismiss cancels it.
                repeatCount = -1
                // Removes animator listeners left from earlier showings before playback starts
                // again.
                removeAllAnimatorListeners()
                visibility = View.VISIBLE
                playAnimation()
            }
        }
    }
}
