// Stand-in for NoviceGuide / GuideView (com.binioter:guideview), which is not served here.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A guide over an Activity: a translucent mask with a hole around the target view and the
 * components laid out next to it.
 */
public class Guide {

    private GuideBuilder.Configuration configuration;
    private Component[] components;
    private GuideBuilder.OnVisibilityChangedListener listener;
    private MaskView maskView;

    Guide() {
    }

    void setConfiguration(GuideBuilder.Configuration configuration) {
        this.configuration = configuration;
    }

    void setComponents(Component[] components) {
        this.components = components;
    }

    void setCallback(GuideBuilder.OnVisibilityChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the guide over the activity's window. */
    public void show(Activity activity) {
        if (activity == null || maskView != null) {
            return;
        }
        // The mask goes straight onto the decor view with no enter animation, and dismiss removes
        // it at once. In the guideview library, GuideBuilder can set enter and exit animations,
        // and show and dismiss play them.
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        maskView = onCreateView(activity, content);
        content.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShown();
        }
    }

    /** Removes the guide from the screen. */
    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private MaskView onCreateView(Activity activity, ViewGroup overlay) {
        MaskView mask = new MaskView(activity);
        mask.setFullingAlpha(configuration.alpha);
        mask.setCorner(configuration.corner);
        mask.setOverlayTouchable(configuration.outsideTouchable);

        View target = configuration.targetView;
        if (target != null) {
            int[] targetLoc = new int[2];
            int[] overlayLoc = new int[2];
            target.getLocationInWindow(targetLoc);
            overlay.getLocationInWindow(overlayLoc);
            int left = targetLoc[0] - overlayLoc[0];
            int top = targetLoc[1] - overlayLoc[1];
            Rect rect = new Rect(left, top, left + target.getWidth(), top + target.getHeight());
            int pad = configuration.padding;
            rect.left -= pad != 0 ? pad : configuration.paddingLeft;
            rect.top -= pad != 0 ? pad : configuration.paddingTop;
            rect.right += pad != 0 ? pad : configuration.paddingRight;
            rect.bottom += pad != 0 ? pad : configuration.paddingBottom;
            mask.setTargetRect(rect);
        }

        if (configuration.autoDismiss) {
            mask.setOnClickListener(v -> dismiss());
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : components) {
            View view = component.getView(inflater);
            MaskView.LayoutParams lp = new MaskView.LayoutParams(view.getLayoutParams());
            lp.offsetX = component.getXOffset();
            lp.offsetY = component.getYOffset();
            lp.targetAnchor = component.getAnchor();
            lp.targetParentPosition = component.getFitPosition();
            mask.addView(view, lp);
        }
        return mask;
    }
}
