/*
 * A centered, fixed-width confirmation dialog for deleting an account that reports the user's
 * choice through two callbacks. The cancel and delete buttons run their callback first and then
 * dismiss, so the callback runs while the dialog is still showing.
 */
package com.meldelor.coin.client.dialog.user

import android.view.Gravity
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogDeleteAccountTipsBinding
import com.meldelor.coin.extensions.click
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class DeleteAccountTipsDialog(
    private val mContext: FragmentActivity,
    private val cancelDeleteCallback: () -> Unit,
    private val deleteCallback: () -> Unit
) : BaseDialog(mContext) {

    private var binding = DialogDeleteAccountTipsBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
        // 286 dp is converted to pixels and used as the window width.
        setGravityAndWidth(Gravity.CENTER, 286f.dpToPx().toFloat())
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(false)

        // Closing runs neither callback.
        binding.icClose.click {
            dismiss()
        }

        binding.tvCancelDelete.click {
            cancelDeleteCallback()
            dismiss()
        }

        binding.tvDelete.click {
            deleteCallback()
            dismiss()
        }
    }

}
