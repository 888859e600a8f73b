/*
 * Returns true, which makes FancyTextBottomDialog dismiss on click.
 */
package com.meldelor.coin.lib.uikit.dialog

class LeftButtonClickListener : FancyDialog.OnDialogButtonClickListener {

    override fun onButtonClick(): Boolean {
        return true
    }
}
