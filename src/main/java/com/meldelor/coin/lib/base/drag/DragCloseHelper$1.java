package com.meldelor.coin.lib.base.drag;

import android.animation.Animator;
import android.app.Activity;

import com.meldelor.coin.lib.base.R;

/**
 * Listener for the dismiss animation: once it ends, the screen is finished.
 */
class DragCloseHelper$1 implements Animator.AnimatorListener {

    DragCloseHelper helper;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // The close listener is told before finish so it can react while the activity still
        // exists.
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
