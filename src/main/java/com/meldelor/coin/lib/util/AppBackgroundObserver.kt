/*
 * Maps the ON_START and ON_STOP events of whatever lifecycle it observes onto the shared
 * AppBackgroundUtil state, and logs each change.
 */
package com.meldelor.coin.lib.util

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AppBackgroundObserver(private val callback: ((Long) -> Unit)? = null) :
        LifecycleEventObserver {
    private fun onAppForeground() {
        Log.d("AppBackgroundObserver", "onAppForeground")
        // The flag is stored before observers are notified, so an observer that calls isBackground
        // inside onChange already sees the new value.
        AppBackgroundUtil.setBackground(false)
        AppBackgroundUtil.notifyObservers(false)
    }

    private fun onAppBackground() {
        Log.d("AppBackgroundObserver", "onAppBackground")
        AppBackgroundUtil.setBackground(true)
        AppBackgroundUtil.notifyObservers(true)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onAppForeground()
            Lifecycle.Event.ON_STOP -> onAppBackground()
            else -> {}
        }
    }
}
