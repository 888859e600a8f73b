// Stand-in for NoviceGuide / GuideView (com.binioter:guideview), which is not served here.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Describes a guide: the view to highlight, the mask, the components and the listener. */
public class GuideBuilder {

    /** Called when the guide is shown and when it is dismissed. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    final Configuration configuration = new Configuration();
    private final List<Component> components = new ArrayList<>();
    private OnVisibilityChangedListener onVisibilityChangedListener;
    private boolean built;

    public GuideBuilder() {
    }

    /** Mask transparency, 0 (clear) to 255 (opaque). */
    public GuideBuilder setAlpha(int alpha) {
        checkNotBuilt();
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("Illegal alpha value, should be between [0-255]");
        }
        configuration.alpha = alpha;
        return this;
    }

    /** The view highlighted through a hole in the mask. */
    public GuideBuilder setTargetView(View targetView) {
        checkNotBuilt();
        configuration.targetView = targetView;
        return this;
    }

    /** Corner radius, in pixels, of the hole around the target. */
    public GuideBuilder setHighTargetCorner(int corner) {
        checkNotBuilt();
        configuration.corner = Math.max(corner, 0);
        return this;
    }

    /** Space, in pixels, left around the target on every side. */
    public GuideBuilder setHighTargetPadding(int padding) {
        checkNotBuilt();
        configuration.padding = Math.max(padding, 0);
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        checkNotBuilt();
        configuration.paddingLeft = Math.max(padding, 0);
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        checkNotBuilt();
        configuration.paddingTop = Math.max(padding, 0);
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        checkNotBuilt();
        configuration.paddingRight = Math.max(padding, 0);
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        checkNotBuilt();
        configuration.paddingBottom = Math.max(padding, 0);
        return this;
    }

    /** Whether a tap on the mask dismisses the guide (default true). */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        checkNotBuilt();
        configuration.autoDismiss = autoDismiss;
        return this;
    }

    /** Whether touches on the mask go through to the screen below (default false). */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        checkNotBuilt();
        configuration.outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        checkNotBuilt();
        onVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        checkNotBuilt();
        components.add(component);
        return this;
    }

    /** Builds the guide; the builder cannot be changed afterwards. */
    public Guide createGuide() {
        built = true;
        Guide guide = new Guide();
        guide.setComponents(components.toArray(new Component[0]));
        guide.setConfiguration(configuration);
        guide.setCallback(onVisibilityChangedListener);
        return guide;
    }

    private void checkNotBuilt() {
        if (built) {
            throw new RuntimeException("Already created, rebuild a new one.");
        }
    }

    /** The settings of one guide. */
    static final class Configuration {
        View targetView;
        int alpha = 255;
        int corner;
        int padding;
        int paddingLeft;
        int paddingTop;
        int paddingRight;
        int paddingBottom;
        boolean autoDismiss = true;
        boolean outsideTouchable;
    }
}
