/*
 * Requests the given permissions with the camera activity's context, then finishes that activity
 * and returns true on click.
 */
package com.meldelor.coin.client.activity

import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.uikit.dialog.FancyDialog

class PermissionsGrantListener(private val activity: CoinRecognitionCameraActivity, private val permissions: List<String>) :
    FancyDialog.OnDialogButtonClickListener {
    override fun onButtonClick(): Boolean {
        WPTPermission.requestPermissions(activity.context2, permissions)
        activity.finish()
        return true
    }
}
