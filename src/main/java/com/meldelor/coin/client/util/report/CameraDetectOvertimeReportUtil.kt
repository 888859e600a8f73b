/*
 * Measures the longest wait from the camera analysis reporting a preview size to it reporting
 * coins, and sends that maximum when the screen is destroyed if it exceeds 500 ms, for at most 10
 * reports counted in LocalStore. onCoinSize stamps lastDetectTime and ends the detecting phase,
 * onCoinsDetected with a non-empty list raises maxOvertimeMillis, and the ON_DESTROY observer
 * sends the report and stores the new count.
 */
package com.meldelor.coin.client.util.report

import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.camera.NcnnCameraXAnalysis
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.localstore.LocalStore

class CameraDetectOvertimeReportUtil(
    private val lifecycleOwner: LifecycleOwner,
    private val cameraAnalysis: NcnnCameraXAnalysis?,
) {

    private var lastDetectTime = 0L
    private var maxOvertimeMillis = 0L

    /**
     * Read from LocalStore so the 10-report cap counts reports across instances, not per screen.
     */
    private var overtimeCount = LocalStore.defaultStore.getInt("sp_detect_time_list_report", 0)

    /**
     * Read without the lock in onCoinSize.
     */
    @Volatile
    private var detecting: Boolean = false

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // With 800 ms measured and a stored count of 3, "800" is reported and 4 is
                    // stored.
                    if (overtimeCount < 10 && maxOvertimeMillis > 500L) {
                        AppReportManager.appReportVisitFromMixed(
                            reportId = "200001",
                            mixed = maxOvertimeMillis.toString(),
                        )
                        LocalStore.defaultStore.putInt("sp_detect_time_list_report", ++overtimeCount)
                    }
                }

                else ->{}
            }
        })
        cameraAnalysis?.setCoinDetectListener(object : NcnnCameraXAnalysis.OnCoinDetectListener {
            override fun onCoinsDetected(list: List<DetectBoxInfoBean>?) {
                if ((list?.size ?: 0) > 0) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val time = currentTimeMillis - lastDetectTime
                    if (time > maxOvertimeMillis) {
                        maxOvertimeMillis = time
                    }
                }
            }

            override fun onCoinSize(
                previewWidth: Int?,
                previewHeight: Int?
            ) {
                lastDetectTime = System.currentTimeMillis()
                // The first size callback after setDetecting(true) ends detecting and records the
                // camera-ready node.
                if (detecting) stopDetecting()
                if (null != previewWidth && previewHeight != null) {
                    AppCacheManager.instance
                        .updatePreviewSize(
                            Size(previewWidth, previewHeight)
                        )
                }
            }

        })
    }

    @Synchronized
    fun setDetecting(detecting: Boolean) {
        this.detecting = detecting
    }

    @Synchronized
    private fun stopDetecting() {
        // Checked again under the lock so only one caller records the node.
        if (detecting) {
            detecting = false
            CoinProcessNodesUtil.let { cpn ->
                cpn.record(cpn.cameraReadyNode())
            }
        }
    }

}
