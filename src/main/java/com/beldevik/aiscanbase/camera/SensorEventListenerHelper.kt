/*
 * Tracks gyroscope motion and ambient light for a FragmentActivity and forwards changes to an
 * OnSensorListener. A lifecycle observer fetches the sensors on create, registers this helper on
 * resume and unregisters it on pause or destroy. onSensorChanged updates the stable flag for
 * gyroscope events and passes lux values straight through. isStable lets LocationConVert poll the
 * latest motion state.
 */
package com.beldevik.aiscanbase.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * For any context that is not a FragmentActivity, no observer is added, the sensors are never
 * registered and isStable stays false.
 */
class SensorEventListenerHelper(x: Context?, senssorListener: OnSensorListener) : SensorEventListener {
    /**
     * 传感器管理器
     */
    private var sensorManager: SensorManager? = null

    /**
     * 陀螺仪传感器
     */
    private var gyroscope: Sensor? = null

    /**
     * 陀螺仪是否检测到晃动
     */
    private var stable = false

    /**
     * 环境光传感器
     */
    private var lightSensor: Sensor? = null
    /**
     * 流明值
     */
    private var luminance: Double? = 0.0

    /**
     * 监听
     */
    private val listener: OnSensorListener = senssorListener

    init {
        if (x is FragmentActivity) {
            // An observer added after the activity was created still receives the missed ON_CREATE
            // and ON_RESUME events, because the lifecycle replays them up to the current state.
            x.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                when (event) {
                    Lifecycle.Event.ON_CREATE -> { //生命周期启动
                        sensorManager = x.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                        /**
                         * 获取陀螺仪传感器
                         */
                        gyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
                        lightSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        gyroscope?.let {
                            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
                        }
                        // 最后一个参数为最大上报延迟（微秒）
                        sensorManager?.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL, 1)
                    }
                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> {
                        // One call removes this listener from both sensors, so the next ON_RESUME
                        // registers them again.
                        sensorManager?.unregisterListener(this)
                    }
                    else -> {}
                }
            })
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * 该函数在读取到sensor数据的时候回调
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event?.apply {
            when (sensor.type) {
                Sensor.TYPE_GYROSCOPE -> {
                    val x = values[0]
                    val y = values[1]
                    val z = values[2]
                    // 任一轴角速度超过0.2即视为晃动
                    stable = Math.abs(x) > 0.2f || Math.abs(y) > 0.2f || Math.abs(z) > 0.2f
                    // Fires for every gyroscope sample, not only when the flag flips.
                    listener.onStabilityChanged()
                }
                Sensor.TYPE_LIGHT -> {
                    // values[0] is the ambient light level in lux.
                    listener.onLightChanged(event.values[0])
                }
            }
        }
    }

    interface OnSensorListener {
        fun onStabilityChanged()

        fun onLightChanged(lux: Float)
    }

    fun isStable(): Boolean {
        return stable
    }
}
