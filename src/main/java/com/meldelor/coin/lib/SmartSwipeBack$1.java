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
                .setRelativeMoveFactor(0.5f)
                .setScrimColor(0)
                .setShadowColor(Integer.MIN_VALUE)
                .setShadowSize(swipeEdge)
                .setEdgeSize(0)
                .enableDirection(SwipeConsumer.DIRECTION_LEFT)
                .addListener(new SimpleSwipeListener() {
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
