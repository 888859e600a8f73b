/*
 * A FancyDialog button listener that returns true for every click.
 */
package com.meldelor.coin.client.activity

import com.meldelor.coin.lib.uikit.dialog.FancyDialog

class LoginDialogButtonListener :
    FancyDialog.OnDialogButtonClickListener {
    override fun onButtonClick(): Boolean {
        return true
    }
}
