// Stand-in for NoviceGuide / GuideView (com.binioter:guideview), which is not served here.
package com.binioter.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** The mask of a guide: dims the screen, leaves the target clear and lays out the components. */
class MaskView extends ViewGroup {

    static final int ANCHOR_LEFT = 0x01;
    static final int ANCHOR_TOP = 0x02;
    static final int ANCHOR_RIGHT = 0x03;
    static final int ANCHOR_BOTTOM = 0x04;
    static final int ANCHOR_OVER = 0x05;

    static final int PARENT_START = 0x10;
    static final int PARENT_CENTER = 0x20;
    static final int PARENT_END = 0x30;

    private final RectF targetRect = new RectF();
    private final Paint fullingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasTarget;
    private int corner;
    private boolean overlayTouchable;

    MaskView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        fullingPaint.setColor(0xff000000);
        eraser.setColor(0xffffffff);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setTargetRect(Rect rect) {
        targetRect.set(rect);
        hasTarget = true;
        requestLayout();
        invalidate();
    }

    void setFullingAlpha(int alpha) {
        fullingPaint.setAlpha(alpha);
        invalidate();
    }

    void setCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    void setOverlayTouchable(boolean touchable) {
        this.overlayTouchable = touchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (overlayTouchable) {
            // Touches go through to the views below; a tap still dismisses when auto-dismiss is on.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
            return false;
        }
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(childSpec(lp.width, w), childSpec(lp.height, h));
        }
    }

    private static int childSpec(int size, int parentSize) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            float left;
            float top;
            switch (lp.targetAnchor) {
                case ANCHOR_LEFT:
                    left = targetRect.left - cw;
                    top = alongVertical(lp.targetParentPosition, ch);
                    break;
                case ANCHOR_RIGHT:
                    left = targetRect.right;
                    top = alongVertical(lp.targetParentPosition, ch);
                    break;
                case ANCHOR_TOP:
                    left = alongHorizontal(lp.targetParentPosition, cw);
                    top = targetRect.top - ch;
                    break;
                case ANCHOR_BOTTOM:
                    left = alongHorizontal(lp.targetParentPosition, cw);
                    top = targetRect.bottom;
                    break;
                case ANCHOR_OVER:
                default:
                    left = targetRect.centerX() - cw / 2f;
                    top = targetRect.centerY() - ch / 2f;
                    break;
            }
            int x = Math.round(left + density * lp.offsetX);
            int y = Math.round(top + density * lp.offsetY);
            child.layout(x, y, x + cw, y + ch);
        }
    }

    private float alongHorizontal(int fit, int size) {
        switch (fit) {
            case PARENT_START:
                return targetRect.left;
            case PARENT_END:
                return targetRect.right - size;
            case PARENT_CENTER:
            default:
                return targetRect.centerX() - size / 2f;
        }
    }

    private float alongVertical(int fit, int size) {
        switch (fit) {
            case PARENT_START:
                return targetRect.top;
            case PARENT_END:
                return targetRect.bottom - size;
            case PARENT_CENTER:
            default:
                return targetRect.centerY() - size / 2f;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), fullingPaint);
        if (hasTarget) {
            canvas.drawRoundRect(targetRect, corner, corner, eraser);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /** Where a component sits relative to the target. */
    static class LayoutParams extends ViewGroup.LayoutParams {
        int targetAnchor = ANCHOR_BOTTOM;
        int targetParentPosition = PARENT_CENTER;
        int offsetX;
        int offsetY;

        LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source != null ? source : new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        }
    }
}
