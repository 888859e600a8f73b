/*
 * Forwards each lifecycle event of an owner to a CallbackObserver. On ON_DESTROY it unregisters
 * that observer from the messenger under its id, which also marks it removed.
 */
package com.meldelor.coin.messenger

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class CallbackLifecycleObserver(
    private val observer: CallbackObserver,
    private val messenger: Messenger,
    private val observerId: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        observer.onLifecycleEvent(event)
        if (event == Lifecycle.Event.ON_DESTROY) {
            messenger.removeObserver(observerId, observer)
        }
    }
}
