/*
 * Close-button listener that always returns true, letting the dialog dismiss itself.
 */
package com.meldelor.coin.lib.uikit.dialog

class CloseButtonDismissListener : FancyDialog.OnDialogButtonClickListener {
    override fun onButtonClick(): Boolean {
        return true
    }
}
