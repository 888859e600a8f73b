/*
 * Shows a centred dialog, 300dp wide, with a message and two actions: vote runs voteCallback and
 * then closes the dialog, and the cancel icon only closes it. Taps outside the dialog are ignored,
 * so one of these two controls has to be used. The content text may be null, in which case the
 * text view is set to null.
 */
package com.meldelor.coin.client.dialog.fission

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogFissionReviewFailedBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class FissionReviewFailedDialog(
    private val activity: AppCompatActivity,
    private val content: String?,
    private val voteCallback: () -> Unit,
) : BaseDialog(activity) {

    private val binding = DialogFissionReviewFailedBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 300f.dpToPx().toFloat())
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(false)


        initViews()
    }

    private fun initViews() {
        with(binding) {
            tvContent.text = content
            tvVote.onClick {
                // The callback runs before dismiss, so any work it starts begins while this dialog
                // is still showing.
                voteCallback()
                dismiss()
            }
            ivCancel.onClick {
                dismiss()
            }
        }
    }
}
