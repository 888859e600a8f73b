/*
 * Keeps the state of a drag-to-close gesture and reacts when its animations finish. Static
 * accessors expose the private fields to the nested listener classes, which hold a helper
 * reference and work through them. When the dismiss animation ends, the close listener hears
 * onDismissed(false) and the context, which must be an Activity, is finished with a fade
 * transition. When the restore animation ends, the background becomes fully opaque again, the drag
 * offsets return to zero and the listener hears onRestored.
 */
package com.meldelor.coin.lib.base.drag;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meldelor.coin.lib.base.R;

public class DragCloseHelper {
    /**
     * Its background drawable goes back to alpha 255 when a restore animation completes.
     */
    private View backgroundView;
    private float dragOffsetX;
    private float dragOffsetY;
    /**
     * Cast to Activity when the dismiss animation ends, so any other Context type throws
     * ClassCastException there.
     */
    private Context context;
    private View clickView;
    /**
     * Set true when a restore animation starts and cleared by its end handler, which only resets
     * state while this is true, so an end without a matching start changes nothing.
     */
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
    private final class LongClickRunnable implements Runnable {
        @Override
        public void run() {
            // The long-click callback runs only if the flag is still set at this moment and a
            // listener exists; viewCapture is passed as true.
            if (longClicked && longClickListener != null) {
                longClickListener.onLongClick(clickView, true);
                longPressHandled = true;
            }
        }
    }
    public interface DragCloseListener {
        void onDismissed(boolean flag);

        void onRestored();
    }

    static class DismissAnimatorListener implements Animator.AnimatorListener {

        /**
         * Dereferenced on animation end without a null check, so it must be assigned before the
         * animator finishes.
         */
        DragCloseHelper helper;

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationEnd(Animator animation) {
            if (DragCloseHelper.getCloseListener(this.helper) != null) {
                DragCloseHelper.getCloseListener(this.helper).onDismissed(false);
            }
            ((Activity) DragCloseHelper.getContext(this.helper)).finish();
            ((Activity) DragCloseHelper.getContext(this.helper)).overridePendingTransition(R.anim.base_fade_in_300ms, R.anim.base_fade_out_300ms);
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationStart(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationRepeat(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationCancel(Animator animator) {
        }
    }

    static class RestoreAnimatorListener implements Animator.AnimatorListener {
        DragCloseHelper helper;

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationStart(Animator animation) {
            DragCloseHelper.setAnimating(this.helper, true);
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationCancel(Animator animation) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationRepeat(Animator animation) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationEnd(Animator animator) {
            if (DragCloseHelper.isAnimating(this.helper)) {
                // mutate() gives this view its own drawable state, so the alpha reset does not
                // alter other views that share that background.
                DragCloseHelper.getBackgroundView(this.helper).getBackground().mutate().setAlpha(255);
                DragCloseHelper.setDragOffsetX(this.helper, 0.0f);
                DragCloseHelper.setDragOffsetY(this.helper, 0.0f);
                DragCloseHelper.setAnimating(this.helper, false);
                if (DragCloseHelper.getCloseListener(this.helper) != null) {
                    DragCloseHelper.getCloseListener(this.helper).onRestored();
                }
            }
        }
    }

}
