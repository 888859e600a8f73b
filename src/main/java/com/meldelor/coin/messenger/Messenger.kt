package com.meldelor.coin.messenger

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide bus keyed by Int id; its public methods are synchronized on the single instance.
 */
class Messenger private constructor() {


    private val observers = ConcurrentHashMap<Int, MutableList<Observer>>()
    /** 粘性訊息緩存 */
    private val stickyBundles = ConcurrentHashMap<Int, Bundle>()

    companion object {

        private val instance = Messenger()

        @JvmStatic
        fun getInstance(): Messenger {
            return instance
        }
    }

    @Synchronized
    private fun addObserver(id: Int, observer: Observer) {
        val observers = this.observers[id]
        if (observers != null) {
            observers.add(observer)
        } else {
            this.observers[id] = mutableListOf(observer)
        }
        //Handle sticky message
        stickyBundles[id]?.let {
            observer.update(it)
        }
    }

    /**
     * 訂閱
     * @param owner
     * @param id 數據的key
     * @param observer
     */
    @Synchronized
    fun observe(owner: LifecycleOwner, id: Int, observer: Observer) {
        observeWithEvent(owner, Lifecycle.Event.ON_ANY, id, observer)
    }

    @Synchronized
    fun observeWithEvent(
        owner: LifecycleOwner,
        targetEvent: Lifecycle.Event,
        id: Int,
        observer: Observer
    ) {
        // The target event must be set before addObserver, since update dispatches at once only
        // for ON_ANY. A sticky bundle is handed over before the lifecycle observer is added, so
        // the catch-up events of an owner already past the target event deliver it.
        observer.setTargetEvent(targetEvent)
        addObserver(id, observer)
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->

            observer.onLifecycleEvent(event)

            if (event == Lifecycle.Event.ON_DESTROY) {
                // Unregistering on destroy stops updates reaching a finished owner.
                removeObserver(id, observer)
            }
        })
    }

    @Synchronized
    fun removeSticky(id: Int) {
        // Only clears the cache; observers that already got the bundle keep it.
        stickyBundles.remove(id)
    }

    @Synchronized
    fun dispatch(id: Int, bundle: Bundle) {
        val observers = this.observers[id]
        if (observers != null) {
            // Iterates the live list while holding the lock, so observers must not subscribe or
            // unsubscribe from inside update.
            for (i in observers) {
                i.update(bundle)
            }
        }
    }

    @Synchronized
    fun postSticky(id: Int, bundle: Bundle) {
        // Stored before dispatch so subscribers added later also receive it.
        stickyBundles[id] = bundle
        dispatch(id, bundle)
    }

    @Synchronized
    fun removeObserver(id: Int, observer: Observer) {
        this.observers[id]?.remove(observer)
        // Flag also blocks any dispatch still pending on this instance.
        observer.markRemoved()
    }

}
