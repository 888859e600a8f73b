/*
 * Builds a centred dialog from its binding and wires its two controls in init. The confirm action
 * is stored by setOnConfirmListener, which returns the dialog so it can be chained before show;
 * without a listener the button acts like the close icon.
 */
package com.meldelor.coin.client.dialog.guide

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogGuideCompleteBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Shown at the end of the recognition guide: the close icon only dismisses, the button runs the
 * confirm listener (the caller opens the camera) and then dismisses.
 */
class GuideCompleteDialog(context: Context) : BaseDialog(context) {

    private val binding = DialogGuideCompleteBinding.inflate(LayoutInflater.from(context))

    /**
     * Stays null until setOnConfirmListener is called.
     */
    private var onConfirm: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        // Only the two controls close it, so the guide end is not skipped by a stray touch.
        setCanceledOnTouchOutside(false)

        binding.guideCompleteClose.setOnSafeClick {
            dismiss()
        }
        binding.guideCompleteBtn.setOnSafeClick {
            // The listener runs before dismiss, so the caller can start its next screen first.
            onConfirm?.invoke()
            dismiss()
        }
    }

    /**
     * apply returns this dialog, so GuideCompleteDialog(context).setOnConfirmListener { ...
     * }.show() chains; a second call replaces the first listener.
     */
    fun setOnConfirmListener(listener: () -> Unit): GuideCompleteDialog = apply {
        onConfirm = listener
    }
}
