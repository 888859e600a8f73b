/*
 * Draws a translucent scrim over its whole area and, optionally, a gradient shadow strip along one
 * edge. setScrimColor stores a color and its alpha, and setProgress scales that alpha by a clamped
 * progress; onDraw then fills the bounds tracked by onSizeChanged. configureShadow precomputes the
 * gradient shader and clip rectangle that onDraw uses, and onDraw moves the strip to the right or
 * bottom edge for directions 2 and 8.
 */
package com.meldelor.coin.lib.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

import com.meldelor.coin.lib.SmartSwipe;

/**
 * obtain scrim color changing.
 */
public class ScrimView extends View {
    public static float minProgress = 0.0f;
    public static float maxProgress = 1.0f;

    private int scrimColor;
    private int scrimAlpha;

    private final Paint scrimPaint = new Paint();
    private int flags;
    private int direction;
    private int shadowSize = 60;
    private Rect bounds = new Rect();
    private Rect shadowBounds = new Rect();
    private int shadowColor = Integer.MIN_VALUE;
    private Paint shadowPaint;

    public ScrimView(Context context) {
        super(context);
        final Paint paint = scrimPaint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        shadowPaint = new Paint();
        shadowPaint.setDither(true);
        shadowPaint.setAntiAlias(true);
    }

    public void configureShadow(int flags, int shadowColor, int direction, int shadowSize, int w, int h) {
        this.flags = flags;
        this.shadowColor = shadowColor;
        this.direction = direction;
        this.shadowSize = shadowSize;
        // A zero color stores the settings but builds no shader, and onDraw then skips the shadow.
        if (this.shadowColor == 0) return;
        float[] positions = new float[31];
        int[] colors = new int[31];
        int alpha = (shadowColor & 0xFF000000) >>> 24;
        int startX = 0;
        int startY;
        // directions 1 and 2 lay the shadow out horizontally, 4 and 8 vertically
        switch (direction) {
            case 1:
            case 2:
                startY = h;
                break;
            case 4:
            case 8:
                // For vertical directions the strip is shadowSize tall and w wide, so h and
                // shadowSize swap roles as height and width.
                h = shadowSize;
                startY = 0;
                shadowSize = w;
                break;
            default:
                return;
        }
        shadowBounds.right = shadowSize;
        shadowBounds.bottom = h;
        // Directions 1 and 4 fade the opposite way, so the color stops read positions from the
        // end.
        boolean reversed = direction == 1 || direction == 4;
        for (int i = 0; i <= 30; i++) {
            positions[i] = i * 1.0f / 30;
        }
        for (int i = 0; i <= 30; i++) {
            float p = positions[reversed ? 30 - i : i];
            // Alpha follows the square of the position: with alpha 200, stop 15 (p = 0.5) gets 50
            // and stop 30 gets the full 200.
            colors[i] = ((int) (alpha * p * p)) << 24 | shadowColor & 0x00FFFFFF;
        }
        LinearGradient shader;
        // Flags 1 and 2 run the gradient across the strip's middle row from x 0 to shadowSize;
        // other flags run it down the middle column, ending at y h.
        switch (flags) {
            case 1:
            case 2:
                h >>= 1;
                startY = h;
                break;
            default:
                startX = shadowSize >> 1;
                shadowSize = startX;
                break;
        }
        shader = new LinearGradient(startX, startY, shadowSize, h, colors, positions, Shader.TileMode.CLAMP);
        shadowPaint.setShader(shader);
    }

    public int getShadowColor() {
        return shadowColor;
    }

    @Override
    protected void onDraw(final Canvas c) {
        if (scrimColor != 0) c.drawRect(bounds, scrimPaint);
        // The low four bits of flags must be nonzero for the shadow to be drawn.
        if (shadowSize > 0 && shadowColor != 0 && (flags & 0x0F) > 0) {
            c.save();
            switch (direction) {
                case 2:
                    c.translate(bounds.right - shadowSize, 0);
                    break;
                case 8:
                    c.translate(0, bounds.bottom - shadowSize);
                    break;
                default:
                    break;
            }
            // The clip limits the full-canvas drawPaint to shadowBounds, which after the translate
            // covers the strip at the chosen edge.
            c.clipRect(shadowBounds);
            c.drawPaint(shadowPaint);
            c.restore();
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.right = w;
        bounds.bottom = h;
    }

    public void setProgress(float progress) {
        progress = SmartSwipe.clamp(progress, minProgress, maxProgress);
        // Example: scrim alpha 160 and progress 0.5 give alpha 80 in the top byte, while the RGB
        // bits stay unchanged.
        int alpha = ((int) (scrimAlpha * progress)) << 24;
        int color = alpha | scrimColor & 0x00FFFFFF;
        scrimPaint.setColor(color);
    }

    public void setScrimColor(final int scrimColor) {
        this.scrimColor = scrimColor;
        this.scrimAlpha = (scrimColor & 0xFF000000) >>> 24;
    }
}
