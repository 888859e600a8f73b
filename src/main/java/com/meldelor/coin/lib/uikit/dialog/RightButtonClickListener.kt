/*
 * Returns true, which makes FancyTextBottomDialog dismiss on click.
 */
package com.meldelor.coin.lib.uikit.dialog

class RightButtonClickListener : FancyDialog.OnDialogButtonClickListener {

    override fun onButtonClick(): Boolean {
        return true
    }
}
