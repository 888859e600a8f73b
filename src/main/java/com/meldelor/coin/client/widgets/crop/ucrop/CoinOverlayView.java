package com.meldelor.coin.client.widgets.crop.ucrop;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.view.OverlayView;

/**
 * The crop frame of {@link CoinUCropView}: uCrop's overlay plus a crop rect that the screen places
 * (the default crop rect), a switch for dragging the frame and a square-only mode.
 */
public class CoinOverlayView extends OverlayView {

    private final RectF defaultCropRect = new RectF();
    private boolean enableDragOverlay = true;
    private boolean squareCrop;

    public CoinOverlayView(Context context) {
        super(context);
    }

    public CoinOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The crop rect last set by the screen (empty until one is set). */
    @NonNull
    public RectF getDefaultCropRect() {
        return defaultCropRect;
    }

    /**
     * Moves the crop frame to rect at once (made square around its centre in square mode) and
     * tells the change listener, i.e. the image view. An empty rect is only stored.
     */
    public void setDefaultCropRect(@NonNull RectF rect) {
        defaultCropRect.set(rect);
        if (squareCrop) {
            float half = Math.min(rect.width(), rect.height()) / 2f;
            defaultCropRect.set(rect.centerX() - half, rect.centerY() - half,
                    rect.centerX() + half, rect.centerY() + half);
        }
        if (!defaultCropRect.isEmpty()) {
            getCropViewRect().set(defaultCropRect);
            updateGridPoints();
            if (getOverlayViewChangeListener() != null) {
                getOverlayViewChangeListener().onCropRectUpdated(getCropViewRect());
            }
        }
    }

    public void setIsEnableDragOverlay(boolean enable) {
        this.enableDragOverlay = enable;
    }

    public void setIsSquareCrop(boolean square) {
        this.squareCrop = square;
        if (square) {
            setTargetAspectRatio(1f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging switched off the frame stays where the screen put it.
        if (!enableDragOverlay) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
