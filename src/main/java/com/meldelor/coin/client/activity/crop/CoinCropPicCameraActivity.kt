/*
 * Camera crop screen variant whose isBindEnglish override always returns true.
 */
package com.meldelor.coin.client.activity.crop

class CoinCropPicCameraActivity : Take3dPicCameraActivity() {
    override fun isBindEnglish(): Boolean {
        return true
    }
    companion object {}
}
