/*
 * Holds one content view and shares each gesture with its consumers. Interception and touch
 * handling pick a single consumer and feed it the rest of the gesture. computeScroll keeps settle
 * animations running, and dispatchDraw lets the consumers paint over the content.
 */
package com.meldelor.coin.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the wrapped content view and hands touch events to its swipe consumers. The first consumer
 * that takes over a gesture receives the rest of it.
 */
public class SmartSwipeWrapper extends FrameLayout {
    private View contentView;
    private final List<SwipeConsumer> consumers = new ArrayList<>();
    /**
     * Set when a consumer takes a gesture and cleared on ACTION_UP or ACTION_CANCEL, so the next
     * gesture is offered to all consumers again.
     */
    private SwipeConsumer capturedConsumer;

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        if (this.contentView != null) {
            removeView(this.contentView);
        }
        this.contentView = contentView;
        if (contentView != null) {
            addView(contentView);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        if (consumer != null && !consumers.contains(consumer)) {
            consumers.add(consumer);
            // A consumer that was already added is neither added nor attached a second time.
            consumer.onAttachToWrapper(this);
        }
        return consumer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Consumers are asked in the order they were added, so an earlier one wins a gesture that
        // both could take.
        for (SwipeConsumer consumer : consumers) {
            if (consumer.onInterceptTouchEvent(ev)) {
                capturedConsumer = consumer;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (capturedConsumer != null) {
            capturedConsumer.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                capturedConsumer = null;
            }
            return true;
        }
        int actionMasked = event.getActionMasked();
        // With no captured consumer, moves that reach this point are offered to the consumers
        // again. ACTION_DOWN is left out because onInterceptTouchEvent has already passed it to
        // them.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            for (SwipeConsumer consumer : consumers) {
                if (consumer.onInterceptTouchEvent(event)) {
                    capturedConsumer = consumer;
                    return true;
                }
            }
        }
        boolean handled = super.onTouchEvent(event);
        // Claiming ACTION_DOWN while consumers exist keeps the rest of the gesture coming here, so
        // a swipe can still start where no child takes the touch.
        return handled || (actionMasked == MotionEvent.ACTION_DOWN && !consumers.isEmpty());
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        for (SwipeConsumer consumer : consumers) {
            if (consumer.continueSettling()) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (SwipeConsumer consumer : consumers) {
            consumer.onDraw(canvas);
        }
    }
}
