/*
 * Tracks whether the device is rotating by reading the gyroscope while a lifecycle is resumed. The
 * lifecycle observer fetches the sensor on create, registers this listener on resume and
 * unregisters it on pause. Each reading overwrites one shared angular speed, which isMoving
 * compares to a threshold. With a null lifecycle or context, or no gyroscope, nothing registers
 * and isMoving stays false.
 */
package com.meldelor.coin.client.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.math.sqrt

class SensorEventListenerHelper(lifecycle: Lifecycle?, context: Context?) : SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    /**
     * Keeps its last value after pause, so isMoving reports the last reading taken before
     * unregistering.
     */
    private var angularSpeed: Double? = 0.0

    init {
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
                        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        sensor?.let {
                            sensorManager?.registerListener(
                                this@SensorEventListenerHelper,
                                it,
                                SensorManager.SENSOR_DELAY_NORMAL
                            )
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        sensorManager?.unregisterListener(this@SensorEventListenerHelper)
                    }

                    else -> {

                    }
                }
            }

        })
    }

    /**
     * The comparison is strictly greater than 0.1 rad/s. A reading of (0.1, 0, 0) gives exactly
     * 0.1 and counts as still, while (0.1, 0.1, 0) gives about 0.141 and counts as moving.
     */
    fun isMoving(): Boolean = (angularSpeed ?: 0.0) > 0.1

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        if (event.sensor.type != Sensor.TYPE_GYROSCOPE) {
            return
        }
        with(event) {
            val x = values[0]
            val y = values[1]
            val z = values[2]
            // Euclidean norm of the three axis rates, computed in Float and widened to Double only
            // for sqrt.
            angularSpeed = sqrt((x * x + y * y + z * z).toDouble())
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
