/*
 * Bottom dialog for typing a page number. The field is pre-filled with pageNum, and the keyboard's
 * Go action passes the parsed number to onConfirm and closes the dialog. After the dialog appears,
 * show opens the soft keyboard and puts the cursor at the end of the text.
 */
package com.meldelor.coin.client.dialog.collect

import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogInputPageNumBinding
import androidx.core.view.postDelayed
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class InputPageNumDialog(mActivity: AppCompatActivity, pageNum: Int, onConfirm: ((Int) -> Unit)?) :
    BaseDialog(mActivity) {
    private val activity = mActivity
    private val binding: DialogInputPageNumBinding by lazy {
        DialogInputPageNumBinding.inflate(LayoutInflater.from(activity))
    }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        binding.dialogPageEt.setText("$pageNum")
        binding.dialogPageEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // Empty, non-numeric or out-of-Int-range text yields 0: "12" gives 12, "" gives 0.
                onConfirm?.invoke(binding.dialogPageEt.text?.toString()?.toIntOrNull() ?: 0)
                dismiss()
                // Returning true consumes the Go action. Every other action returns false, so
                // default editor handling still runs.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun show() {
        super.show()
        // Keyboard and cursor setup is posted on the field with a 200 ms delay, so it runs after
        // the dialog has been shown.
        binding.dialogPageEt.postDelayed(200L) { selectTextAfterKeyboard() }
    }

    // 弹出软键盘后将光标移到文本末尾
    private fun selectTextAfterKeyboard() {
        KeyboardUtil.showSoftInput(activity, binding.dialogPageEt)
        val length = binding.dialogPageEt.text?.let { it.length } ?: 0
        // An empty field skips setSelection, since there is no text end to move the cursor to.
        if (length > 0) {
            binding.dialogPageEt.setSelection(length)
        }
    }
}
