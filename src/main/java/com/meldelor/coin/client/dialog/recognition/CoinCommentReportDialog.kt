/*
 * A bottom sheet where the user types a reason for reporting the coin comment identified by uri. A
 * text watcher sets the submit button's selected state whenever the trimmed text is non-empty, and
 * a click while it is selected posts uri and reason through RecognitionCommentService. On success,
 * if the sheet is still showing, any server message appears in a confirm dialog and the sheet
 * closes. The caller's callback runs on every success either way.
 */
package com.meldelor.coin.client.dialog.recognition

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogReportBinding
import com.meldelor.coin.client.service.RecognitionCommentService
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.uikit.dialog.FancyTextCenterDialog
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class CoinCommentReportDialog(
    private val mContext: FragmentActivity,
    val uri: String?,
    private val callback: () -> Unit
) : BaseDialog(mContext) {

    /**
     * Assigned right away in init, so it is set before any listener can read it.
     */
    private lateinit var binding: DialogReportBinding

    init {
        binding = DialogReportBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1.0f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        binding.ivClose.setOnSafeClick {
            dismiss()
        }
        // Only afterTextChanged does any work; the other two callbacks are required by the
        // TextWatcher interface.
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the field itself and trims it, so whitespace-only input such as "  "
                // leaves submit unselected.
                val text = binding.etDescription.text?.toString()?.trim()
                binding.tvSubmit.isSelected =
                    if (ObjectUtils.isNotEmpty(text)) {
                        true
                    } else {
                        false
                    }
            }
        })
        binding.tvSubmit.setOnSafeClick {
            // isSelected serves as the enabled flag: a click with empty or blank text is silently
            // ignored.
            if (binding.tvSubmit.isSelected) {
                val text = binding.etDescription.text?.toString()?.trim()
                report(text)
            }
        }
    }

    private fun report(reason: String?) {
        // The service is created with the activity's lifecycleScope rather than anything owned by
        // this dialog, so onSuccess checks isShowing before touching the dialog's UI.
        Service(RecognitionCommentService::class.java, mContext.lifecycleScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.reportCoinComment(hashMapOf("uri" to uri.orEmpty(), "reason" to reason.orEmpty()))
            }
            .setOnSuccess { t ->
                if (isShowing) {
                    val data: ServerMessage? = t.data
                    // The server message dialog appears only for a non-empty msg; the report
                    // dialog is dismissed in both cases.
                    if (ObjectUtils.isNotEmpty(data?.msg)) {
                        FancyTextCenterDialog(mContext).apply {
                            setText(t.data?.msg)
                            setRightButton(mContext.getString(R.string.Confirm))
                            setTitleColor(mContext.resources.getColor(R.color.black))
                            setLeftButtonColor(mContext.resources.getColor(R.color.color_ca0e2d))
                            setCancelable(true)
                        }.commitAllowStateLoss()
                    }
                    dismiss()
                }
                // Runs even when the sheet was already closed, so the caller hears of every
                // successful report.
                callback()
            }
            .request()
    }
}
