package com.meldelor.coin.extensions

import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @desc   Fragment 扩展
 */
/**
 * 当生命周期回调 stopOnEvent 时停止在 delayMillis 毫秒后执行的 runnable
 */
fun Fragment.runDelayedUntilEvent(
    delayMillis: Long,
    stopOnEvent: Lifecycle.Event,
    runnable: () -> Unit
) {
    // The no-arg Handler binds to the calling thread's Looper; call it from the main thread.
    val handler = Handler()
    val task = Runnable { runnable() }
    // 在生命周期回调 stopOnEvent 时停止执行 runnable
    handler.postDelayed(task, delayMillis)
    // The observer is never removed; it only cancels the task when stopOnEvent arrives.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (stopOnEvent == event) {
                handler.removeCallbacks(task)
            }
        }
    })
}

/**
 * 当当前 Fragment onDestroy 时停止方法在 delayMillis 毫秒后执行的 runnable
 */
fun Fragment.runDelayedUntilDestroy(delayMillis: Long, run: () -> Unit) {
    // ON_DESTROY is the fragment's own destroy, not its view's.
    runDelayedUntilEvent(delayMillis, Lifecycle.Event.ON_DESTROY, run)
}
