/*
 * Confirm-button handler for a permissions dialog: it asks WPTPermission to request the given
 * permissions through the activity's context2, then finishes the activity and returns true from
 * the click callback.
 */
package com.meldelor.coin.client.activity.crop

import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.uikit.dialog.FancyDialog

class PermissionsDialogConfirmListener(private val activity: Take3dPicCameraActivity, val permissions: List<String>) :
    FancyDialog.OnDialogButtonClickListener {

    override fun onButtonClick(): Boolean {
        WPTPermission.requestPermissions(activity.context2, permissions)
        activity.finish()
        return true
    }
}
