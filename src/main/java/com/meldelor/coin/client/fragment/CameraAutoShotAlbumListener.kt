/*
 * Marks the fragment's auto-shot helper ready while an album scan runs and not ready once it
 * finishes; a null helper is skipped.
 */
package com.meldelor.coin.client.fragment

import com.meldelor.coin.client.util.yolov8.camerax.BeldeVikAlbumListener

class CameraAutoShotAlbumListener(
    private val fragment: CameraFragment
) : BeldeVikAlbumListener {
    override fun onScanStart() {
        CameraFragment.getAutoShotHelper(fragment)?.isReady = true
    }

    override fun onScanFinish() {
        CameraFragment.getAutoShotHelper(fragment)?.isReady = false
    }
}
