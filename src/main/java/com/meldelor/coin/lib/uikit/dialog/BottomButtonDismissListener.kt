/*
 * Bottom-button listener that always returns true, which the dialogs treat as dismiss.
 */
package com.meldelor.coin.lib.uikit.dialog

class BottomButtonDismissListener : FancyDialog.OnDialogButtonClickListener {
    override fun onButtonClick(): Boolean {
        return true
    }
}
