/*
 * Shows a bottom thank-you sheet whose texts are chosen once, at construction, by type. A type of
 * 1 gives the thanks-for-evaluation wording that SuggestGradeDialog uses after its Google Play
 * path; any other value gives the feedback-received wording.
 */
package com.meldelor.coin.client.dialog.suggest

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogSuggestThankBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class SuggestThankDialog(
    private val activity: FragmentActivity,
    private val type: Int
) : BaseDialog(activity) {
    private var binding = DialogSuggestThankBinding.inflate(LayoutInflater.from(activity))
    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        setCanceledOnTouchOutside(true)
        setupContent()
    }

    private fun setupContent() {
        if (type == 1) {
            binding.tvTitle.text = activity.getString(R.string.Thank_you_for_your_evaluation_)
            binding.tvSubTitle.text = activity.getString(R.string.Your_feedback_motivates_us_to_work_harder_)
        } else {
            binding.tvTitle.text = activity.getString(R.string.We_have_received_your_valuable_feedback_)
            binding.tvSubTitle.text = activity.getString(R.string.Your_feedbac_is_very_important_for_our_improvement_)
        }
        binding.ivClose.setOnSafeClick {
            dismiss()
        }
        // Submit does nothing but close, the same as the close icon.
        binding.tvSubmit.setOnSafeClick {
            dismiss()
        }
    }


}
