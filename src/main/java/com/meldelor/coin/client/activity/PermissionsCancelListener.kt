package com.meldelor.coin.client.activity

import com.meldelor.coin.lib.uikit.dialog.FancyDialog

/**
 * Finishes the camera activity when the dialog button is clicked, returning true.
 */
class PermissionsCancelListener(private val activity: CoinRecognitionCameraActivity) :
    FancyDialog.OnDialogButtonClickListener {
    override fun onButtonClick(): Boolean {
        activity.finish()
        return true
    }
}
