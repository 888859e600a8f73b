/*
 * Bottom dialog that takes a redemption code and passes the trimmed text to onSubmit. A clear
 * button is visible only while the field holds text. Submitting depends on tvSubmit's selected
 * state. Showing the dialog brings up the soft keyboard, and dismissing it hides the keyboard.
 */
package com.meldelor.coin.client.dialog.pay

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogRedemptionCodeBinding
import com.meldelor.coin.client.util.ViewStateUtils
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class RedemptionCodeDialog(
    mContext: AppCompatActivity,
    private val onSubmit: ((String?) -> Unit)?
) : BaseDialog(mContext) {

    private val activity = mContext

    private val binding by lazy { DialogRedemptionCodeBinding.inflate(LayoutInflater.from(activity)) }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        binding.editName.doAfterTextChanged {
            binding.evCancel.setVisibleOrGone(!it.isNullOrEmpty())
        }

        ViewStateUtils.bindViewSelectState(binding.tvSubmit, binding.editName)
        // Starts unselected, so tapping submit does nothing until something marks it selected.
        binding.tvSubmit.isSelected = false

        binding.ivClose.setOnSafeClick {
            dismiss()
        }

        binding.evCancel.setOnSafeClick {
            binding.editName.text?.clear()
        }

        // Clicks pass through the 1500 interval setting. Each one that gets through is ignored
        // while tvSubmit is unselected.
        binding.tvSubmit.setOnSafeClickWithInterval(1500) {
            if (binding.tvSubmit.isSelected) {
                // Leading and trailing spaces are trimmed before the code is handed on. The
                // callback receives null if the field has no text object.
                onSubmit?.invoke(binding.editName.text?.trim()?.toString())
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The keyboard is hidden after the dialog's own dismissal, for the close icon, a
        // successful submit, or any other dismiss() call.
        KeyboardUtil.hideSoftInput(activity)
    }

    override fun show() {
        super.show()
        // Runs 200 ms after show(). It moves the cursor to the end of any text kept from an
        // earlier showing and resyncs the clear button with that length.
        binding.editName.postDelayedTask(200) {
            KeyboardUtil.showSoftInput(activity, binding.editName)
            val len = binding.editName.text?.length ?: 0
            binding.editName.setSelection(len)
            binding.evCancel.setVisibleOrGone(len > 0)
        }
    }
}
