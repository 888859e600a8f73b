/*
 * Asks the camera to autofocus at the center of a surface the size of the view. A suspend loop
 * makes a new focus request every three seconds while its scope stays active.
 */
package com.meldelor.coin.client.util

import androidx.camera.core.CameraControl
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

/**
 * 定时重新对焦
 */
class AutoFocusHelper {
    private var cameraControl: CameraControl? = null
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private fun focusAt(x: Int, y: Int) {
        // A zero width or height skips the request, so no action is built until both are non-zero.
        if (x == 0 || y == 0) return
        val factory = SurfaceOrientedMeteringPointFactory(x.toFloat(), y.toFloat())
        // For a 1080x1920 view, the point is at (540, 960).
        val meteringPoint = factory.createPoint(x / 2f, y / 2f)
        val action = FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(3, TimeUnit.SECONDS)
            .build()
        // With a null control, the call does nothing.
        cameraControl?.startFocusAndMetering(action)
    }

    private suspend fun autoFocusTimer(scope: CoroutineScope) {
        // The delay is cancellable, so cancelling the scope ends the loop during the wait.
        while (scope.isActive) {
            // 3秒后自动重新聚焦
            delay(3000)
            focusAt(viewWidth, viewHeight)
        }
    }
}// 计时器处理协程
