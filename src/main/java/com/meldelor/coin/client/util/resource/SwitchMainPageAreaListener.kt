/*
 * Handles the OK button of the area-switch dialog by reporting "1" together with the offered area
 * to the manager's listener.
 */
package com.meldelor.coin.client.util.resource

import com.meldelor.coin.client.bean.ChangeAreaBean
import com.meldelor.coin.lib.uikit.dialog.FancyDialog

class SwitchMainPageAreaListener(private val homeDialogManager: HomeDialogManager, private val changeArea: ChangeAreaBean?): FancyDialog.OnDialogButtonClickListener {
    override fun onButtonClick(): Boolean {
        homeDialogManager.onHomeDialogManagerListener.onMainPageSwitch("1", changeArea)
        return true
    }

}
