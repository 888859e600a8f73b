package com.meldelor.coin.lib.base.drag;

import android.animation.Animator;

/**
 * Listener for the restore animation that moves the view back after a drag that did not close.
 */
class DragCloseHelper$2 implements Animator.AnimatorListener {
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
        // Resets only if this animation set the flag on start, so a second end callback does
        // nothing.
        if (DragCloseHelper.isAnimating(this.helper)) {
            // mutate() keeps the alpha change off a drawable state shared with other views; 255 is
            // fully opaque, undoing fading during the drag.
            DragCloseHelper.getBackgroundView(this.helper).getBackground().mutate().setAlpha(255);
            // Offsets go to zero so the next drag measures from the rest position.
            DragCloseHelper.setDragOffsetX(this.helper, 0.0f);
            DragCloseHelper.setDragOffsetY(this.helper, 0.0f);
            DragCloseHelper.setAnimating(this.helper, false);
            if (DragCloseHelper.getCloseListener(this.helper) != null) {
                DragCloseHelper.getCloseListener(this.helper).onRestored();
            }
        }
    }
}
