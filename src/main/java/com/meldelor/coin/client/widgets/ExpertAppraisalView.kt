package com.meldelor.coin.client.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewExpertAppraisalBinding
import com.meldelor.coin.lib.util.store.UserInfoStore

/**
 * Entry card for expert appraisal on the home screens. Appraisers (teachers) see the entry to
 * their appraisal work; other users see the offer to have a coin appraised by an expert.
 */
class ExpertAppraisalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewExpertAppraisalBinding.inflate(LayoutInflater.from(context), this)

    init {
        updateData()
    }

    /** Re-reads the signed-in user, so the card follows a login or logout. */
    fun updateData() {
        val isTeacher = UserInfoStore.getUserInfo()?.isTeacher == true
        if (isTeacher) {
            binding.tvExpertAppraisalContent.text = context.getString(R.string.Appraisal)
            binding.tvExpertAppraisalDescription.visibility = View.GONE
        } else {
            binding.tvExpertAppraisalContent.text = context.getString(R.string.Expert_Appraisal)
            binding.tvExpertAppraisalDescription.text =
                context.getString(R.string.The_appraisal_results_are_determined_by_industry_experts_at_based_on_images_submitted_by_user)
            binding.tvExpertAppraisalDescription.visibility = View.VISIBLE
        }
    }
}
