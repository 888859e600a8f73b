/*
 * Runs action on every lifecycle event when events contains ON_ANY, and otherwise only on the
 * listed events. An empty array means action never runs.
 */
package com.meldelor.coin.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @desc   事件观察者
 */
class FragmentLifecycleEventObserver(private val events: Array<out Lifecycle.Event>, private val action: () -> Unit) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (events.contains(Lifecycle.Event.ON_ANY)) {
            action()
            return
        }
        if (events.contains(event)) {
            action()
        }
    }
}
