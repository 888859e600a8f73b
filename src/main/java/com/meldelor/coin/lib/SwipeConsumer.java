/*
 * Turns horizontal drags on the wrapper's content into an offset and a progress from 0 to 1. It
 * uses a ViewDragHelper that is created when the consumer is attached to a wrapper. The wrapper
 * forwards intercept and touch events here, and tryCaptureView picks a direction from where the
 * touch went down. The clamp then keeps the content on that side. On release a settle animation
 * starts, and the wrapper's computeScroll drives it until the drag helper goes idle. Subclasses
 * react through onSwipeOffsetChanged, and listeners follow the same steps through SwipeListener.
 */
package com.meldelor.coin.lib;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.meldelor.coin.lib.listener.SwipeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Drags the wrapper's content view sideways. Only the horizontal directions are handled: LEFT
 * means a swipe that starts at the left edge and moves right, RIGHT the mirror of it. A release
 * past half the width (or a fast fling that way) opens the consumer, otherwise it slides back.
 * <p>
 * The state is STATE_CLOSED or STATE_OPENED; onSwipeStateChanged is reported only when a settled
 * swipe ends in the other state.
 */
public abstract class SwipeConsumer {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPENED = 1;

    protected SmartSwipeWrapper wrapper;
    protected ViewDragHelper dragHelper;
    protected final List<SwipeListener> listeners = new ArrayList<>();
    /**
     * A bit mask: enabling LEFT and then RIGHT gives 3, and each direction is tested with &.
     */
    protected int enabledDirections = DIRECTION_NONE;
    /** Width of the edge strip where a swipe may start, in px; 0 lets it start anywhere. */
    protected int edgeSize;
    protected int currentState = STATE_CLOSED;
    /** Direction of the swipe in progress. */
    protected int direction = DIRECTION_NONE;
    /**
     * Content offset in px: from 0 to the width for LEFT swipes, and from minus the width to 0 for
     * RIGHT swipes.
     */
    protected int offsetX;
    protected float progress;
    /**
     * Down position and latest x of the gesture, read by tryCaptureView to choose a direction.
     */
    private float downX;
    private float lastX;

    public SwipeConsumer enableDirection(int direction) {
        enabledDirections |= direction;
        return this;
    }

    public SwipeConsumer setEdgeSize(int edgeSize) {
        this.edgeSize = edgeSize;
        return this;
    }

    public SwipeConsumer addListener(SwipeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public int getCurrentState() {
        return currentState;
    }

    public float getProgress() {
        return progress;
    }

    public void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        this.wrapper = wrapper;
        // Until this runs, dragHelper is null and the touch methods below do nothing.
        this.dragHelper = ViewDragHelper.create(wrapper, new DragCallback());
    }

    /**
     * Whether a new swipe may start now; subclasses add their own conditions.
     */
    protected boolean canStartSwipe() {
        return true;
    }

    /**
     * Called after the content moved to offsetX (px); progress is |offsetX| / width.
     */
    protected abstract void onSwipeOffsetChanged(int offsetX, float progress);

    /**
     * Draws over the wrapper after its children; nothing by default.
     */
    protected void onDraw(Canvas canvas) {
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragHelper == null || enabledDirections == DIRECTION_NONE) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        lastX = ev.getX();
        // Returns true once the drag helper has captured the content, which makes the wrapper send
        // it the rest of the gesture.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    public void onTouchEvent(MotionEvent ev) {
        lastX = ev.getX();
        if (dragHelper != null) {
            dragHelper.processTouchEvent(ev);
        }
    }

    boolean continueSettling() {
        return dragHelper != null && dragHelper.continueSettling(true);
    }

    private int width() {
        return wrapper == null ? 0 : wrapper.getWidth();
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (child != wrapper.getContentView() || !canStartSwipe()) return false;
            int w = width();
            // Worked case with width 1080 and edgeSize 50: LEFT needs downX of at most 50, and
            // RIGHT needs downX of at least 1030.
            boolean rightAllowed = (enabledDirections & DIRECTION_RIGHT) != 0 && (edgeSize <= 0 || downX >= w - edgeSize);
            // When the touch point allows both directions, as it does with edgeSize 0, a gesture
            // already moving left picks RIGHT. For example, a touch down at 300 with the last x at
            // 280 skips this branch and falls through to the RIGHT test.
            if ((enabledDirections & DIRECTION_LEFT) != 0 && (edgeSize <= 0 || downX <= edgeSize)
                    && !(rightAllowed && lastX < downX)) {
                direction = DIRECTION_LEFT;
                return true;
            }
            if ((enabledDirections & DIRECTION_RIGHT) != 0 && (edgeSize <= 0 || downX >= w - edgeSize)) {
                direction = DIRECTION_RIGHT;
                return true;
            }
            return false;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // With a range of 0 the drag helper would not treat horizontal moves as a drag.
            return width();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int w = width();
            if (dragHelper.getCapturedView() == null) {
                // Before capture the drag helper asks whether the move could drag at all; allow
                // every enabled side, since direction still holds the previous swipe's value.
                int min = (enabledDirections & DIRECTION_RIGHT) != 0 ? -w : 0;
                int max = (enabledDirections & DIRECTION_LEFT) != 0 ? w : 0;
                return Math.max(min, Math.min(left, max));
            }
            if (direction == DIRECTION_LEFT) {
                // Clamping to one side keeps a LEFT swipe from crossing to negative offsets; the
                // RIGHT case below is the mirror of it.
                return Math.max(0, Math.min(left, w));
            }
            if (direction == DIRECTION_RIGHT) {
                return Math.max(-w, Math.min(left, 0));
            }
            return 0;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            for (SwipeListener listener : listeners) {
                listener.onSwipeStart(wrapper, SwipeConsumer.this);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int w = width();
            offsetX = left;
            // For width 1000 and left -250, progress is 0.25; a zero width gives 0 instead of
            // dividing by zero.
            progress = w == 0 ? 0 : SmartSwipe.clamp(Math.abs(left) / (float) w, 0f, 1f);
            onSwipeOffsetChanged(left, progress);
            for (SwipeListener listener : listeners) {
                listener.onSwipeScroll(wrapper, SwipeConsumer.this, currentState, left, 0, progress);
            }
            wrapper.invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int w = width();
            // The fling threshold of 1000 dp per second, converted to px: at density 3 it is 3000
            // px/s.
            float minFlingVelocity = 1000f * wrapper.getResources().getDisplayMetrics().density;
            boolean open;
            if (direction == DIRECTION_LEFT) {
                // A fast fling right opens, a fast fling left closes, and anything slower is
                // decided by progress. With a 3000 px/s threshold, progress 0.6 and xvel -500, the
                // consumer opens.
                open = xvel > minFlingVelocity || (xvel > -minFlingVelocity && progress > 0.5f);
            } else {
                open = xvel < -minFlingVelocity || (xvel < minFlingVelocity && progress > 0.5f);
            }
            for (SwipeListener listener : listeners) {
                // Listeners learn the decision before the settle animation starts.
                listener.onSwipeReleased(wrapper, SwipeConsumer.this, currentState, open, xvel);
            }
            int finalLeft = open ? (direction == DIRECTION_LEFT ? w : -w) : 0;
            // settleCapturedViewAt only starts the animation. The wrapper's computeScroll keeps it
            // moving through continueSettling, and the invalidate below requests the first frame.
            dragHelper.settleCapturedViewAt(finalLeft, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(wrapper);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state != ViewDragHelper.STATE_IDLE) return;
            // Only a full offset counts as opened; a settle that stops short of the width is
            // reported as closed.
            int newState = progress >= 1f ? STATE_OPENED : STATE_CLOSED;
            // onSwipeSettled fires after every settle, even when the state did not change.
            for (SwipeListener listener : listeners) {
                listener.onSwipeSettled(wrapper, SwipeConsumer.this, newState);
            }
            if (newState != currentState) {
                currentState = newState;
                for (SwipeListener listener : listeners) {
                    listener.onSwipeStateChanged(wrapper, SwipeConsumer.this, newState);
                }
            }
        }
    }
}
