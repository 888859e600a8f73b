/*
 * Repeatedly asks the camera to autofocus on the centre of the preview while a lifecycle-bound
 * coroutine runs. Callers set cameraControl, lifecycleOwner and the view size, then call
 * startAutoFocusTimer. Every two seconds the loop passes the current size to focusAt, which builds
 * a centre AF action and hands it to CameraControl. cancelAutoFocus stops the loop, and starting
 * again first cancels any running job.
 */
package com.beldevik.aiscanbase.camera

import androidx.camera.core.CameraControl
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * @description: 定时自动聚焦
 */
class AutoFocusHelper {
    var cameraControl: CameraControl? = null
    /**
     * Must be assigned before startAutoFocusTimer, which reads it to launch the loop.
     */
    lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Read on every tick, so size changes are picked up without restarting the timer.
     */
    var viewWidth = 0
    var viewHeight = 0

    private var autoFocusJob: Job? = null

    /**
     * 在指定位置触发对焦和测光
     */
    private fun focusAt(x: Int, y: Int){
        if (x == 0 || y == 0) { // 宽高为0时不对焦
            return
        }

        val width = x.toFloat()
        val height = y.toFloat()

        // 创建一个对焦点
        val point = SurfaceOrientedMeteringPointFactory(width, height)
            .createPoint(width / 2, height / 2)

        // 创建对焦和测光动作
        val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(3, TimeUnit.SECONDS) // 3秒后自动取消对焦
            .build()

        // 开始对焦和测光
        cameraControl?.startFocusAndMetering(action)
    }


    // 启动定时自动聚焦任务
    fun startAutoFocusTimer() {
        cancelAutoFocus() // 先取消已有的任务
        autoFocusJob = lifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // With a 3 second auto-cancel and a 2 second period, each request is issued while
                // the previous one may still be active.
                delay(2000) // 每2秒触发一次对焦
                focusAt(viewWidth, viewHeight) // 触发自动聚焦
            }
        }
    }

    // 取消定时任务
    fun cancelAutoFocus() {
        autoFocusJob?.cancel()
    }


}
