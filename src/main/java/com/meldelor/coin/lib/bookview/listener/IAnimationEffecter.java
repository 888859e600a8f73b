/*
 * Connects the page-turn view to its animation. PuppetView calls onSizeChanged, onTouchEvent,
 * computeScroll and draw from the matching View callbacks, and on detach calls
 * cancelScrollRunnable and then onAnimationStop.
 */
package com.meldelor.coin.lib.bookview.listener;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * A page-turn effect driven by its host view: the host forwards its size, touches, scroll frames
 * and drawing to it.
 */
public interface IAnimationEffecter {
    void onSizeChanged(int w, int h);

    void onTouchEvent(MotionEvent event);

    void draw(Canvas canvas);

    /**
     * Advances a running release animation by one frame; called from the host's computeScroll.
     */
    void computeScroll();

    /**
     * True while the page is being dragged or animated.
     */
    boolean isAnimating();

    /**
     * Drops the pending end-of-animation callback.
     */
    void cancelScrollRunnable();

    void onAnimationStop();
}
