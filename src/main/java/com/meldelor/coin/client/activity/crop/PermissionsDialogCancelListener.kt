/*
 * Cancel-button handler for a permissions dialog: it finishes the given camera activity and
 * returns true from the click callback.
 */
package com.meldelor.coin.client.activity.crop

import com.meldelor.coin.lib.uikit.dialog.FancyDialog

class PermissionsDialogCancelListener(private val activity: Take3dPicCameraActivity) :
    FancyDialog.OnDialogButtonClickListener {

    override fun onButtonClick(): Boolean {
        activity.finish()
        return true
    }
}
