/*
 * Closes the given activity when a swipe-back gesture changes state, first telling the activity
 * through OnSwipeBackListener if it implements that interface. activity must be assigned before
 * the first callback, or reading the lateinit property throws.
 */
package com.meldelor.coin.client.init

import android.app.Activity

import com.meldelor.coin.client.R
import com.meldelor.coin.lib.OnSwipeBackListener
import com.meldelor.coin.lib.SmartSwipeWrapper
import com.meldelor.coin.lib.SwipeConsumer
import com.meldelor.coin.lib.listener.SimpleSwipeListener

class SlidingBackSwipeListener : SimpleSwipeListener() {
    lateinit var activity: Activity

    override fun onSwipeStateChanged(
        wrapper: SmartSwipeWrapper,
        consumer: SwipeConsumer,
        oldState: Int
    ) {
        // oldState and the new state are not checked, so every state change reported to this
        // listener finishes the activity.
        if (activity is OnSwipeBackListener) {
            (activity as OnSwipeBackListener).onSwipeBack()
        }
        activity.finish()
        // Called right after finish so that the closing activity and the one underneath both use
        // anim_none instead of the default transition.
        activity.overridePendingTransition(R.anim.anim_none, R.anim.anim_none)
    }
}
