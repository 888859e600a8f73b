// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which is not served here.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the lines of a line chart: paths, fills, circles, values and highlight lines. */
public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every set shares this one formatter, so a set's own value formatter is never used.
     * MPAndroidChart formats each value with the formatter of its data set.
     */
    private final ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(0xffffffff);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void initBuffers() {
    }

    protected float density() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** Pixel position of an entry of {@code set}, at the current animation phase. */
    protected float[] toPixel(ILineDataSet set, float x, float y) {
        float[] pts = {x, y * mAnimator.getPhaseY()};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    /** How many entries of the set are drawn at the current animation phase. */
    protected int visibleCount(ILineDataSet set) {
        // Counting always starts at index 0 and covers the whole set, whatever part the view port
        // shows. MPAndroidChart draws only the entries inside the visible x bounds.
        int count = set.getEntryCount();
        return Math.max(0, Math.min(count, (int) Math.ceil(count * mAnimator.getPhaseX())));
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        int count = visibleCount(set);
        if (count < 1) {
            return;
        }
        Path path = buildPath(set, count);
        if (set.isDrawFilledEnabled() && count > 1) {
            drawFill(c, set, path, count);
        }
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(set.getLineWidth() * density());
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        c.drawPath(path, mRenderPaint);
    }

    private Path buildPath(ILineDataSet set, int count) {
        Path path = new Path();
        Entry first = set.getEntryForIndex(0);
        float[] p0 = toPixel(set, first.getX(), first.getY());
        float prevX = p0[0];
        float prevY = p0[1];
        path.moveTo(prevX, prevY);
        for (int i = 1; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float[] p = toPixel(set, e.getX(), e.getY());
            float x = p[0];
            float y = p[1];
            LineDataSet.Mode mode = set.getMode();
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER || mode == LineDataSet.Mode.CUBIC_BEZIER) {
                float cx = prevX + (x - prevX) / 2f;
                path.cubicTo(cx, prevY, cx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        return path;
    }

    private void drawFill(Canvas c, ILineDataSet set, Path linePath, int count) {
        float fillValue = set.getFillFormatter().getFillLinePosition(set, mChart);
        // The fill line itself does not take part in the y animation.
        float[] end = {set.getEntryForIndex(count - 1).getX(), fillValue};
        float[] start = {set.getEntryForIndex(0).getX(), fillValue};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(end);
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(start);
        Path fill = new Path(linePath);
        fill.lineTo(end[0], end[1]);
        fill.lineTo(start[0], start[1]);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        RectF content = mViewPortHandler.getContentRect();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            c.drawPath(fill, paint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setTextSize(set.getValueTextSize() * density());
            // Value text takes the line colour here. MPAndroidChart uses the set's value text
            // colour for each entry.
            mValuePaint.setColor(set.getColor());
            int count = visibleCount(set);
            float lift = set.getCircleRadius() * density() * 1.75f;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = toPixel(set, e.getX(), e.getY());
                c.drawText(valueFormatter.getFormattedValue(e.getY()), p[0], p[1] - lift, mValuePaint);
            }
        }
    }

    /** Draws the circles on the points. */
    @Override
    public void drawExtras(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        float density = density();
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled()) {
                continue;
            }
            int count = visibleCount(set);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            float radius = set.getCircleRadius() * density;
            float hole = set.getCircleHoleRadius() * density;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = toPixel(set, e.getX(), e.getY());
                float x = p[0];
                float y = p[1];
                paint.setColor(set.getCircleColor(i));
                c.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled() && hole < radius) {
                    // The hole is always drawn in the fixed white of mCirclePaintInner.
                    // MPAndroidChart paints it in the set's circle hole colour.
                    c.drawCircle(x, y, hole, mCirclePaintInner);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null) {
                continue;
            }
            float[] p = toPixel(set, high.getX(), high.getY());
            float x = p[0];
            float y = p[1];
            high.setDraw(x, y);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth() * density());
            mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(x, content.top, x, content.bottom, mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(content.left, y, content.right, y, mHighlightPaint);
            }
        }
    }
}
