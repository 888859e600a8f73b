/*
 * Centered dialog that inflates the fancy_dialog_loading layout and shows an optional text label.
 */
package com.meldelor.coin.lib.uikit.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.meldelor.coin.lib.uikit.R

class FancyLoadingDialog protected constructor() : FancyCenterDialog(null) {

    private var text: CharSequence? = null
    private var loadingTextView: TextView? = null

    /**
     * Drops the view reference so a dismissed dialog keeps no view from its old layout.
     */
    override fun onDismiss() {
        super.onDismiss()
        loadingTextView = null
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        loadingTextView = dialogView.findViewById(R.id.fancyInternalDialogLoadingTextView)
        // TextUtils.isEmpty is true for both null and empty text, so a dialog with no text hides
        // the label.
        if (TextUtils.isEmpty(text)) {
            loadingTextView?.setVisibility(View.GONE)
        } else {
            loadingTextView?.setVisibility(View.VISIBLE)
            loadingTextView?.setText(text)
        }
    }

    override fun onCreateRootView(): Int {
        return R.layout.fancy_dialog_loading;
    }

}
