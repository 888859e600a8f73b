/*
 * Rewrites an EditText's text after every edit with formatWithSeparators, forwarding the raw text
 * to the optional callbacks.
 */
package com.meldelor.coin.client.util.transaction

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 输入时只保留数字，并在 indexList 指定的位置前插入 appendChar
 */
class NumberFormatterTextWatcher(
    private val editText: EditText,
    private val appendChar: String,
    private val indexList: Array<Int>,
    private val afterTextCallback: ((Editable?) -> Unit)? = null,
    private val textChangedCallback: ((CharSequence?) -> Unit)? = null
) : TextWatcher {


    override fun afterTextChanged(s: Editable?) {
        // The callback receives the text before formatting.
        afterTextCallback?.invoke(s)
        val inputStr = s.toString().formatWithSeparators(appendChar, indexList)
        // setText fires the watchers again, so this watcher is removed first to avoid reformatting
        // without end, and it is re-added afterwards.
        editText.removeTextChangedListener(this)
        editText.setText(inputStr)
        // The whole text is replaced, so the caret goes to the end even after an edit in the
        // middle.
        editText.setSelection(inputStr.length)
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textChangedCallback?.invoke(s)

    }
}
