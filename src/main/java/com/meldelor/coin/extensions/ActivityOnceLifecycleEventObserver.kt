/*
 * Runs action at most once across every observer sharing the model: on any event if events
 * contains ON_ANY, otherwise on the first listed event. The flag is set only after action returns,
 * so an action that throws leaves it false.
 */
package com.meldelor.coin.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @desc   只运行一次的事件
 */
class ActivityOnceLifecycleEventObserver(private val events: Array<out Lifecycle.Event>, private val model: ActivityExtensionsViewModel, private val action: () -> Unit) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (events.contains(Lifecycle.Event.ON_ANY)) {
            if (!model.handled) {
                action()
                model.handled = true
            }
            return
        }
        if (events.contains(event) && !model.handled) {
            action()
            model.handled = true
        }
    }
}
