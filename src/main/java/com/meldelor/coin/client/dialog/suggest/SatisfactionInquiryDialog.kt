/*
 * Shows a bottom sheet asking the user whether they are satisfied. The close button only
 * dismisses. "Not satisfied" starts SuggestionActivity with the "inquiry" tag and then dismisses.
 * "Satisfied" dismisses and then shows SuggestGradeDialog with the same tag. Every call to show
 * records the inquiry time through SuggestRecordHelper.
 */
package com.meldelor.coin.client.dialog.suggest

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.activity.suggest.SuggestionActivity
import com.meldelor.coin.client.databinding.DialogSatisfactionInquiryBinding
import com.meldelor.coin.client.util.suggest.SuggestRecordHelper
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Satisfaction inquiry dialog used by the suggestion module.
 *
 * Lets users rate satisfaction with the service. Choosing "satisfied" opens the grade dialog,
 * choosing "not satisfied" opens the suggestion page.
 */
class SatisfactionInquiryDialog(mContext: AppCompatActivity) : BaseDialog(mContext) {

    private val activity = mContext
    /**
     * Inflated during construction; property initializers run before the init block that calls
     * setContentView.
     */
    private val binding = DialogSatisfactionInquiryBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        setCanceledOnTouchOutside(true)
        setupListeners()
    }

    private fun setupListeners() {
        binding.ivClose.setOnSafeClick {
            dismiss()
        }
        binding.tvNotSatisfied.setOnSafeClick {
            SuggestionActivity.start(activity, null, "inquiry", null)
            dismiss()
        }

        binding.tvSatisfied.setOnSafeClick {
            // This sheet is dismissed before the grade dialog appears, whereas the other path
            // starts the activity first.
            dismiss()
            SuggestGradeDialog(activity, "inquiry").show()
        }
    }

    override fun show() {
        // The time is recorded after super.show(), on each show call, not when the dialog is
        // constructed.
        super.show()
        SuggestRecordHelper.recordInquiriesDialogTime()
    }
}
