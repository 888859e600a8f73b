/*
 * Sets up a centred dialog that can only be left through its three controls. The cancel icon
 * closes it without calling anything, while each action button closes it and then runs its own
 * callback.
 */
package com.meldelor.coin.client.dialog.transaction

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogPublishedSuccessBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Shown on the product page right after a listing is published: "again" opens a new listing
 * ([onEdit]), "share" shares the product ([onShare]); both close the dialog first.
 */
class PublishedSuccessDialog(
    context: Context,
    private val onEdit: () -> Unit,
    private val onShare: () -> Unit,
) : BaseDialog(context) {

    private val binding = DialogPublishedSuccessBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        // Touches outside the dialog are ignored, so it always closes through one of those
        // controls.
        setCanceledOnTouchOutside(false)

        binding.ivCancel.setOnSafeClick { dismiss() }
        binding.tvAgain.setOnSafeClick {
            dismiss()
            onEdit()
        }
        binding.tvShare.setOnSafeClick {
            dismiss()
            onShare()
        }
    }
}
