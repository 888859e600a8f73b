/*
 * Shows one of three failure panels for a recognition result: empty, error or unable. Each public
 * show method first hides all three panels through hideAllStates, so only the panel from the
 * latest call is visible, and then fills and reveals its own panel inside an activity?.let block.
 * The empty and error panels get an underlined feedback link. That link opens
 * CoinResultErrorSuggestDialog and passes the submitted advice and email on to the caller's
 * suggestCallback. If no activity could be resolved from the context, a show call leaves every
 * panel hidden.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionResultFailBinding
import com.meldelor.coin.client.widgets.dialog.CoinResultErrorSuggestDialog
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.getActivity
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.extensions.setOnSafeClick

class CoinRecognitionResultFailView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this FrameLayout,
     * and all three panels come from this one binding.
     */
    private val binding = ActivityCoinRecognitionResultFailBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Resolved once at construction. While it is null, the show methods only hide the panels. It
     * is also the owner handed to the feedback dialogs.
     */
    private var activity: AppCompatActivity? = getActivity(context)

    private fun hideAllStates() {
        binding.coinEmpty.llEmptyContent.visibility = View.GONE
        binding.coinError.llErrorContent.visibility = View.GONE
        binding.coinUnable.llUnableContent.visibility = View.GONE
    }

    fun showEmptyView(isCoinScan: Boolean, suggestCallback: (String, String) -> Unit) {
        hideAllStates()
        activity?.let { activity ->
            binding.coinEmpty.llEmptyContent.visibility = View.VISIBLE
            // The Feedback string gets an UnderlineSpan so it reads as a link, and the click below
            // opens the suggestion dialog.
            binding.coinEmpty.tvEmptyFeedback.text = SpannableStringBuilder().append(
                activity.getString(R.string.Feedback_wt).applySpans(UnderlineSpan())
            )
            binding.coinEmpty.tvEmptyFeedback.setOnSafeClick {
                showEmptyFeedbackDialog(suggestCallback)
            }
        }
    }

    private fun showEmptyFeedbackDialog(suggestCallback: (String, String) -> Unit) {
        // Adapts the dialog's ISubmitErrorCorrect interface to the caller's lambda. Each click
        // builds and shows a new dialog.
        CoinResultErrorSuggestDialog(activity, object : CoinResultErrorSuggestDialog.ISubmitErrorCorrect {
            override fun submitCorrection(advice: String, email: String) {
                suggestCallback.invoke(advice, email)
            }
        }).show()
    }

    fun showErrorView(isCoinScan: Boolean, suggestCallback: (String, String) -> Unit) {
        hideAllStates()
        activity?.let { activity ->
            val params1 = binding.coinError.tvDes1.layoutParams as ViewGroup.MarginLayoutParams
            val params2 = binding.coinError.tvDes3.layoutParams as ViewGroup.MarginLayoutParams
            // Coin scans use wider side margins and the coin error image. For example, tvDes1 gets
            // a start margin of 40.dp and tvDes3 an end margin of 40.dp, while other scans get
            // 10.dp and the note image.
            if (isCoinScan) {
                params1.marginStart = 40.dp
                params2.marginEnd = 40.dp
                binding.coinError.ivTips.setImageResource(R.drawable.ic_coin_scan_result_error)
            } else {
                params1.marginStart = 10.dp
                params2.marginEnd = 10.dp
                binding.coinError.ivTips.setImageResource(R.drawable.ic_note_scan_result_error)
            }
            // The params are assigned back so the changed margins take effect, because
            // setLayoutParams requests a new layout pass.
            binding.coinError.tvDes1.layoutParams = params1
            binding.coinError.tvDes3.layoutParams = params2

            binding.coinError.llErrorContent.visibility = View.VISIBLE
            binding.coinError.tvErrorFeedback.text = SpannableStringBuilder().append(activity.getString(R.string.Feedback_wt).applySpans(UnderlineSpan()))
            binding.coinError.tvErrorFeedback.setOnSafeClick {
                showErrorFeedbackDialog(suggestCallback)
            }
        }
    }

    private fun showErrorFeedbackDialog(suggestCallback: (String, String) -> Unit) {
        CoinResultErrorSuggestDialog(activity, object : CoinResultErrorSuggestDialog.ISubmitErrorCorrect {
            override fun submitCorrection(advice: String, email: String) {
                suggestCallback.invoke(advice, email)
            }
        }).show()
    }

    fun showUnableView() {
        hideAllStates()
        activity?.let { activity ->
            binding.coinUnable.llUnableContent.visibility = View.VISIBLE
            // The full advice sentence is given to setColorSpan together with the Expert Service
            // phrase and a parsed color, so that phrase is colored within the sentence.
            binding.coinUnable.tvUnableTips.text = SpannableStringBuilder(
                activity.getString(R.string.Unable_to_recognize_by_AI_We_advise_opting_for_Expert_Service_for_a_more_expert_precise_and_detailed_appraisal_report)
            ).setColorSpan(activity.getString(R.string.Unable_to_recognize_by_AI_We_advise_opting_for_Expert_Service_for_a_more_expert_precise_and_detailed_appraisal_report),
            activity.getString(R.string.Expert_Service), Color.parseColor("#CA0E2D"))
        }
    }
}
