/*
 * Bottom dialog that collects one comment and passes the trimmed text to the caller's callback.
 * ViewStateUtils ties the selected state of the send button to the comment field. A click on the
 * button's root container acts only while that state is set. Showing the dialog schedules the soft
 * keyboard.
 */
package com.meldelor.coin.client.dialog.community

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogCommentBinding
import com.meldelor.coin.client.util.ViewStateUtils
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class CommentDialog(
    private val activity: FragmentActivity,
    private val callback: (input: String?) -> Unit
) : BaseDialog(activity) {

    private val binding = DialogCommentBinding.inflate(LayoutInflater.from(activity))

    init {

        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1F)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        setupListeners()
    }

    private fun setupListeners() {
        ViewStateUtils.bindViewSelectState(binding.flSend, binding.etComment)
        binding.flSendRoot.setOnSafeClick(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View) {
        // While the send button is unselected, the click is ignored and the dialog stays open.
        if (binding.flSend.isSelected) {
            val input = binding.etComment.text?.toString()?.trim()
            // The callback runs before dismiss and can receive null when the field has no text.
            callback(input)
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // The 200 ms delay lets the newly shown window settle before the keyboard is requested on
        // the comment field.
        binding.etComment.postDelayedTask(200) {
            showKeyboard()
        }
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(binding.etComment)
    }
}
