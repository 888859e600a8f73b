/*
 * A bottom guide dialog at full width and 80% height that plays two looping Lottie animations.
 * Both close and confirm just dismiss it. The animations start in the constructor, so they begin
 * as soon as the dialog is created, before show is called.
 */
package com.meldelor.coin.client.dialog.multicoin

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogMultiEnterGuideCoinBinding
import com.meldelor.coin.extensions.setOnClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class MultiCoinEnterGuideDialog(mContext: Context) : BaseDialog(mContext) {
    private val context: Context = mContext
    /**
     * Inflated eagerly at construction, because init uses its root right away.
     */
    private val binding: DialogMultiEnterGuideCoinBinding = DialogMultiEnterGuideCoinBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1F, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        bindClickListeners()
        // Each animation runs inside its own runCatching, so a failure in the batch guide does not
        // stop the back guide from playing.
        playBatchGuideAnimation()
        playBackGuideAnimation()
    }

    private fun bindClickListeners() {
        // 关闭按钮
        binding.ivClose.setOnClick {
            dismiss()
        }

        // 确认按钮
        binding.btnSure.setOnClick {
            dismiss()
        }
    }

    private fun playBatchGuideAnimation() {
        runCatching {
            with(binding.lottieView2) {
                setFailureListener {
                }
                setAnimation("lottie/batchRecognitionOperationGuide/data.json")
                progress = 0F
                // -1 loops the batch guide forever.
                repeatCount = -1
                removeAllAnimatorListeners()
                visibility = View.VISIBLE
                playAnimation()
            }
        }
    }

    private fun playBackGuideAnimation() {
        runCatching {
            with(binding.lottieView1) {
                setFailureListener {
                }
                // This is the same asset that BackPhotographGuideDialog plays, shown here in
                // lottieView1.
                setAnimation("lottie/backPhotographGuide/data.json")
                progress = 0F
                // -1 loops the back guide forever as well.
                repeatCount = -1
                removeAllAnimatorListeners()
                visibility = View.VISIBLE
                playAnimation()
            }
        }
    }
}
