/*
 * Shows a centered, 286dp-wide confirmation dialog that asks whether to cancel an account deletion
 * or go ahead with it. Each button runs its caller-supplied callback first and then dismisses the
 * dialog. The close icon only dismisses, so neither callback runs.
 */
package com.meldelor.coin.lib.google.login.dialog

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.google.login.R
import com.meldelor.coin.lib.google.login.databinding.DialogDeleteAccountTipsBinding
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class DeleteAccountTipsDialog(private val activity: FragmentActivity,
                              private val cancelDeleteCallback:() -> Unit,
                              private val deleteCallback:() -> Unit
): BaseDialog(activity) {

    private val binding = DialogDeleteAccountTipsBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setGravityAndWidth(gravity = Gravity.CENTER, width = dpToPx(286f).toFloat())
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        // Tapping outside does not close the dialog, so it ends only through one of the three
        // views below.
        setCanceledOnTouchOutside(false)

        binding.icClose.setOnSafeClick { dismiss() }
        binding.tvCancelDelete.setOnSafeClick {
            cancelDeleteCallback.invoke()
            dismiss()
        }
        binding.tvDelete.setOnSafeClick {
            deleteCallback.invoke()
            dismiss()
        }
    }
}
