/*
 * Shows the result of a vote, with one action button whose text and effect depend on whether both
 * users got a vote and on the remaining vote count.
 */
package com.meldelor.coin.client.dialog.fission

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogVoteSuccessBinding
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class VoteSuccessDialog(private val mContext: Context, private val vote: Int?, private val both: Boolean, private val addCoinCallback: () -> Unit) : BaseDialog(mContext) {

    @SuppressLint("InflateParams")
    private val binding = DialogVoteSuccessBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 0.75f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(false)
        bindViews()
    }

    private fun bindViews() {
        // both takes priority over vote. A vote of 0 offers adding a coin. Any other value, null
        // included (for example vote 3 with both false), shows an empty message and an OK button.
        if (both) {
            binding.tvContent.text = mContext.getString(R.string.Successfully_Added_1_Vote_for_Both_You_and_Your_Friend)
            binding.tvAddCoin.text = mContext.getString(R.string.OK)
            binding.tvAddCoin onClick {
                dismiss()
            }
        } else if (vote == 0) {
            binding.tvContent.text = mContext.resources.getString(R.string.Add_Your_Favorite_Coin_to_Get_a_Vote)
            binding.tvAddCoin.text = mContext.resources.getString(R.string.Add_Coin)
            binding.tvAddCoin onClick {
                FirebaseAnalyticsUtil.logEvent("voteadd_click")
                // The caller's callback runs first, so it can open the next screen while this
                // dialog is still closing.
                addCoinCallback()
                dismiss()
            }
        } else {
            binding.tvContent.text = ""
            binding.tvAddCoin.text = mContext.getString(R.string.OK)
            binding.tvAddCoin onClick { dismiss() }
        }
        binding.ivCancel onClick { dismiss() }
    }
}
