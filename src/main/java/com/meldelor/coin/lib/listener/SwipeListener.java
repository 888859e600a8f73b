/*
 * Declares the swipe callbacks a listener receives; each passes the SmartSwipeWrapper and
 * SwipeConsumer involved, so one listener can serve several of them, and all but onSwipeStart also
 * pass an int state.
 */
package com.meldelor.coin.lib.listener;

import com.meldelor.coin.lib.SmartSwipeWrapper;
import com.meldelor.coin.lib.SwipeConsumer;

/**
 * None of the seven methods has a default body, so implementers must define all of them or extend
 * SimpleSwipeListener.
 */
public interface SwipeListener
{

    void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer consumer);

    void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int currentState);

    void onSwipeReleased(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int currentState, boolean declaredState, float velocityPixelsPerSecondAxis);

    void onSwipeTransition(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int lastState, int currentState, float velocityPixelsPerSecond);

    void onSwipeSettled(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int currentState);

    void onSwipeInterrupted(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int currentState);

    void onSwipeScroll(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int currentState, float scrollOffsetX, float scrollOffsetY, float progress);
}
