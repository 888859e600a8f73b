package com.meldelor.coin.lib;

import android.app.Activity;

import com.meldelor.coin.lib.consumer.ActivitySlidingBackConsumer;
import com.meldelor.coin.lib.listener.SimpleSwipeListener;

/**
 * swipeEdge stays 0 unless it is set before createConsumer is called.
 */
class SmartSwipeBack$1 implements SmartSwipeBack.SwipeBackConsumerFactory {
    int swipeEdge;

    @Override
    public SwipeConsumer createConsumer(final Activity host) {
        return new ActivitySlidingBackConsumer(host)
                .V0(0.5f)
                .Q0(0)
                .R0(Integer.MIN_VALUE)
                .S0(swipeEdge)
                .o0(0)
                .q(1)
                .a(new SimpleSwipeListener() {
                    @Override
                    public void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int state) {
                        // Every swipe state change finishes the host, whatever the state value.
                        if (host != null) {
                            host.finish();
                        }
                    }
                });
    }
}
