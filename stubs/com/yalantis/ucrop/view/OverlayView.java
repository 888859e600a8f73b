// Stand-in for uCrop (io.github.lucksiege:ucrop fork of com.yalantis:ucrop), which is not served here.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

/**
 * Draws the crop frame over the image: dims what lies outside it (optionally as a circle), shows
 * the frame and a grid, and in freestyle mode lets the user move the frame's corners.
 */
public class OverlayView extends View {

    public static final int FREESTYLE_CROP_MODE_DISABLE = 0;
    public static final int FREESTYLE_CROP_MODE_ENABLE = 1;
    public static final int FREESTYLE_CROP_MODE_ENABLE_WITH_PASS_THROUGH = 2;

    protected final RectF mCropViewRect = new RectF();
    /** Corners (x, y pairs, clockwise from top left) and centre of the frame. */
    protected float[] mCropGridCorners = new float[8];
    protected float[] mCropGridCenter = new float[2];
    private final RectF mTempRect = new RectF();
    protected int mThisWidth;
    protected int mThisHeight;
    private int mCropGridRowCount = 2;
    private int mCropGridColumnCount = 2;
    private float mTargetAspectRatio;
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;
    private boolean mCircleDimmedLayer;
    private int mDimmedColor = 0x8c000000;
    private final Path mCircularPath = new Path();
    private final Paint mDimmedStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCropFrameCornersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mFreestyleCropMode = FREESTYLE_CROP_MODE_DISABLE;
    private float mPreviousTouchX = -1;
    private float mPreviousTouchY = -1;
    private int mCurrentTouchCornerIndex = -1;
    private int mTouchPointThreshold;
    private int mCropRectMinSize;
    private int mCropRectCornerTouchAreaLineLength;
    private boolean mDragSmoothToCenter;
    private OverlayViewChangeListener mCallback;
    private boolean mShouldSetupCropBounds;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float d = getResources().getDisplayMetrics().density;
        mTouchPointThreshold = (int) (30 * d);
        mCropRectMinSize = (int) (100 * d);
        mCropRectCornerTouchAreaLineLength = (int) (10 * d);
        mDimmedStrokePaint.setStyle(Paint.Style.STROKE);
        mDimmedStrokePaint.setColor(mDimmedColor);
        mDimmedStrokePaint.setStrokeWidth(d);
        mCropFramePaint.setStyle(Paint.Style.STROKE);
        mCropFramePaint.setColor(Color.WHITE);
        mCropFramePaint.setStrokeWidth(d);
        mCropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        mCropFrameCornersPaint.setColor(Color.WHITE);
        mCropFrameCornersPaint.setStrokeWidth(3 * d);
        mCropGridPaint.setStyle(Paint.Style.STROKE);
        mCropGridPaint.setColor(0x80ffffff);
        mCropGridPaint.setStrokeWidth(d);
    }

    public OverlayViewChangeListener getOverlayViewChangeListener() {
        return mCallback;
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener callback) {
        mCallback = callback;
    }

    public RectF getCropViewRect() {
        return mCropViewRect;
    }

    public boolean isFreestyleCropEnabled() {
        return mFreestyleCropMode == FREESTYLE_CROP_MODE_ENABLE;
    }

    public void setFreestyleCropEnabled(boolean freestyleCropEnabled) {
        mFreestyleCropMode = freestyleCropEnabled ? FREESTYLE_CROP_MODE_ENABLE : FREESTYLE_CROP_MODE_DISABLE;
    }

    public int getFreestyleCropMode() {
        return mFreestyleCropMode;
    }

    public void setFreestyleCropMode(int mode) {
        mFreestyleCropMode = mode;
        postInvalidate();
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        mCircleDimmedLayer = circleDimmedLayer;
        postInvalidate();
    }

    public void setCropGridRowCount(int count) {
        mCropGridRowCount = count;
        postInvalidate();
    }

    public void setCropGridColumnCount(int count) {
        mCropGridColumnCount = count;
        postInvalidate();
    }

    public void setShowCropFrame(boolean show) {
        mShowCropFrame = show;
        postInvalidate();
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
        postInvalidate();
    }

    public void setDimmedColor(int dimmedColor) {
        mDimmedColor = dimmedColor;
        mDimmedStrokePaint.setColor(dimmedColor);
        postInvalidate();
    }

    /** Width, in pixels, of the ring drawn along the edge of a circular dimmed layer. */
    public void setDimmedStrokeWidth(int width) {
        mDimmedStrokePaint.setStrokeWidth(width);
        postInvalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        mCropFramePaint.setStrokeWidth(width);
    }

    public void setCropGridStrokeWidth(int width) {
        mCropGridPaint.setStrokeWidth(width);
    }

    public void setCropFrameColor(int color) {
        mCropFramePaint.setColor(color);
        mCropFrameCornersPaint.setColor(color);
    }

    public void setCropGridColor(int color) {
        mCropGridPaint.setColor(color);
    }

    /** Smallest size, in pixels, that the frame can be resized to. */
    public void setCropRectMinSize(int minSize) {
        mCropRectMinSize = minSize;
    }

    /** Length, in pixels, of the corner marks of the frame. */
    public void setCropRectCornerTouchAreaLineLength(int length) {
        mCropRectCornerTouchAreaLineLength = length;
    }

    /** Whether the frame moves back to the centre after the user resized it. */
    public void setDragSmoothToCenter(boolean dragSmoothToCenter) {
        mDragSmoothToCenter = dragSmoothToCenter;
    }

    /** Sets the frame's aspect ratio (width / height); the frame is fitted and centred again. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        if (mThisWidth > 0) {
            setupCropBounds();
            postInvalidate();
        } else {
            mShouldSetupCropBounds = true;
        }
    }

    /** Fits the largest frame of the target aspect ratio into the padded area and centres it. */
    public void setupCropBounds() {
        if (mTargetAspectRatio <= 0) {
            return;
        }
        int height = (int) (mThisWidth / mTargetAspectRatio);
        if (height > mThisHeight) {
            int width = (int) (mThisHeight * mTargetAspectRatio);
            int halfDiff = (mThisWidth - width) / 2;
            mCropViewRect.set(getPaddingLeft() + halfDiff, getPaddingTop(),
                    getPaddingLeft() + width + halfDiff, getPaddingTop() + mThisHeight);
        } else {
            int halfDiff = (mThisHeight - height) / 2;
            mCropViewRect.set(getPaddingLeft(), getPaddingTop() + halfDiff,
                    getPaddingLeft() + mThisWidth, getPaddingTop() + height + halfDiff);
        }
        updateGridPoints();
        if (mCallback != null) {
            mCallback.onCropRectUpdated(mCropViewRect);
        }
    }

    /** Recomputes the frame's corners and centre after the frame changed, and redraws. */
    protected void updateGridPoints() {
        mCropGridCorners = new float[]{
                mCropViewRect.left, mCropViewRect.top, mCropViewRect.right, mCropViewRect.top,
                mCropViewRect.right, mCropViewRect.bottom, mCropViewRect.left, mCropViewRect.bottom};
        mCropGridCenter = new float[]{mCropViewRect.centerX(), mCropViewRect.centerY()};
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            mThisWidth = getWidth() - getPaddingRight() - getPaddingLeft();
            mThisHeight = getHeight() - getPaddingBottom() - getPaddingTop();
            if (mShouldSetupCropBounds) {
                mShouldSetupCropBounds = false;
                setTargetAspectRatio(mTargetAspectRatio);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDimmedLayer(canvas);
        drawCropGrid(canvas);
    }

    protected void drawDimmedLayer(Canvas canvas) {
        canvas.save();
        mCircularPath.reset();
        if (mCircleDimmedLayer) {
            mCircularPath.addCircle(mCropViewRect.centerX(), mCropViewRect.centerY(),
                    Math.min(mCropViewRect.width(), mCropViewRect.height()) / 2.f, Path.Direction.CW);
        } else {
            mCircularPath.addRect(mCropViewRect, Path.Direction.CW);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutPath(mCircularPath);
        } else {
            canvas.clipPath(mCircularPath, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(mDimmedColor);
        canvas.restore();
        if (mCircleDimmedLayer) {
            canvas.drawCircle(mCropViewRect.centerX(), mCropViewRect.centerY(),
                    Math.min(mCropViewRect.width(), mCropViewRect.height()) / 2.f, mDimmedStrokePaint);
        }
    }

    protected void drawCropGrid(Canvas canvas) {
        if (mShowCropGrid) {
            for (int i = 1; i <= mCropGridRowCount; i++) {
                float y = mCropViewRect.top + mCropViewRect.height() * i / (mCropGridRowCount + 1);
                canvas.drawLine(mCropViewRect.left, y, mCropViewRect.right, y, mCropGridPaint);
            }
            for (int i = 1; i <= mCropGridColumnCount; i++) {
                float x = mCropViewRect.left + mCropViewRect.width() * i / (mCropGridColumnCount + 1);
                canvas.drawLine(x, mCropViewRect.top, x, mCropViewRect.bottom, mCropGridPaint);
            }
        }
        if (mShowCropFrame) {
            canvas.drawRect(mCropViewRect, mCropFramePaint);
        }
        if (mFreestyleCropMode != FREESTYLE_CROP_MODE_DISABLE) {
            float l = mCropRectCornerTouchAreaLineLength;
            RectF r = mCropViewRect;
            canvas.drawLine(r.left, r.top, r.left + l, r.top, mCropFrameCornersPaint);
            canvas.drawLine(r.left, r.top, r.left, r.top + l, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.top, r.right - l, r.top, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.top, r.right, r.top + l, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.bottom, r.right - l, r.bottom, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.bottom, r.right, r.bottom - l, mCropFrameCornersPaint);
            canvas.drawLine(r.left, r.bottom, r.left + l, r.bottom, mCropFrameCornersPaint);
            canvas.drawLine(r.left, r.bottom, r.left, r.bottom - l, mCropFrameCornersPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCropViewRect.isEmpty() || mFreestyleCropMode == FREESTYLE_CROP_MODE_DISABLE) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentTouchCornerIndex = getCurrentTouchIndex(x, y);
                boolean handled = mCurrentTouchCornerIndex != -1;
                if (!handled) {
                    mPreviousTouchX = -1;
                    mPreviousTouchY = -1;
                } else if (mPreviousTouchX < 0) {
                    mPreviousTouchX = x;
                    mPreviousTouchY = y;
                }
                return handled;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && mCurrentTouchCornerIndex != -1) {
                    x = Math.min(Math.max(x, getPaddingLeft()), getWidth() - getPaddingRight());
                    y = Math.min(Math.max(y, getPaddingTop()), getHeight() - getPaddingBottom());
                    updateCropViewRect(x, y);
                    mPreviousTouchX = x;
                    mPreviousTouchY = y;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPreviousTouchX = -1;
                mPreviousTouchY = -1;
                mCurrentTouchCornerIndex = -1;
                // The stub snaps the frame back to the centre in one step, while the uCrop fork's
                // drag-to-centre option animates this move.
                if (mDragSmoothToCenter) {
                    mCropViewRect.offsetTo(getPaddingLeft() + (mThisWidth - mCropViewRect.width()) / 2f,
                            getPaddingTop() + (mThisHeight - mCropViewRect.height()) / 2f);
                    updateGridPoints();
                }
                if (mCallback != null) {
                    mCallback.onCropRectUpdated(mCropViewRect);
                }
                return false;
            default:
                return false;
        }
    }

    /** Moves a corner (0..3, clockwise from top left) or, for 4, the whole frame. */
    private void updateCropViewRect(float touchX, float touchY) {
        mTempRect.set(mCropViewRect);
        switch (mCurrentTouchCornerIndex) {
            case 0:
                mTempRect.set(touchX, touchY, mCropViewRect.right, mCropViewRect.bottom);
                break;
            case 1:
                mTempRect.set(mCropViewRect.left, touchY, touchX, mCropViewRect.bottom);
                break;
            case 2:
                mTempRect.set(mCropViewRect.left, mCropViewRect.top, touchX, touchY);
                break;
            case 3:
                mTempRect.set(touchX, mCropViewRect.top, mCropViewRect.right, touchY);
                break;
            case 4:
                mTempRect.offset(touchX - mPreviousTouchX, touchY - mPreviousTouchY);
                if (mTempRect.left > getLeft() && mTempRect.top > getTop()
                        && mTempRect.right < getRight() && mTempRect.bottom < getBottom()) {
                    mCropViewRect.set(mTempRect);
                    updateGridPoints();
                }
                return;
            default:
                return;
        }
        boolean changeHeight = mTempRect.height() >= mCropRectMinSize;
        boolean changeWidth = mTempRect.width() >= mCropRectMinSize;
        mCropViewRect.set(
                changeWidth ? mTempRect.left : mCropViewRect.left,
                changeHeight ? mTempRect.top : mCropViewRect.top,
                changeWidth ? mTempRect.right : mCropViewRect.right,
                changeHeight ? mTempRect.bottom : mCropViewRect.bottom);
        if (changeHeight || changeWidth) {
            updateGridPoints();
        }
    }

    private int getCurrentTouchIndex(float touchX, float touchY) {
        float[] corners = {
                mCropViewRect.left, mCropViewRect.top, mCropViewRect.right, mCropViewRect.top,
                mCropViewRect.right, mCropViewRect.bottom, mCropViewRect.left, mCropViewRect.bottom};
        int closest = -1;
        double closestDistance = mTouchPointThreshold;
        for (int i = 0; i < 8; i += 2) {
            double distance = Math.hypot(touchX - corners[i], touchY - corners[i + 1]);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = i / 2;
            }
        }
        if (mFreestyleCropMode == FREESTYLE_CROP_MODE_ENABLE && closest < 0 && mCropViewRect.contains(touchX, touchY)) {
            return 4;
        }
        return closest;
    }
}
