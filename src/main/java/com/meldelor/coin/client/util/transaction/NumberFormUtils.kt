/*
 * Provides a separator-inserting digit formatter for strings and a helper that attaches it to an
 * EditText as a NumberFormatterTextWatcher.
 */
package com.meldelor.coin.client.util.transaction

import android.widget.EditText
import android.text.Editable

/**
 * Removes every non-digit, then puts appendChar before each digit whose zero-based index is in
 * indexList. For example, "1234-5678" with " " and [4] gives "1234 5678"; an index of 0 puts the
 * separator at the front.
 */
fun String.formatWithSeparators(appendChar: String, indexList: Array<Int>): String {
    val newStr = replace("[^0-9]".toRegex(), "")
    val result = StringBuilder()
    var index = 0
    newStr.forEach {
        if (index in indexList) {
            result.append(appendChar)
        }
        index++
        result.append(it)
    }
    return result.toString()
}

fun EditText.bindNumberFormatter(
    appendChar: String,
    indexList: Array<Int>,
    afterTextCallback: ((Editable?) -> Unit)? = null,
    textChangedCallback: ((CharSequence?) -> Unit)? = null
) {
    addTextChangedListener(
        NumberFormatterTextWatcher(
            this,
            appendChar,
            indexList,
            afterTextCallback,
            textChangedCallback
        )
    )
}
