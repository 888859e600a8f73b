/*
 * Shows a centered feedback dialog of fixed width whose buttons report back through callbacks
 * supplied by the caller. The cancel and submit setters return the dialog so calls can be chained,
 * and showFeedbackInput reveals the text field, focuses it and raises the keyboard. Only the close
 * button dismisses the dialog; cancel, submit and feedback just invoke their callbacks. Those
 * callbacks may be null, in which case a tap does nothing beyond submit's restyling.
 */
package com.meldelor.coin.client.dialog.multicoin

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.databinding.DialogMultiFeedbackBinding
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class MultiScanFeedbackDialog(context: AppCompatActivity) : BaseDialog(context) {

    private val binding by lazy {
        DialogMultiFeedbackBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 286.dp.toFloat())
        setCanceledOnTouchOutside(true)
        // Submit starts unselected with dark text; onSubmitClick switches it to the selected look
        // with white text.
        binding.dialogSubmit.isSelected = false
        binding.dialogSubmit.setTextColor(Color.parseColor("#10111A"))
        binding.dialogClose.onClick {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun setOnCancelListener(function: (() -> Unit)?): MultiScanFeedbackDialog {
        binding.dialogCancel.onClick {
            onCancelClick(function, it)
        }

        return this
    }

    private fun onCancelClick(
        function: (() -> Unit)?,
        view: View
    ) {
        function?.invoke()
    }

    /**
     * Unlike the cancel and submit setters, this one returns nothing, so it cannot sit in a call
     * chain.
     */
    fun setOnFeedbackListener(function: ((content: String) -> Unit)?) {
        binding.feedbackBtn.onClick {
            onFeedbackClick(function, it)
        }
    }

    private fun onFeedbackClick(
        function: ((content: String) -> Unit)?,
        view: View
    ) {
        // The text is trimmed before delivery, so input made only of spaces arrives as an empty
        // string.
        val content = binding.feedbackEt.text.toString().trim()
        function?.invoke(content)
    }

    fun showFeedbackInput(): MultiScanFeedbackDialog {
        binding.feedbackContainer.visibility = View.VISIBLE
        binding.feedbackEt.requestFocus()
        KeyboardUtil.showSoftInput(context,binding.feedbackEt)
        return this
    }

    fun setOnSubmitListener(function: (() -> Unit)?): MultiScanFeedbackDialog {
        binding.dialogSubmit.onClick {
            onSubmitClick(function, it)
        }

        return this
    }

    private fun onSubmitClick(
        function: (() -> Unit)?,
        view: View
    ) {
        // The selected look is applied before the callback runs and is never reset anywhere in
        // this class.
        binding.dialogSubmit.isSelected = true
        binding.dialogSubmit.setTextColor(Color.WHITE)
        function?.invoke()
    }
}
