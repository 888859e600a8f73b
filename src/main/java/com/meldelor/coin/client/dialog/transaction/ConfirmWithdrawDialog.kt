/*
 * Shows a centered, 286dp-wide dialog that asks the user to confirm a withdrawal, showing the
 * amount, email and name, and reports agreement to a callback set by the caller. The constructor
 * builds the view through the lazy binding, wires the three buttons and fills in the text, so the
 * dialog is complete before it is shown. Close and cancel only dismiss. Agree runs the listener
 * and then dismisses. The listener is read at click time, so it can be set at any point before the
 * user taps agree.
 */
package com.meldelor.coin.client.dialog.transaction

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.databinding.DialogConfirmWithdrawBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

// 提现
class ConfirmWithdrawDialog(
    private val activity: AppCompatActivity,
    money: String,
    email: String?,
    name: String?
) : BaseDialog(activity) {
    /**
     * Lazy, but first read by setContentView in init, so inflation always happens during
     * construction.
     */
    private val binding: DialogConfirmWithdrawBinding by lazy { inflateBinding() }
    /**
     * While null, the agree button only dismisses the dialog.
     */
    private var onConfirmListener: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 286.dpToPx().toFloat())
        setCanceledOnTouchOutside(true)
        binding.dialogDeleteAddressClose.setOnSafeClick { onCloseClicked(it) }
        binding.dialogWithdrawAgree.setOnSafeClick { onAgreeClicked(it) }
        binding.dialogWithdrawCancel.setOnSafeClick { onCancelClicked(it) }
        bindData(money, email, name)
    }

    private fun onCloseClicked(it: View) {
        dismiss()
    }

    private fun onAgreeClicked(it: View) {
        // The callback runs before dismiss, while the dialog is still showing.
        onConfirmListener?.invoke()
        dismiss()
    }

    private fun onCancelClicked(it: View) {
        dismiss()
    }

    private fun inflateBinding(): DialogConfirmWithdrawBinding {
        return DialogConfirmWithdrawBinding.inflate(LayoutInflater.from(activity))
    }

    private fun bindData(money: String, email: String?, name: String?) {
        // A null name or email is shown as blank text rather than "null".
        binding.dialogWithdrawName.text = name ?: ""
        binding.dialogWithdrawEmail.text = email ?: ""
        // The first "$" is literal and the second starts the template, so a money value of "12.50"
        // displays as "$12.50" with no further formatting.
        binding.dialogWithdrawGoodsPrice.text = "$$money"
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    fun setOnConfirmListener(block: (() -> Unit)?) {
        onConfirmListener = block
    }

    companion object
}
