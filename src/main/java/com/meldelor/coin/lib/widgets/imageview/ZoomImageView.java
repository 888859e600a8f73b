/*
 * Shows a bitmap that can be dragged with one finger and pinch-scaled with two, kept inside the
 * view. setBitmap stores the bitmap and its original size, then calls resetImage, which computes
 * the scale limits and places the image at 80% of the fit-inside scale; onLayout repeats this when
 * the size changes. Touch handling updates the shared scale and offset fields and invalidates.
 * onDraw builds the matrix from those fields, clamps the offset, then reports centering and
 * position states to the listener. A listener must be set before setBitmap, because resetImage and
 * onDraw call it without a null check.
 */
package com.meldelor.coin.lib.widgets.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meldelor.coin.lib.logger.WPTLogger;

public class ZoomImageView extends View {

    /**
     * onDraw calls both notify methods on every frame. shouldTopAlign picks the vertical placement
     * used by resetImage and by shouldFitToWidth.
     */
    public interface ZoomImageListener {
        void onCenterChanged(boolean horizontalCenter, boolean verticalCenter);

        void onScaleStateChanged(boolean shouldTopAlign, boolean shouldCenterAlign);

        boolean shouldTopAlign();
    }

    private Matrix matrix;
    private Bitmap bitmap;
    private ZoomImageListener listener;

    private float viewWidth, viewHeight;
    private float primaryWidth, primaryHeight;
    private float scaledWidth, scaledHeight;
    private float midX, midY;

    private float downX = 0;
    private float downY = 0;
    /**
     * -1 means there is no previous move point. dragImage then uses the current point as the last
     * one, so the first move shifts the image by zero.
     */
    private float lastX = -1;
    private float lastY = -1;
    /**
     * Top-left corner of the scaled bitmap in view pixels, applied as the matrix translation after
     * scaling.
     */
    private float offsetX = 0;
    private float offsetY = 0;

    private float scale = 1;
    private float maxScale;
    private float minScale;

    private int pointerMode = 0; //（0拖移模式）（1缩放模式）
    private float lastSpacing = 0;

    private boolean hasBitmap = false;
    private boolean touchInside = false;

    private boolean zoomEnabled = true;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Distance between the first two pointers; callers reach it only when at least two pointers
     * are down.
     */
    private float getSpacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Scaling is applied before translation, so offsetX and offsetY are measured in view pixels at
     * any scale.
     */
    private void drawImage(Canvas canvas) {
        scaledWidth = primaryWidth * scale;
        scaledHeight = primaryHeight * scale;
        matrix.reset();

        matrix.postScale(scale, scale);

        constrainOffset();

        matrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * Compares floats exactly against the state resetImage produces, so it holds only until the
     * image is dragged or scaled away from that state.
     */
    private boolean shouldFitToWidth() {
        if (listener.shouldTopAlign()) {
            return scale == maxScale * 0.8f && offsetY == 0 && offsetX == (viewWidth - bitmap.getWidth() * scale) / 2;
        }
        return scale == maxScale * 0.8f && offsetY == (viewHeight - bitmap.getHeight() * scale) / 2 - 0.1f * viewWidth &&
                offsetX == (viewWidth - bitmap.getWidth() * scale) / 2;
    }

    /**
     * Records whether the first finger landed on the scaled bitmap; ACTION_MOVE drags only if it
     * did.
     */
    private void checkDownInImage() {
        touchInside = offsetX <= downX && downX <= offsetX + scaledWidth
                && offsetY <= downY && downY <= offsetY + scaledHeight;
    }

    /**
     * The touch counts as inside if either of the first two pointers lies within the scaled
     * bitmap.
     */
    private void checkPointerInImage(MotionEvent event) {
        if (offsetX <= event.getX(0) && event.getX(0) <= offsetX + scaledWidth &&
                offsetY <= event.getY(0) && event.getY(0) <= offsetY + scaledHeight) {
            touchInside = true;
        } else if (offsetX <= event.getX(1) && event.getX(1) <= offsetX + scaledWidth &&
                offsetY <= event.getY(1) && event.getY(1) <= offsetY + scaledHeight) {
            touchInside = true;
        } else {
            touchInside = false;
        }
    }

    // 图片是否水平居中
    private boolean isHorizontallyCentered() {
        return Math.abs((viewWidth - bitmap.getWidth() * scale) / 2 - offsetX) <= 3;
    }

    private boolean isAtInitialPosition() {
        return scale == minScale && offsetY == viewHeight * 0.1759f && offsetX == viewWidth * 0.7901f;
    }

    private boolean isScaleOutOfRange() {
        return scale > maxScale || scale < minScale;
    }

    // 图片是否垂直居中
    private boolean isVerticallyCentered() {
        return Math.abs((viewHeight - bitmap.getHeight() * scale) / 2 - offsetY) <= 3;
    }

    private void updateMidpoint(MotionEvent event) {
        midX = (event.getX(1) + event.getX(0)) / 2;
        midY = (event.getY(1) + event.getY(0)) / 2;
    }

    private void dragImage(MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        if (lastX == -1 || lastY == -1) {
            lastX = currentX;
            lastY = currentY;
        }
        float dx = currentX - lastX;
        float dy = currentY - lastY;
        offsetX += dx;
        offsetY += dy;
        lastX = currentX;
        lastY = currentY;
        invalidate();
    }

    /**
     * The left and top clamps run first, so an image wider than the view ends pinned to the right
     * edge. For example, scaledWidth 1200 in a 1000-wide view with offsetX -100 becomes 0, then
     * -200.
     */
    private void constrainOffset() {
        if (offsetX < 0) {
            offsetX = 0;
        }

        if (offsetY < 0) {
            offsetY = 0;
        }

        if (offsetX + scaledWidth > viewWidth) {
            offsetX = viewWidth - scaledWidth;
        }

        if (offsetY + scaledHeight > viewHeight) {
            offsetY = viewHeight - scaledHeight;
        }
    }

    private void clampScale() {
        if (scale < minScale) {
            scale = minScale;
        } else if (scale > maxScale) {
            scale = maxScale;
        }
        invalidate();
    }

    /**
     * maxScale is the largest scale that fits the whole bitmap inside the view. A 2000x1000 bitmap
     * in a 1000x800 view gives ratios 2 and 1.25, so maxScale is 0.5 and minScale about 0.068.
     */
    private void computeScaleLimits() {
        float xr = primaryWidth / viewWidth;
        float yr = primaryHeight / viewHeight;
        maxScale = 1 / Math.max(xr, yr);
        minScale = maxScale * 22 / 162f;

        WPTLogger.error("tag", "primaryW = " + primaryWidth + ", primaryH = " + primaryHeight + ", xScale = " + xr + ", yScale = " + yr + ", maxScale = " + maxScale + ", minScale = " + minScale);

        if (isScaleOutOfRange()) {
            clampScale();
        }
    }

    /**
     * The final placement is 80% of maxScale, centred horizontally. Vertically it sits either at
     * the top or centred and lifted by 10% of the view width. The example above gives scale 0.4,
     * an 800x400 image, offsetX 100 and offsetY 100.
     */
    private void resetImage() {
        if (bitmap != null) {
            computeScaleLimits();

            scale = maxScale;

            offsetX = (viewWidth - bitmap.getWidth() * scale) / 2;
            offsetY = (viewHeight - bitmap.getHeight() * scale) / 2;

            scale = maxScale * 0.8f;
            if (listener.shouldTopAlign()) {
                offsetY = 0;
            } else {
                offsetY = (viewHeight - bitmap.getHeight() * scale) / 2 - viewWidth * (0.1f);
            }
            offsetX = (viewWidth - bitmap.getWidth() * scale) / 2;
            invalidate();
        }
    }

    /**
     * Spacing changes of 1 px or less are ignored. Otherwise the scale is multiplied by the
     * spacing ratio, and the offset moves by half the size change so the image grows about its own
     * centre: width 400 with factor 1.5 shifts offsetX by -100.
     */
    private void scaleByPinch(MotionEvent event) {
        updateMidpoint(event);
        float spacing = getSpacing(event);
        if (Math.abs(spacing - lastSpacing) > 1) {
            float factor = spacing / lastSpacing;
            scale *= factor;
            offsetX += (scaledWidth - scaledWidth * factor) / 2;
            offsetY += (scaledHeight - scaledHeight * factor) / 2;
            lastSpacing = spacing;
            if (isScaleOutOfRange()) {
                clampScale();
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasBitmap) {
            drawImage(canvas);
            // The callbacks fire after drawImage has updated the scaled size and clamped the
            // offset they are measured from.
            listener.onCenterChanged(isHorizontallyCentered(), isVerticallyCentered());
            listener.onScaleStateChanged(shouldFitToWidth(), isAtInitialPosition());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Resetting on a size change discards the user's current zoom and position.
        if (changed) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            resetImage();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Without a bitmap, touches are consumed but ignored; with zoom disabled, they are left to
        // other handlers.
        if (!hasBitmap) {
            return true;
        }

        if (!zoomEnabled) {
            return false;
        }

        // 事件冲突
        getParent().requestDisallowInterceptTouchEvent(true);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                checkDownInImage();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = getSpacing(event);
                checkPointerInImage(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float pointerCount = event.getPointerCount();
                // Dragging needs a single finger that started on the image while pointerMode is 0.
                // Exactly two fingers pinch instead.
                if (pointerCount == 1 && pointerMode == 0 && touchInside) {
                    dragImage(event);
                } else if (pointerCount == 2) {
                    scaleByPinch(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Clearing the last point makes the next drag start with a zero delta.
                lastX = -1;
                lastY = -1;

                pointerMode = 0;
                if (isScaleOutOfRange()) {
                    clampScale();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // After one finger of a pinch lifts, the remaining finger cannot drag until
                // ACTION_UP or ACTION_CANCEL sets the mode back to 0.
                pointerMode = 1;
                if (isScaleOutOfRange()) {
                    offsetX = (event.getX(1) + event.getX(0)) / 2;
                    offsetY = (event.getY(1) + event.getY(0)) / 2;
                }
                break;

        }

        super.onTouchEvent(event);
        return true;
    }

    /**
     * Creates a fresh matrix and resets scale before resetImage recomputes the limits from the new
     * bitmap's size.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        scale = 1;
        hasBitmap = true;
        primaryWidth = bitmap.getWidth();
        primaryHeight = bitmap.getHeight();
        matrix = new Matrix();
        resetImage();
    }

    public void setZoomImageListener(ZoomImageListener listener) {
        this.listener = listener;
    }

}
