/*
 * Collects a withdrawal email and account name in a centered dialog, prefilled from the
 * constructor values. Submit stays enabled only while both fields hold text. Pressing it opens a
 * CommonTextDialog for a second confirmation. Only that dialog's OK button reads the trimmed
 * fields, passes them to the listener set with setOnConfirmListener, and closes this dialog. Every
 * close also hides the soft keyboard.
 */
package com.meldelor.coin.client.dialog.transaction

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogWithdrawAccountBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class WithdrawAccountDialog(
    private val activity: AppCompatActivity,
    private val email: String?,
    private val accountName: String?,
) : BaseDialog(activity) {
    private val bindingLazy = lazy {
        DialogWithdrawAccountBinding.inflate(LayoutInflater.from(activity))
    }

    private val binding get() = bindingLazy.value

    /**
     * When no listener is set, OK still closes both dialogs without passing the values anywhere.
     */
    private var onConfirmListener: ((email: String, name: String) -> Unit)? = null

    /**
     * The content view is set before initViews and bindListeners so the lazy binding is inflated
     * and attached first.
     */
    init {
        setContentView(binding.root)
        // The width is 286 dp converted to pixels and then to a Float.
        setGravityAndWidth(Gravity.CENTER, 286.dpToPx().toFloat())
        setCanceledOnTouchOutside(true)
        initViews()
        bindListeners()
    }

    private fun bindListeners() {
        binding.dialogWithdrawClose.setOnSafeClick {
            dismiss()
        }
        binding.dialogWithdrawSubmit.setOnSafeClick {
            val dialog = CommonTextDialog(activity)
            dialog.setTitleText(activity.getString(R.string.Please_confirm_your_paypal_account_again))
            // Cancel closes only the confirmation dialog, which leaves this dialog open with its
            // input intact.
            dialog.setLeftButton(activity.getString(R.string.Cancel)) { dialog.dismiss() }
            dialog.setRightButton(activity.getString(R.string.OK)) {
                dialog.dismiss()
                val email = binding.dialogWithdrawEmail.text.toString().trim()
                val name = binding.dialogWithdrawName.text.toString().trim()
                onConfirmListener?.invoke(email, name)
                // This dialog closes after the listener returns, so the listener runs while the
                // dialog is still showing.
                dismiss()
            }
            dialog.show()
        }
    }

    private fun initViews() {
        binding.dialogWithdrawEmail.requestFocus()
        if (ObjectUtils.isNotEmpty(email)) {
            binding.dialogWithdrawEmail.setText(email)
            // The caret moves to the end of the prefilled text, so "abc" places it at index 3.
            binding.dialogWithdrawEmail.setSelection(email?.length ?: 0)
        }
        if (ObjectUtils.isNotEmpty(accountName)) {
            binding.dialogWithdrawName.setText(accountName)
            binding.dialogWithdrawName.setSelection(accountName?.length ?: 0)
        }
        // The state is computed before the watchers are added, so two prefilled values enable
        // submit immediately.
        updateSubmitState()
        arrayOf(
            binding.dialogWithdrawEmail,
            binding.dialogWithdrawName
        ).forEach {
            // Both fields share the same logic, so any edit to either one recomputes the submit
            // state.
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    /**
     * Submit is enabled only if both raw texts are non-empty; selected mirrors enabled so the
     * selected-state styling matches.
     */
    private fun updateSubmitState() {
        var enabled = true
        if (ObjectUtils.isEmpty(binding.dialogWithdrawEmail.text.toString())) {
            enabled = false
        }
        if (ObjectUtils.isEmpty(binding.dialogWithdrawName.text.toString())) {
            enabled = false
        }
        binding.dialogWithdrawSubmit.isSelected = enabled
        binding.dialogWithdrawSubmit.isEnabled = enabled
    }

    fun setOnConfirmListener(listener: ((email: String, name: String) -> Unit)?) {
        onConfirmListener = listener
    }

    /**
     * The keyboard is hidden after every close, including close, OK and touches outside the
     * dialog.
     */
    override fun dismiss() {
        super.dismiss()
        KeyboardUtils.hideSoftInput(activity)
    }
}
