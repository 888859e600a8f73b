/*
 * Helpers for an AppCompatActivity: a countdown started on the content view, a delayed task that a
 * chosen lifecycle event cancels, and a suspend bridge that turns startActivityForResult into an
 * ActivityResult. launchActivityForResult runs awaitActivityResult inside a ScopeViewModel's scope
 * on the main dispatcher. That function adds a ForResultFragment, starts the activity through it,
 * and resumes when the fragment's callback delivers the result.
 */
package com.meldelor.coin.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @desc   扩展函数
 */

fun Activity.startCountDown(
    millisInFuture: Long,
    countDownInterval: Long,
    onTick: ((millisUntilFinished: Any?, countDownInterval: Any?) -> Unit)? = null,
    onFinish: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
): CountDownTimer? {
    val view = findViewById<View>(android.R.id.content)
    // The safe call means that if no content view is found, no timer starts and null is returned.
    return view?.startCountDownTask(
        millisInFuture,
        countDownInterval,
        onTick,
        onFinish,
        onCancel,
    )
}

/**
 * 当生命周期回调 stopOnEvent 时停止在 delayMillis 毫秒后执行的 runnable
 */
fun AppCompatActivity.runDelayedUntilEvent(
    delayMillis: Long,
    stopOnEvent: Lifecycle.Event,
    runnable: () -> Unit
) {
    // The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
    // that has one, normally the main thread.
    val handler = Handler()
    val task = Runnable { runnable.invoke() }
    // 在生命周期回调 stopOnEvent 时停止执行 runnable
    handler.postDelayed(task, delayMillis)
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Removing a task that has already run does nothing, so a late stop event is harmless.
            if (stopOnEvent == event) {
                handler.removeCallbacks(task)
            }
        }
    })
}

/**
 * 当当前 Activity onDestroy 时停止方法在 delayMillis 毫秒后执行的 runnable
 */
fun AppCompatActivity.runDelayedUntilDestroy(delayMillis: Long, runnable: () -> Unit) {
    runDelayedUntilEvent(delayMillis, Lifecycle.Event.ON_DESTROY, runnable)
}

/**
 * 启动 Activity，并在主线程回调其结果
 */
fun AppCompatActivity.launchActivityForResult(intent: Intent, requestCode: Int = 100, options: Bundle? = null, callback: (ActivityResult) -> Unit) {
    // ViewModelProvider keeps one view model per activity, so the coroutine lives in its
    // viewModelScope and is cancelled when that view model is cleared.
    val model = ViewModelProvider(this)[ScopeViewModel::class.java]
    model.viewModelScope.launch(context = Dispatchers.Main) {
        val result = awaitActivityResult(this@launchActivityForResult, intent, requestCode, options)
        callback(result)
    }
}

suspend fun awaitActivityResult(host: AppCompatActivity, intent: Intent, requestCode: Int, options: Bundle?): ActivityResult = suspendCoroutine { continuation ->
    // startActivityForResult 依赖于该类型 Activity 中的 onActivityResult
    // 这里把 Fragment 过渡性插入到 Activity 中来转发其回调
    val fragment = ForResultFragment()
    fragment.setCallback(object: ForResultFragment.Callback() {
        override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onResult(requestCode, resultCode, data)
            // Resumes the suspended caller with the three values the fragment received.
            continuation.resume(ActivityResult(requestCode, resultCode, data))
        }
    })
    // Committed now: a fragment that is not attached yet cannot start an activity for a result.
    host.supportFragmentManager.beginTransaction().add(fragment, "ForResultFragment").commitNowAllowingStateLoss()
    fragment.startActivityForResult(intent, requestCode, options)
}
