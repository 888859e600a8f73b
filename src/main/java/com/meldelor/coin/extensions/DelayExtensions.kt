/*
 * Aliases for delayed work tied to a lifetime. The View forms call postDelayedTask and return its
 * Cancelable, so the caller can stop the task early. The Activity and Fragment forms call
 * runDelayedUntilDestroy and return whatever it returns.
 */
package com.meldelor.coin.extensions

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * @desc   延时执行扩展：View 上的任务在 View detach 时自动取消（同 postDelayedTask），
 *         Activity/Fragment 上的任务在 onDestroy 时取消（同 runDelayedUntilDestroy）
 */

fun View.runDelayed(delayMillis: Long, runnable: () -> Unit): Cancelable = postDelayedTask(delayMillis, runnable)

fun View.delay(delayMillis: Long, runnable: () -> Unit): Cancelable = postDelayedTask(delayMillis, runnable)

fun Fragment.runDelayed(delayMillis: Long, runnable: () -> Unit) = runDelayedUntilDestroy(delayMillis, runnable)

fun AppCompatActivity.delay(delayMillis: Long, runnable: () -> Unit) = runDelayedUntilDestroy(delayMillis, runnable)

fun AppCompatActivity.postDelayedUntilDestroy(delayMillis: Long, runnable: () -> Unit) =
    runDelayedUntilDestroy(delayMillis, runnable)
