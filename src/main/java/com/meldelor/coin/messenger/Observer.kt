/*
 * Buffers the latest Bundle for one subscriber and delivers it on the main thread. Delivery
 * happens at once when the target event is ON_ANY, or else when that lifecycle event arrives.
 * update copies the data and bumps a version. dispatchIfChanged posts a snapshot only when the
 * version differs from the last one dispatched, so repeated events don't deliver the same data
 * twice.
 */
package com.meldelor.coin.messenger

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle

abstract class Observer {

    private var version: Int = 0
    private var dispatchedVersion: Int = 0
    private var lastEvent: Lifecycle.Event = Lifecycle.Event.ON_ANY
    @Volatile
    private var removed: Boolean = false
    private val data: Bundle = Bundle()

    abstract fun onReceive(data: Bundle)

    @Synchronized
    fun update(data: Bundle) {
        this.data.clear()
        this.data.putAll(data)  // 創建防御性拷貝
        version++
        if (lastEvent == Lifecycle.Event.ON_ANY) {
            dispatchIfChanged()
        }
    }

    fun setTargetEvent(event: Lifecycle.Event) {
        lastEvent = event
    }

    fun markRemoved() {
        removed = true
    }

    /**
     *  Callback from lifecycle event observers
     *  */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == lastEvent) {
            dispatchIfChanged()
        }
    }

    @Synchronized
    private fun dispatchIfChanged() {
        if (removed || dispatchedVersion == version) return
        dispatchedVersion = version
        // Callback in main thread
        val snapshot = Bundle(data)
        // removed is checked again inside the posted task, because removal can happen before that
        // task runs.
        Handler(Looper.getMainLooper()).post { if (!removed) onReceive(snapshot) }
    }
}
