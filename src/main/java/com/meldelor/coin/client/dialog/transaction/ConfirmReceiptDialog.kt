/*
 * Asks, in a centered dialog, for confirmation of receipt, showing a warning with one phrase
 * colored red. The callback set through setOnConfirm runs only when the agree button is tapped.
 */
package com.meldelor.coin.client.dialog.transaction

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogConfirmReceiptBinding
import com.meldelor.coin.client.viewmodel.transaction.OrderDetailViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class ConfirmReceiptDialog(
    private val activity: AppCompatActivity,
    viewModel: OrderDetailViewModel
) : BaseDialog(activity) {
    private val binding by lazy { DialogConfirmReceiptBinding.inflate(LayoutInflater.from(activity)) }

    private var onConfirm:(()->Unit)? = null

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 286.dp.toFloat())
        setCanceledOnTouchOutside(true)
        bindMessage()
        setupClickListeners()
    }

    private fun setupClickListeners(){
        binding.dialogConfirmReceiptAgree.setOnSafeClick {
            // Agree runs the callback before dismissing, and with no callback set it only
            // dismisses; cancel and close dismiss without calling it.
            onConfirm?.invoke()
            dismiss()
        }
        binding.dialogConfirmReceiptCancel.setOnSafeClick {
            dismiss()
        }
        binding.dialogConfirmReceiptClose.setOnSafeClick {
            dismiss()
        }
    }

    private fun bindMessage(){
        val highlightText = activity.getString(R.string.You_will_not_be_able_to_initiate_another_request_at_this_time)
        // The highlight phrase is the format argument of the full message, so its position comes
        // from the translated string rather than a fixed offset.
        val fullMessage = activity.getString(R.string.Once_you_confirm_receipt_the_payment_will_be_credited_to_the_seller_s_account_You_will_not_be_able_to_initiate_a_refund_request_again_so_please_operate_with_caution_, highlightText)
        val spannableString = SpannableString(fullMessage)
        // indexOf finds the first occurrence. For example, a 40-character phrase at index 60
        // colors 60 to 100; if the phrase is not found, the span falls back to the first 40
        // characters from 0.
        val start = fullMessage.indexOf(highlightText).takeIf { it != -1 } ?: 0
        val end = start + highlightText.length
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#CA0E2D")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Apply the SpannableString
        binding.dialogConfirmReceiptMsg.text = spannableString
    }

    /**
     * Replaces any earlier callback; null turns agree into a plain dismiss.
     */
    fun setOnConfirm(onConfirm:(()->Unit)?){
        this.onConfirm = onConfirm
    }
}
