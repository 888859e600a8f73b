/*
 * Shows a centred dialog, 300dp wide, whose visible content comes entirely from its layout. The
 * only control wired in code is the cancel icon.
 */
package com.meldelor.coin.client.dialog.fission

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogOpportunityBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class OpportunityDialog(private val context: Context) : BaseDialog(context) {

    private val binding = DialogOpportunityBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 300f.dpToPx().toFloat())
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        // Taps outside are ignored, so the cancel icon is the only close control set up here.
        setCanceledOnTouchOutside(false)


        initListeners()
    }

    private fun initListeners() {
        with(binding) {
            ivCancel.onClick {
                dismiss()
            }
        }
    }
}
