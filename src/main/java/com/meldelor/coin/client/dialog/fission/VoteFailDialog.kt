/*
 * Shows a centered dialog with the given message, in which the submit and close buttons both just
 * dismiss it.
 */
package com.meldelor.coin.client.dialog.fission

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogVoteFailBinding
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class VoteFailDialog(private val mContext: Context, private val content: String?, ) : BaseDialog(mContext) {

    @SuppressLint("InflateParams")
    private val binding = DialogVoteFailBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 0.75f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        // Touching outside does not close it, so only the two buttons do.
        setCanceledOnTouchOutside(false)
        bindViews()
    }

    private fun bindViews() {
        // A null content leaves the message empty.
        binding.tvContent.text = content
        binding.tvSubmit onClick { dismiss() }
        binding.ivCancel onClick { dismiss() }
    }

}
