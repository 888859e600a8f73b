/*
 * When the view leaves its window, removes the Runnable held in taskRef from that view's queue and
 * then unregisters itself from view; set both lateinit fields before registering.
 */
package com.meldelor.coin.extensions

import android.view.View
import kotlin.jvm.internal.Ref

internal class SafeIntervalTaskDetachListener : SimpleOnAttachStateChangeListener() {
    //延伸的View
    lateinit var view: View
    //执行任务
    lateinit var taskRef: Ref.ObjectRef<Runnable?>

    override fun onViewDetachedFromWindow(v: View) {
        v.removeCallbacks(taskRef.element)
        view.removeOnAttachStateChangeListener(this)
    }
}
