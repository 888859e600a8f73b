// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which is not served here.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps chart values to pixels inside the view port, and back. */
public class Transformer {

    protected ViewPortHandler mViewPortHandler;
    private float mXChartMin;
    private float mDeltaX = 1f;
    private float mYChartMin;
    private float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges shown: x from xChartMin over deltaX, y from yChartMin over deltaY. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        // A zero range is treated as 1. MPAndroidChart instead sets that scale to 0.
        mDeltaX = deltaX == 0f ? 1f : deltaX;
        mYChartMin = yChartMin;
        mDeltaY = deltaY == 0f ? 1f : deltaY;
    }

    /** Turns (x, y) value pairs into pixel pairs, in place. */
    public void pointValuesToPixel(float[] pts) {
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // Maps linearly, with no zoom, pan or offset matrix applied, unlike MPAndroidChart.
            pts[i] = content.left + (pts[i] - mXChartMin) / mDeltaX * content.width();
            pts[i + 1] = content.bottom - (pts[i + 1] - mYChartMin) / mDeltaY * content.height();
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    /** The values at a pixel. */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        RectF content = mViewPortHandler.getContentRect();
        double vx = mXChartMin + (x - content.left) / content.width() * mDeltaX;
        double vy = mYChartMin + (content.bottom - y) / content.height() * mDeltaY;
        return MPPointD.getInstance(vx, vy);
    }
}
