/*
 * Cancels by removing runnable from view's queue; when result is given, result[0] receives the
 * value removeCallbacks returned.
 */
package com.meldelor.coin.extensions

import android.view.View

internal class TaskCancel(
    private val view: View,
    private val runnable: Runnable,
    private val result: Array<Boolean>? = null
) : Cancelable {
    override fun cancel() {
        view.removeCallbacks(runnable).also {
            result?.set(0, it)
        }
    }
}
