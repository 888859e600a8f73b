/*
 * Forwards light-sensor readings to the camera analysis, marking it dark below 50 and asking it to
 * refresh torch-button visibility.
 */
package com.meldelor.coin.client.util.tflite.camera

import com.beldevik.aiscanbase.camera.SensorEventListenerHelper

class LightDetectListener : SensorEventListenerHelper.OnSensorListener {
    internal lateinit var analysis: TfliteCameraXAnalysis

    override fun onStabilityChanged() {

    }

    override fun onLightChanged(light: Float) {
        analysis.isDark = light < 50
        analysis.updateTouchStatus()
    }
}
