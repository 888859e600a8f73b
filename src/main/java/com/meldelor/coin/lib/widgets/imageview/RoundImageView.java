/*
 * Draws an image view whose bitmap is clipped to a rounded rectangle or an ellipse, with an
 * optional stroked border and a tinted overlay while it is pressed. initAttributes reads the
 * layout attributes once and fills the eight-float radii array through the corner setters.
 * onLayout and each setter rebuild the shared clip and border paths from radii and the current
 * size. onDraw masks the bitmap with the clip path in an offscreen layer, then paints the hover
 * fill and the border on top.
 */
package com.meldelor.coin.lib.widgets.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import com.meldelor.coin.lib.widgets.R;

public class RoundImageView extends AppCompatImageView {

    /**
     * Applied in initAttributes so the bitmap covers the whole view before the clip path trims its
     * corners.
     */
    private static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    /**
     * SRC_IN keeps the bitmap's pixels only where the layer already holds the opaque clip shape
     * drawn just before it.
     */
    private static final PorterDuffXfermode SRC_IN_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /**
     * Reused for both the border stroke and the hover fill; drawBorder and drawHover each set its
     * style and color before drawing.
     */
    private Paint borderPaint;
    /**
     * A color value of 0 is fully transparent, so without the attribute the hover fill draws
     * nothing visible; borderColor starts the same way.
     */
    private @ColorInt int hoverColor = 0;
    private @ColorInt int borderColor = 0;
    /**
     * Both paths are created in initAttributes and rebuilt in place whenever the size or radii
     * change, so onDraw never allocates them.
     */
    private Path clipPath;
    private Path borderPath;
    private RectF bounds = new RectF();

    private float borderWidth = 0.0f;
    /**
     * Four x/y radius pairs passed straight to Path.addRoundRect. Each corner setter writes one
     * pair with equal x and y, while oval mode writes half the width and half the height.
     */
    private float[] radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    private float leftTopRadius = 0.0f;
    private float rightTopRadius = 0.0f;
    private float rightBottomRadius = 0.0f;
    private float leftBottomRadius = 0.0f;
    private boolean oval;
    private boolean pressed;

    public RoundImageView(Context context) {
        super(context);
        initAttributes(null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * A stroke is centred on its path, so the rounded rect is inset by half the border width minus
     * half a pixel. With borderWidth 4 the inset is 1.5, and the stroke covers -0.5 to 3.5 px from
     * the left edge.
     */
    private void buildBorderPath(Path borderPath) {
        borderPath.reset();
        final float inset = (this.getBorderWidth() * 0.5F) - 0.5f;
        borderPath.addRoundRect(new RectF(inset, inset, getWidth() - inset, getHeight() - inset),
                radii, Path.Direction.CW);
    }

    /**
     * The path spans the full view size. Before the first layout getWidth and getHeight are 0, so
     * the path stays empty until onLayout rebuilds it.
     */
    private void buildClipPath(Path clipPath) {
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
    }

    protected void drawBorder(Canvas canvas) {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        canvas.drawPath(borderPath, borderPaint);
    }

    /**
     * Paints only while the view is clickable and the press flag set in onTouchEvent is true,
     * filling the same shape the bitmap was clipped to.
     */
    protected void drawHover(Canvas canvas) {
        if (isClickable() && pressed) {
            borderPaint.setStyle(Paint.Style.FILL);
            borderPaint.setColor(hoverColor);
            canvas.drawPath(clipPath, borderPaint);
        }
    }

    /**
     * Called from each constructor. The paths must exist before any setter below runs, because
     * every setter rebuilds them.
     */
    protected void initAttributes(AttributeSet attrs) {
        this.borderPath = new Path();
        this.clipPath = new Path();
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);

            // When oval is set, all radius attributes are skipped and onLayout derives the radii
            // from the size instead.
            this.oval = typedArray.getBoolean(R.styleable.RoundImageView_img_is_oval, false);

            this.hoverColor = typedArray.getColor(R.styleable.RoundImageView_img_hover_color, hoverColor);
            this.borderColor = typedArray.getColor(R.styleable.RoundImageView_img_border_color, borderColor);
            this.borderWidth = typedArray.getDimension(R.styleable.RoundImageView_img_border_width, borderWidth);

            if (!oval) {
                // -1 marks an absent attribute. The overall radius is applied first, so any
                // per-corner value read afterwards overrides it.
                float radius = typedArray.getDimension(R.styleable.RoundImageView_img_radius, -1);
                if (radius != -1) {
                    setRadius(radius);
                }
                float leftTopRadius = typedArray.getDimension(R.styleable.RoundImageView_img_radius_left_top, -1);
                if (leftTopRadius != -1) {
                    setLeftTopRadius(leftTopRadius);
                }

                float rightTopRadius = typedArray.getDimension(R.styleable.RoundImageView_img_radius_right_top, -1);
                if (rightTopRadius != -1) {
                    setRightTopRadius(rightTopRadius);
                }

                float rightBottomRadius = typedArray.getDimension(R.styleable.RoundImageView_img_radius_right_bottom, -1);
                if (rightBottomRadius != -1) {
                    setLeftBottomRadius(rightBottomRadius);
                }

                float leftBottomRadius = typedArray.getDimension(R.styleable.RoundImageView_img_radius_left_bottom, -1);
                if (leftBottomRadius != -1) {
                    setRightBottomRadius(leftBottomRadius);
                }
            }

            typedArray.recycle();
        }

        // The stroke width is taken from borderWidth once, here.
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(borderWidth);
        setScaleType(SCALE_TYPE);
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public float getLeftBottomRadius() {
        return leftBottomRadius;
    }

    public float getLeftTopRadius() {
        return leftTopRadius;
    }

    public float getRightBottomRadius() {
        return rightBottomRadius;
    }

    public float getRightTopRadius() {
        return rightTopRadius;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = this.getDrawable();
        // Rounding applies only to BitmapDrawable content outside the layout editor; any other
        // drawable, or edit mode, is drawn unclipped with no border or hover.
        if (!this.isInEditMode() && drawable instanceof BitmapDrawable) {
            Paint paint = ((BitmapDrawable) drawable).getPaint();

            Rect drawableRect = drawable.getBounds();
            // The layer spans the larger of the drawable size and the view size, so the layer
            // bounds cut off neither.
            bounds.set(0f, 0f, Math.max(drawableRect.width(), this.getWidth()), Math.max(drawableRect.height(), this.getHeight()));
            // The clip shape and bitmap are composited in this offscreen layer first, so SRC_IN
            // sees only the shape and not what was already on the canvas.
            int canvasSaveActionStatus = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            this.getImageMatrix().mapRect(bounds);

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.WHITE); // draw any non-transparent color

            // The bitmap's own paint draws the clip shape in opaque white. Setting SRC_IN on that
            // same paint then makes super.onDraw keep bitmap pixels only inside the shape.
            canvas.drawPath(clipPath, paint);
            Xfermode last = paint.getXfermode();
            paint.setXfermode(SRC_IN_XFERMODE);
            super.onDraw(canvas);
            // Restores the paint's previous mode so later draws of the same drawable are not
            // masked.
            paint.setXfermode(last);
            canvas.restoreToCount(canvasSaveActionStatus);

            // Hover and border are drawn after the layer is restored, so they sit on top of the
            // clipped image instead of being masked by it.
            drawHover(canvas);
            drawBorder(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Paths are rebuilt only when the bounds changed. Oval radii follow the new size: a
        // 200x100 view gets x radius 100 and y radius 50 at each corner.
        if (changed) {
            if (oval) {
                radii[0] = getWidth() / 2f;
                radii[1] = getHeight() / 2f;

                radii[2] = getWidth() / 2f;
                radii[3] = getHeight() / 2f;

                radii[4] = getWidth() / 2f;
                radii[5] = getHeight() / 2f;

                radii[6] = getWidth() / 2f;
                radii[7] = getHeight() / 2f;
            }

            buildClipPath(clipPath);
            buildBorderPath(borderPath);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // pressed changes only when the superclass consumed the event; postInvalidate schedules a
        // redraw so the hover fill appears or disappears.
        boolean flag = super.onTouchEvent(event);
        if (flag) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    pressed = true;
                    postInvalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pressed = false;
                    postInvalidate();
                    break;
            }
        }
        return flag;
    }

    public void setLeftBottomRadius(float leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        this.radii[4] = leftBottomRadius;
        this.radii[5] = leftBottomRadius;
        buildClipPath(clipPath);
        buildBorderPath(borderPath);
    }

    public void setLeftTopRadius(float leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        this.radii[0] = leftTopRadius;
        this.radii[1] = leftTopRadius;
        buildClipPath(clipPath);
        buildBorderPath(borderPath);
    }

    /**
     * Sets all four corners through the individual setters, which rebuilds both paths four times.
     */
    public void setRadius(float radius) {
        setLeftTopRadius(radius);
        setRightTopRadius(radius);
        setLeftBottomRadius(radius);
        setRightBottomRadius(radius);
    }

    public void setRightBottomRadius(float rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        this.radii[6] = rightBottomRadius;
        this.radii[7] = rightBottomRadius;
        buildClipPath(clipPath);
        buildBorderPath(borderPath);
    }

    public void setRightTopRadius(float rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        this.radii[2] = rightTopRadius;
        this.radii[3] = rightTopRadius;
        buildClipPath(clipPath);
        buildBorderPath(borderPath);
    }
}
