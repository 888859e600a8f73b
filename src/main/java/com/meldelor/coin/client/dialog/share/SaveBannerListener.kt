/*
 * Save listener that claims "save_image" and saves its bitmap through the dialog's activity; both
 * lateinit fields must be assigned before a save, or access throws.
 */
package com.meldelor.coin.client.dialog.share

import android.graphics.Bitmap

import com.meldelor.coin.lib.base.util.AddWaterSaveImgUtil

class SaveBannerListener : CommonShareDialog.OnCommonShareListener {

    lateinit var dialog: MultiBannerShareDialog
    lateinit var bitmap: Bitmap

    override fun isSaveImageChannel(channel: String?): Boolean {
        return channel == "save_image"
    }

    override fun onChannelChosen(channel: String?) {
        if (channel == "save_image") {
            AddWaterSaveImgUtil.saveBitmap(
                dialog.mContext,
                bitmap,
                true
            )
        }
    }
}
