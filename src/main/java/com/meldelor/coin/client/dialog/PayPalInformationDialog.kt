/*
 * Collects a PayPal email and name in a centered dialog and hands them to submitCallback. The init
 * block inflates the binding, sizes and animates the window, and wires the listeners. Every edit
 * to either field recomputes whether the submit view is selected. On submit, the trimmed email is
 * validated first. The callback fires only if the selected state is set, after which the dialog
 * dismisses.
 */
package com.meldelor.coin.client.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogPayPalInformationBinding
import com.meldelor.coin.client.util.VerifyUtils
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * PayPal信息填写 Dialog
 */
class PayPalInformationDialog(
    mContext: FragmentActivity,
    private val submitCallback: (email: String?, name: String?) -> Unit
) : BaseDialog(mContext) {

    private lateinit var binding: DialogPayPalInformationBinding
    private val activity = mContext

    init {
        binding = DialogPayPalInformationBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(true)
        setupListeners()
    }

    private fun setupListeners() {
        binding.ivClose.setOnSafeClick(this::onCloseClicked)
        binding.etEmail.addTextChangedListener(afterTextChanged = {
            updateSubmitState()
        })
        binding.etName.addTextChangedListener(afterTextChanged = {
            updateSubmitState()
        })
        binding.tvSubmit.setOnSafeClick(this::onSubmitClicked)
    }

    private fun updateSubmitState() {
        // Whitespace-only text counts as non-empty here; for the email, the trimmed check in
        // onSubmitClicked rejects that case later.
        val enabled = !binding.etEmail.text.isNullOrEmpty() && !binding.etName.text.isNullOrEmpty()
        binding.tvSubmit.isSelected = enabled
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onSubmitClicked(v: View) {
        // Null text becomes an empty string, which isValidEmail then judges like any other input.
        val email = binding.etEmail.text?.trim()?.toString() ?: ""

        // 验证邮箱是否合法
        if (!VerifyUtils.isValidEmail(email)) {
            FancyToast.show(activity, activity.getString(R.string.Please_enter_a_valid_email_address))
            return
        }

        if (binding.tvSubmit.isSelected) {
            // Passes the raw field text, not the trimmed email that was validated above.
            submitCallback(binding.etEmail.text?.toString(), binding.etName.text?.toString())
            dismiss()
        }
    }


}
