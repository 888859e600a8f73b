/*
 * Swipe-to-refresh container that keeps out of sideways gestures. Once a move travels farther
 * horizontally than vertically and past the touch slop, it stops intercepting for the rest of that
 * gesture, so a horizontally scrolling child keeps the events. Every other case falls through to
 * SwipeRefreshLayout's normal interception.
 */
package com.meldelor.coin.lib.widgets.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ScrollSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The system touch slop in pixels, the minimum horizontal travel before a gesture counts as
     * sideways.
     */
    private int touchSlop;
    private boolean isHorizontalScroll;
    private float downRawY;
    private float downRawX;

    public ScrollSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        initTouchSlop(context);
    }

    public ScrollSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the distances do not depend on where this view sits.
                downRawY = ev.getRawY();
                downRawX = ev.getRawX();
                isHorizontalScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is marked horizontal, every later move returns false at once
                // without reaching the parent class.
                if (isHorizontalScroll) return false;
                float diffX = Math.abs(ev.getRawX() - downRawX);
                float diffY = Math.abs(ev.getRawY() - downRawY);
                // Example: with a slop of 24 px, a move of dx 30 and dy 10 marks the gesture
                // horizontal, while dx 20 and dy 5 is still under the slop and is passed on.
                if (diffX > touchSlop && diffX > diffY) {
                    isHorizontalScroll = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The flag is cleared on up and cancel as well as on down, so each new gesture
                // starts out eligible for refresh.
                isHorizontalScroll = false;
            case MotionEvent.ACTION_CANCEL:
                isHorizontalScroll = false;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
