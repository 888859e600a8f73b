package com.meldelor.coin.lib.base.drag;

import android.content.Context;
import android.view.View;

/**
 * Tracks one drag-to-close gesture: current drag offsets, whether a restore animation is running,
 * and long-press state for the dragged view.
 */
public class DragCloseHelper {
    private View backgroundView;
    private float dragOffsetX;
    private float dragOffsetY;
    private Context context;
    private View clickView;
    private boolean animating;
    private ClickListener longClickListener;
    private boolean longClicked;
    private boolean longPressHandled;
    private DragCloseListener closeListener;

    // Accessors used by the animation listeners
    static View getClickView(DragCloseHelper helper) {
        return helper.clickView;
    }

    static ClickListener getLongClickListener(DragCloseHelper helper) {
        return helper.longClickListener;
    }

    static DragCloseListener getCloseListener(DragCloseHelper helper) {
        return helper.closeListener;
    }

    static boolean isLongClicked(DragCloseHelper helper) {
        return helper.longClicked;
    }

    static boolean isAnimating(DragCloseHelper helper) {
        return helper.animating;
    }

    static Context getContext(DragCloseHelper helper) {
        return helper.context;
    }

    static View getBackgroundView(DragCloseHelper helper) {
        return helper.backgroundView;
    }

    /**
     * Set true when the restore animation starts and cleared when it ends; the end handler checks
     * it before resetting state.
     */
    static void setAnimating(DragCloseHelper helper, boolean animating) {
        helper.animating = animating;
    }

    static void setLongPressHandled(DragCloseHelper helper, boolean longPressHandled) {
        helper.longPressHandled = longPressHandled;
    }

    static void setDragOffsetY(DragCloseHelper helper, float dragOffsetY) {
        helper.dragOffsetY = dragOffsetY;
    }

    static void setDragOffsetX(DragCloseHelper helper, float dragOffsetX) {
        helper.dragOffsetX = dragOffsetX;
    }

    public interface ClickListener {
        void onLongClick(View view, boolean viewCapture);
    }
    /**
     * Fires after a long-press delay; acts only if the press is still flagged as long-clicked and
     * a listener exists, then marks the press as handled so later touch handling can tell it was
     * consumed.
     */
    private final class LongClickRunnable implements Runnable {
        @Override
        public void run() {
            if (longClicked && longClickListener != null) {
                longClickListener.onLongClick(clickView, true);
                longPressHandled = true;
            }
        }
    }
    /**
     * onDismissed reports the view was dragged away and the screen is closing; onRestored reports
     * it snapped back.
     */
    public interface DragCloseListener {
        void onDismissed(boolean flag);

        void onRestored();
    }

}
