// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout 3.x), which is not served here.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn as a rounded rectangle with a soft shadow around it. The shadow takes
 * {@code shadowLimit} pixels of padding on each side. In XML it reads the app's {@code hl_*}
 * attributes when the app declares them (hl_cornerRadius, hl_shadowLimit, hl_shadowColor,
 * hl_shadowOffsetX, hl_shadowOffsetY, hl_layoutBackground, hl_shadowHidden).
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * Only the seven hl_* attributes listed above are read; the real ShadowLayout also offers
     * strokes, pressed and selected states, per-side shadow hiding and gradient backgrounds.
     */
    private float cornerRadius;
    private float shadowLimit;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private int shadowColor = 0x2a000000;
    private int layoutBackground = Color.WHITE;
    private boolean shadowHidden;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // The shadow blur needs a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        float density = getResources().getDisplayMetrics().density;
        shadowLimit = 5 * density;
        if (attrs != null) {
            cornerRadius = readDimension(context, attrs, "hl_cornerRadius", cornerRadius);
            shadowLimit = readDimension(context, attrs, "hl_shadowLimit", shadowLimit);
            shadowOffsetX = readDimension(context, attrs, "hl_shadowOffsetX", shadowOffsetX);
            shadowOffsetY = readDimension(context, attrs, "hl_shadowOffsetY", shadowOffsetY);
            shadowColor = readColor(context, attrs, "hl_shadowColor", shadowColor);
            layoutBackground = readColor(context, attrs, "hl_layoutBackground", layoutBackground);
            shadowHidden = readBoolean(context, attrs, "hl_shadowHidden", shadowHidden);
        }
        backgroundPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStyle(Paint.Style.FILL);
        applyPadding();
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static float readDimension(Context context, AttributeSet attrs, String name, float def) {
        int id = attrId(context, name);
        if (id == 0) {
            return def;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getDimension(0, def);
        } finally {
            a.recycle();
        }
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int def) {
        int id = attrId(context, name);
        if (id == 0) {
            return def;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getColor(0, def);
        } finally {
            a.recycle();
        }
    }

    private static boolean readBoolean(Context context, AttributeSet attrs, String name, boolean def) {
        int id = attrId(context, name);
        if (id == 0) {
            return def;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getBoolean(0, def);
        } finally {
            a.recycle();
        }
    }

    private void applyPadding() {
        int pad = shadowHidden ? 0 : (int) shadowLimit;
        int padX = (int) Math.abs(shadowOffsetX);
        int padY = (int) Math.abs(shadowOffsetY);
        setPadding(pad + padX, pad + padY, pad + padX, pad + padY);
    }

    /** Sets the corner radius, in pixels, of the background and its shadow. */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        if (rect.width() > 0 && rect.height() > 0) {
            if (!shadowHidden && shadowLimit > 0) {
                shadowPaint.setColor(layoutBackground);
                shadowPaint.setShadowLayer(shadowLimit, shadowOffsetX, shadowOffsetY, shadowColor);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
            }
            backgroundPaint.setColor(layoutBackground);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint);
        }
        super.dispatchDraw(canvas);
    }
}
