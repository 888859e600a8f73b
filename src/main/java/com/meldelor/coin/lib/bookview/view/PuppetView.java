/*
 * Holds three page snapshots and hands all turn rendering and touch handling to a
 * SimulationAnimationEffecter, which is created with this view. Size changes, touches, scroll
 * frames and draws are forwarded to the effecter. The public turn and event methods relay to the
 * listener, and the two turn methods first rotate the three bitmap fields. AnimHelper holds the
 * gradient strips for the curl shadows, one instance per view.
 */
package com.meldelor.coin.lib.bookview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelor.coin.lib.bookview.anim.SimulationAnimationEffecter;
import com.meldelor.coin.lib.bookview.listener.IAnimationEffecter;

/**
 * Draws a page-curl turn over snapshots of the previous, current and next page. The owner supplies
 * the bitmaps with setBitmaps and learns about turns through OnPageTurnListener; a committed turn
 * also shifts the bitmaps, so the next turn works on the new neighbours once the owner refreshes
 * the missing one.
 */
public class PuppetView extends View {

    /**
     * Turn events; direction is 1 for the next page and 2 for the previous page.
     */
    public interface OnPageTurnListener {
        void onTurnStart(int direction);

        void onTurnToNextPage();

        void onTurnToPreviousPage();

        void onTurnAnimationEnd();

        void onCenterClick();
    }

    /**
     * Created once in the constructor with this view and never replaced, so each PuppetView has
     * its own effect state.
     */
    private final IAnimationEffecter effecter;
    /**
     * Built together with the view; its drawables are final and reused for every turn.
     */
    private final AnimHelper animHelper = new AnimHelper();
    private Bitmap previousBitmap;
    private Bitmap currentBitmap;
    private Bitmap nextBitmap;
    private int backgroundColor = Color.WHITE;
    private OnPageTurnListener pageTurnListener;

    public PuppetView(@NonNull Context context) {
        this(context, null);
    }

    public PuppetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuppetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        effecter = new SimulationAnimationEffecter(this);
    }

    /**
     * Any of the bitmaps may be null: without a previous (or next) page that turn does not start.
     */
    public void setBitmaps(@Nullable Bitmap previous, @Nullable Bitmap current, @Nullable Bitmap next) {
        // The three snapshots are replaced together, and invalidate schedules a redraw. A null
        // current leaves only what the effecter draws.
        this.previousBitmap = previous;
        this.currentBitmap = current;
        this.nextBitmap = next;
        invalidate();
    }

    public void setOnPageTurnListener(@Nullable OnPageTurnListener listener) {
        this.pageTurnListener = listener;
    }

    /**
     * Colour laid under the curled back of the page.
     */
    public void setPageBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Bitmap getPreviousBitmap() {
        return previousBitmap;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    public AnimHelper getAnimHelper() {
        return animHelper;
    }

    /**
     * Commits a forward turn by rotating the snapshots: previous A, current B, next C become B, C,
     * null. The listener runs after the shift, so inside onTurnToNextPage the getters already
     * return the new arrangement, and the listener can supply the new next page there.
     */
    public void turnToNextPage() {
        previousBitmap = currentBitmap;
        currentBitmap = nextBitmap;
        nextBitmap = null;
        if (pageTurnListener != null) pageTurnListener.onTurnToNextPage();
    }

    /**
     * Mirror of turnToNextPage: A, B, C become null, A, B before onTurnToPreviousPage runs.
     */
    public void turnToPreviousPage() {
        nextBitmap = currentBitmap;
        currentBitmap = previousBitmap;
        previousBitmap = null;
        if (pageTurnListener != null) pageTurnListener.onTurnToPreviousPage();
    }

    /**
     * This and the forwarders below do nothing while no listener is set.
     */
    public void onTurnStart(int direction) {
        if (pageTurnListener != null) pageTurnListener.onTurnStart(direction);
    }

    public void onTurnAnimationEnd() {
        if (pageTurnListener != null) pageTurnListener.onTurnAnimationEnd();
    }

    public void onCenterClick() {
        if (pageTurnListener != null) pageTurnListener.onCenterClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        effecter.onSizeChanged(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, ACTION_DOWN included, makes this view receive the rest
        // of each gesture. super.onTouchEvent is never called, so View's own click and long-click
        // handling does not run.
        effecter.onTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // The framework calls computeScroll while drawing, so each redraw lets the effecter
        // advance its release animation by one frame.
        super.computeScroll();
        effecter.computeScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no turn in progress the current page is shown flat.
        if (!effecter.isAnimating() && currentBitmap != null) {
            // Drawn unscaled from the top-left corner, so a snapshot of a different size is not
            // stretched to fit the view.
            canvas.drawBitmap(currentBitmap, 0f, 0f, null);
        }
        // The effecter draws on every frame, after and on top of the flat page, whether or not a
        // turn is running.
        effecter.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending end callback is dropped before the animation is stopped. Both happen while
        // the view is still attached, before super runs.
        effecter.cancelScrollRunnable();
        effecter.onAnimationStop();
        super.onDetachedFromWindow();
    }

    /**
     * Gradient strips for the curl shadows. Each pair holds the strip for a turn from the bottom
     * corner and the mirrored one for a turn from the top corner; the dark end lies on the fold.
     */
    public static class AnimHelper {
        /**
         * Start and end colours for the strips. Each end colour is the start colour with zero
         * alpha, so every strip fades out.
         */
        private static final int[] FOLD_SHADOW = {0x80111111, 0x00111111};
        private static final int[] REVEALED_SHADOW = {0x60111111, 0x00111111};
        private static final int[] BACK_SHADOW = {0x40111111, 0x00111111};

        /**
         * Each strip is created once and its getter always returns that same instance, so bounds
         * or other state set on it persist until changed again. Each pair uses opposite
         * orientations, giving the mirrored strip for top-corner turns.
         */
        private final GradientDrawable shadowADrawable = strip(GradientDrawable.Orientation.LEFT_RIGHT, FOLD_SHADOW);
        private final GradientDrawable shadowATopDrawable = strip(GradientDrawable.Orientation.RIGHT_LEFT, FOLD_SHADOW);
        private final GradientDrawable shadowBDrawable = strip(GradientDrawable.Orientation.TOP_BOTTOM, FOLD_SHADOW);
        private final GradientDrawable shadowBTopDrawable = strip(GradientDrawable.Orientation.BOTTOM_TOP, FOLD_SHADOW);
        private final GradientDrawable shadowCDrawable = strip(GradientDrawable.Orientation.RIGHT_LEFT, REVEALED_SHADOW);
        private final GradientDrawable shadowCTopDrawable = strip(GradientDrawable.Orientation.LEFT_RIGHT, REVEALED_SHADOW);
        private final GradientDrawable shadowDDrawable = strip(GradientDrawable.Orientation.RIGHT_LEFT, BACK_SHADOW);
        private final GradientDrawable shadowDTopDrawable = strip(GradientDrawable.Orientation.LEFT_RIGHT, BACK_SHADOW);

        private static GradientDrawable strip(GradientDrawable.Orientation orientation, int[] colors) {
            GradientDrawable drawable = new GradientDrawable(orientation, colors);
            // The linear type is set explicitly. The orientation passed to the constructor decides
            // which edge gets the first colour.
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            return drawable;
        }

        public GradientDrawable getShadowADrawable() {
            return shadowADrawable;
        }

        public GradientDrawable getShadowATopDrawable() {
            return shadowATopDrawable;
        }

        public GradientDrawable getShadowBDrawable() {
            return shadowBDrawable;
        }

        public GradientDrawable getShadowBTopDrawable() {
            return shadowBTopDrawable;
        }

        public GradientDrawable getShadowCDrawable() {
            return shadowCDrawable;
        }

        public GradientDrawable getShadowCTopDrawable() {
            return shadowCTopDrawable;
        }

        public GradientDrawable getShadowDDrawable() {
            return shadowDDrawable;
        }

        public GradientDrawable getShadowDTopDrawable() {
            return shadowDTopDrawable;
        }
    }
}
