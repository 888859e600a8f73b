/*
 * Chains two album scans: the first marks the auto-shot helper ready, and when it finishes a
 * detection on the given path starts with a nested listener.
 */
package com.meldelor.coin.client.fragment

import com.meldelor.coin.client.util.yolov8.camerax.BeldeVikAlbumListener

class CameraChooseResultListener(
    private val fragment: CameraFragment,
    private val path : String,
) : BeldeVikAlbumListener {

    override fun onScanStart() {
        CameraFragment.getAutoShotHelper(fragment)?.isReady = true
    }

    /**
     * Readiness is not cleared here; the nested listener clears it when detection ends, and
     * detection is skipped if getDetectControl returns null.
     */
    override fun onScanFinish() {
        CameraFragment.getDetectControl(fragment)?.detectFromAlbum(
            path,
            object : BeldeVikAlbumListener{
                override fun onScanStart() {
                    CameraFragment.getAutoShotHelper(fragment)?.isReady = true
                }

                override fun onScanFinish() {
                    CameraFragment.getAutoShotHelper(fragment)?.isReady = false
                }

            }
        )
    }
}
