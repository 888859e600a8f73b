/*
 * Supplies an empty body for every SwipeListener callback, so a subclass can override just the
 * events it needs and inherit no-ops for the rest.
 */
package com.meldelor.coin.lib.listener;

import com.meldelor.coin.lib.SmartSwipeWrapper;
import com.meldelor.coin.lib.SwipeConsumer;

/**
 * Not abstract, so it can also be created directly as a listener that ignores every event.
 */
public class SimpleSwipeListener implements SwipeListener
{
    @Override
    public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer consumer) {}

    @Override
    public void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int currentState) {}

    @Override
    public void onSwipeReleased(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int currentState, boolean declaredState, float velocityPixelsPerSecond) {}

    @Override
    public void onSwipeTransition(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int lastState, int currentState, float progress) {}

    @Override
    public void onSwipeSettled(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int currentState) {}

    @Override
    public void onSwipeInterrupted(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int currentState) {}

    /**
     * Ignores the offsets and progress; a subclass that tracks the swipe position overrides this
     * method.
     */
    @Override
    public void onSwipeScroll(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int currentState, float scrollOffsetX, float scrollOffsetY, float progress) {}
}
