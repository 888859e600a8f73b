/*
 * Keeps a button's selected state in step with a group of text fields: the button is selected only
 * while every EditText in the group is non-empty.
 */
package com.meldelor.coin.client.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ObjectUtils

object ViewStateUtils {

    /**
     * Views that are not EditText are skipped, so a group with no EditText, or an empty group,
     * leaves the button selected.
     */
    private fun updateSelectState(btnView: View, vararg viewList: View) {
        var fullView = true
        for (childView in viewList) {
            if (childView is EditText) {
                fullView = fullView and ObjectUtils.isNotEmpty(childView.text?.toString())
            }
        }
        btnView.isSelected = fullView
    }

    /**
     * Adds one watcher per EditText that rechecks the whole group on each change, then sets the
     * initial state at once. Calling this again on the same fields adds further watchers rather
     * than replacing them.
     */
    fun bindViewSelectState(btnView: View, vararg viewList: View) {
        for (childView in viewList) {
            if (childView is EditText) {
                childView.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        updateSelectState(btnView, *viewList)
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }
                })
            }
        }
        updateSelectState(btnView, *viewList)
    }


}
