/*
 * Draws and moves the parts of an activity swipe-back as the SwipeConsumer base reports the drag.
 * onAttachToWrapper creates a ScrimView that is never added to a layout. onDraw lays that view out
 * and paints it by hand over the strip the page has uncovered. onSwipeOffsetChanged shifts the
 * previous activity's root content toward its resting place. offsetX, progress and wrapper come
 * from the base class; a positive offsetX means the page moved right, a negative one that it moved
 * left.
 */
package com.meldelor.coin.lib.consumer;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.meldelor.coin.lib.SmartSwipeWrapper;

import com.meldelor.coin.lib.OnInterceptSwipeBack;
import com.meldelor.coin.lib.SmartSwipeBack;
import com.meldelor.coin.lib.SwipeConsumer;
import com.meldelor.coin.lib.internal.ScrimView;

/**
 * Swipe back for an activity: the page follows the finger, the area it uncovers gets the scrim
 * colour and an edge shadow, and the previous activity's content moves along by
 * relativeMoveFactor. Listeners decide what an opened swipe does (normally finish the activity).
 * An activity that implements OnInterceptSwipeBack and answers true cannot be swiped.
 */
public class ActivitySlidingBackConsumer extends SwipeConsumer {
    private final Activity activity;
    private ScrimView scrimView;
    private float relativeMoveFactor = 0.5f;
    private int scrimColor;
    private int shadowColor = Integer.MIN_VALUE;
    private int shadowSize;

    public ActivitySlidingBackConsumer(Activity activity) {
        this.activity = activity;
    }

    /**
     * How far the previous activity moves relative to this one: 0 keeps it still, 1 moves it
     * with the page.
     */
    public ActivitySlidingBackConsumer setRelativeMoveFactor(float factor) {
        this.relativeMoveFactor = factor;
        return this;
    }

    public ActivitySlidingBackConsumer setScrimColor(int scrimColor) {
        this.scrimColor = scrimColor;
        // Before attachment only the field is stored, and onAttachToWrapper applies it later.
        // After attachment the existing scrim view is updated at once.
        if (scrimView != null) scrimView.setScrimColor(scrimColor);
        return this;
    }

    public ActivitySlidingBackConsumer setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    /**
     * Width of the shadow at the page edge in px; 0 draws none.
     */
    public ActivitySlidingBackConsumer setShadowSize(int shadowSize) {
        this.shadowSize = shadowSize;
        return this;
    }

    @Override
    public void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        super.onAttachToWrapper(wrapper);
        // Each attach creates a fresh ScrimView and reapplies the stored scrimColor to it.
        scrimView = new ScrimView(activity);
        scrimView.setScrimColor(scrimColor);
    }

    @Override
    protected boolean canStartSwipe() {
        // A null or finishing activity refuses the swipe.
        if (activity == null || activity.isFinishing()) return false;
        return !(activity instanceof OnInterceptSwipeBack && ((OnInterceptSwipeBack) activity).isDisallowIntercept());
    }

    @Override
    protected void onSwipeOffsetChanged(int offsetX, float progress) {
        View previousContent = previousContent();
        if (previousContent != null) {
            int width = wrapper.getWidth();
            // With width 1000 and factor 0.5, offsetX 400 gives (400 - 1000) * 0.5 = -300, so the
            // previous content starts half a width to the left and reaches 0 as offsetX reaches
            // the width. offsetX -400 gives +300 from the right. At offset 0 or full progress the
            // content is put back at 0.
            float translation = offsetX == 0 || progress >= 1f ? 0
                    : (offsetX > 0 ? offsetX - width : offsetX + width) * relativeMoveFactor;
            previousContent.setTranslationX(translation);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scrimView == null || offsetX == 0) return;
        int width = wrapper.getWidth();
        int height = wrapper.getHeight();
        // The strip is the uncovered area. With width 1000, offsetX 300 gives left 0 and right
        // 300, and offsetX -300 gives left 700 and right 1000.
        int left = offsetX > 0 ? 0 : width + offsetX;
        int right = offsetX > 0 ? offsetX : width;
        // The shadow lies along the page edge: at the right end of the scrim for a swipe from the
        // left edge, at its left end for a swipe from the right edge.
        int shadowDirection = offsetX > 0 ? DIRECTION_RIGHT : DIRECTION_LEFT;
        if (shadowSize > 0) {
            scrimView.configureShadow(DIRECTION_LEFT, shadowColor, shadowDirection, shadowSize, shadowSize, height);
        }
        // The view is laid out at the origin with only the strip's size, and the canvas is shifted
        // to left, so ScrimView draws in its own coordinates. save and restore undo the shift.
        scrimView.layout(0, 0, right - left, height);
        // Receives the complement of progress; for example, progress 0.25 gives 0.75.
        scrimView.setProgress(1f - progress);
        canvas.save();
        canvas.translate(left, 0);
        scrimView.draw(canvas);
        canvas.restore();
    }

    private View previousContent() {
        // Returns null when there is no previous activity, when it has no window, or when its
        // decor view has no children. Otherwise the decor view's first child is the view that gets
        // moved.
        Activity previous = SmartSwipeBack.getPreviousActivity(activity);
        if (previous == null || previous.getWindow() == null) return null;
        ViewGroup decorView = (ViewGroup) previous.getWindow().getDecorView();
        return decorView.getChildCount() > 0 ? decorView.getChildAt(0) : null;
    }
}
