/*
 * Puts a SmartSwipeWrapper between the activity's decor view and its content, so the wrapper sees
 * touches first and can move the content.
 */
package com.meldelor.coin.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Entry point of the swipe library: wraps an activity's window content in a SmartSwipeWrapper, to
 * which swipe consumers are added.
 */
public class SmartSwipe {

    /**
     * Wraps the first child of the activity's decor view. Calling it again for the same activity
     * returns the wrapper made the first time.
     */
    public static SmartSwipeWrapper wrap(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View child = decorView.getChildAt(0);
        if (child instanceof SmartSwipeWrapper) {
            return (SmartSwipeWrapper) child;
        }
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(activity);
        if (child != null) {
            // The child leaves the decor view before it joins the wrapper, because a view can have
            // only one parent.
            decorView.removeView(child);
            wrapper.setContentView(child);
        }
        // Index 0 puts the wrapper where the content was, below any other decor children, and it
        // fills the window.
        decorView.addView(wrapper, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return wrapper;
    }

    /**
     * Limits value to [min, max]; for example clamp(1.5f, 0f, 1f) is 1f.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
