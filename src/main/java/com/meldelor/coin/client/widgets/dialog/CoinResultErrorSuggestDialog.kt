/*
 * Collects a correction note and a contact email in a centered dialog and hands both to a
 * callback. The submit button's selected state doubles as its enabled flag. Text watchers on both
 * fields recompute it after every edit, and a tap is ignored unless it is set. On an accepted tap
 * the email is checked, the callback receives the trimmed texts and the dialog closes.
 */
package com.meldelor.coin.client.widgets.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.util.VerifyUtils
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.uikit.dialog.FancyCenterDialog
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.uikit.widget.FancyImageView
import com.meldelor.coin.lib.widgets.WPTShapeTextView

class CoinResultErrorSuggestDialog(
    private val activity: FragmentActivity?,
    private val correctCallback: ISubmitErrorCorrect?
) : FancyCenterDialog(activity) {

    private var closeView: FancyImageView? = null
    private var adviceEdit: EditText? = null
    private var emailEdit: EditText? = null
    private var submitView: WPTShapeTextView? = null

    init {
        // Back presses and outside taps do not close the dialog, so it closes through its close
        // icon or a completed submit, both of which call dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreateContentView(): Int {
        return R.layout.dialog_result_error_suggest_layout
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)

        closeView = dialogView.findViewById(R.id.ivClose)
        adviceEdit = dialogView.findViewById(R.id.etAdvice)
        emailEdit = dialogView.findViewById(R.id.etEmail)
        submitView = dialogView.findViewById(R.id.tvSubmit)

        closeView?.setOnSafeClick { onCloseClicked(it) }
        submitView?.setOnSafeClick { onSubmitClicked(it) }
        // The button starts unselected until a watcher sees text in both fields.
        submitView?.isSelected = false

        addTextWatchers()
    }

    private fun updateSubmitState() {
        submitView?.let {
            val emailStr = emailEdit?.text?.trim()
            val adviceStr = adviceEdit?.text?.trim()

            // Trimming first means whitespace-only input does not count. An email of three spaces
            // trims to an empty string and keeps the button unselected.
            val isSelected = ObjectUtils.isNotEmpty(emailStr) && ObjectUtils.isNotEmpty(adviceStr)

            it.isSelected = isSelected
        }

    }

    private fun addTextWatchers() {
        emailEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        adviceEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun onSubmitClicked(view: View?) {
        if (submitView?.isSelected == true) {
            // A missing email field is treated as an empty string before validation.
            val isValidEmail = VerifyUtils.isValidEmail(emailEdit?.text?.trim()?.toString() ?: "")
            // An invalid address shows a toast and returns, leaving the dialog open so the user
            // can correct it.
            if (!isValidEmail) {
                FancyToast.show(activity, activity?.getString(R.string.Please_enter_a_valid_email_address))
                return
            }

            // The texts are trimmed again here, so the callback never receives leading or trailing
            // spaces.
            if (ObjectUtils.isNotEmpty(adviceEdit?.text?.trim()?.toString()) && ObjectUtils.isNotEmpty(emailEdit?.text?.trim()?.toString())) {
                correctCallback?.submitCorrection(adviceEdit?.text?.trim()?.toString() ?: "", emailEdit?.text?.trim()?.toString() ?: "")
            }
            dismiss()
        }
    }

    /**
     * Receives the trimmed advice and email, and is called only after the email check passes.
     */
    interface ISubmitErrorCorrect {
        fun submitCorrection(advice: String, email: String)
    }
}
