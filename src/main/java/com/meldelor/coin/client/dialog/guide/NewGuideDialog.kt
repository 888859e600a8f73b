package com.meldelor.coin.client.dialog.guide

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.guide.GuideCoinActivity
import com.meldelor.coin.client.widgets.guide.GuideStartView
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * The callbacks use the activity field, which stays null unless set elsewhere.
 */
class NewGuideDialog protected constructor(context: Context) : BaseDialog(context) {

    private var activity: AppCompatActivity? = null

    // Each choice on the first guide page closes the dialog and opens the matching screen
    inner class FirstGuideCallback : GuideStartView.GuideCallback {
        override fun onScan() {
            dismiss()
            GuideCoinActivity.start(activity)
        }

        override fun onIdentify() {
            dismiss()
            CoinRecognitionCameraActivity.startCamera(activity)
        }

        /**
         * Closing the dialog still sends the user to the camera screen, the same as the camera
         * choice.
         */
        override fun close() {
            dismiss()
            CoinRecognitionCameraActivity.startCamera(activity)
        }

    }
}
