/*
 * Handles the Cancel button of the area-switch dialog by reporting "2" with no area to the
 * manager's listener.
 */
package com.meldelor.coin.client.util.resource

import com.meldelor.coin.lib.uikit.dialog.FancyDialog

class SwitchMainPageCancelListener(private val homeDialogManager: HomeDialogManager): FancyDialog.OnDialogButtonClickListener {
    override fun onButtonClick(): Boolean {
        homeDialogManager.onHomeDialogManagerListener.onMainPageSwitch("2", null)
        return true
    }
}
