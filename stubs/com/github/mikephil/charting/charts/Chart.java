// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which is not served here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view over {@link LineData}: keeps the data and the components (axes, legend,
 * description, marker) and draws the axes, grid and labels; the data itself is drawn by its
 * {@link DataRenderer}. A tap selects the nearest point (highlight, listener and marker); dragging
 * and zooming are not supported by this stand-in (their switches are kept but have no effect).
 */
public abstract class Chart extends View {

    private static final String LOG_TAG = "MPAndroidChart";

    protected LineData mData;
    protected boolean mLogEnabled;
    protected boolean mTouchEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDragDecelerationEnabled = true;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected float mMinOffset = 15f;
    protected float mExtraBottomOffset;

    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;

    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected DataRenderer mRenderer;

    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        // No stroke width is set, so borders are drawn as hairlines; the library sets its border
        // paint to 1 dp.
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * density());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    protected float density() {
        return getResources().getDisplayMetrics().density;
    }

    // ------------------------------------------------------------------ data

    public void setData(LineData data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    /** Drops the data and its highlights, so the chart shows that it has none. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Re-reads the data's ranges; call after changing the data. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            if (mLogEnabled) {
                Log.i(LOG_TAG, "Preparing... DATA NOT SET.");
            }
            invalidate();
            return;
        }
        mData.notifyDataChanged();
        calcMinMax();
        if (mLogEnabled) {
            Log.i(LOG_TAG, "Preparing... entries: " + mData.getEntryCount());
        }
        invalidate();
    }

    protected void calcMinMax() {
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        // Both y axes take the range of all data sets; the library gives each axis only the range
        // of the sets that depend on it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        prepareValuePxMatrix();
    }

    protected void prepareValuePxMatrix() {
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    /** Maps values of data sets on the given axis to pixels. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public float getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    public float getYChartMin() {
        // Reads only the left axis; the library returns the smaller minimum of the left and right
        // axes, and getYChartMax the larger maximum.
        return mAxisLeft.mAxisMinimum;
    }

    public float getYChartMax() {
        return mAxisLeft.mAxisMaximum;
    }

    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    // ------------------------------------------------------------------ settings

    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Smallest space, in dp, around the drawing area. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    /** Extra space, in dp, below the drawing area. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
            invalidate();
        }
    }

    /** Draws the data from left to right over {@code durationMillis}. */
    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    // ------------------------------------------------------------------ highlight

    /** Selects {@code high} (null clears the selection) without calling the listener. */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = entryForHighlight(high);
            mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (mIndicesToHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    private Entry entryForHighlight(Highlight high) {
        ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == high.getX() && e.getY() == high.getY()) {
                return e;
            }
        }
        return null;
    }

    /** The highlight of the point nearest to a touch, or null. */
    protected Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        if (mData == null) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = xPixel(e.getX()) - touchX;
                float dy = yPixel(e.getY(), set.getAxisDependency()) - touchY;
                // Vertical distance counts a hundredth as much as horizontal and there is no
                // distance limit; the library's highlighter first picks the closest x value and
                // ignores points beyond its maximum highlight distance.
                float distance = dx * dx + dy * dy * 0.01f;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    private float xPixel(float x) {
        return (float) mLeftAxisTransformer.getPixelForValues(x, 0f).x;
    }

    private float yPixel(float y, YAxis.AxisDependency axis) {
        return (float) getTransformer(axis).getPixelForValues(0f, y).y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragEnabled && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    // With dragging off, moving the finger moves the selection.
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && !sameAsCurrent(h)) {
                        highlightValue(h, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop
                        && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    // Tapping the selected point again clears the selection.
                    highlightValue(h == null || sameAsCurrent(h) ? null : h, true);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private boolean sameAsCurrent(Highlight h) {
        if (mIndicesToHighlight == null || mIndicesToHighlight.length == 0) {
            return false;
        }
        Highlight cur = mIndicesToHighlight[0];
        return cur.getX() == h.getX() && cur.getY() == h.getY() && cur.getDataSetIndex() == h.getDataSetIndex();
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        calcMinMax();
        calculateOffsets();
        RectF content = mViewPortHandler.getContentRect();

        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        if (mDrawBorders) {
            canvas.drawRect(content, mBorderPaint);
        }
        // Grid lines are always drawn before the data; the library draws an axis's grid after the
        // data when its grid-behind-data switch is off.
        drawGrid(canvas);
        int save = canvas.save();
        canvas.clipRect(content.left - 1, content.top - 1, content.right + 1, content.bottom + 1);
        mRenderer.drawData(canvas);
        canvas.restoreToCount(save);
        drawAxisLines(canvas);
        mRenderer.drawExtras(canvas);
        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawValues(canvas);
        drawAxisLabels(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void applyText(AxisBase axis) {
        mTextPaint.setTextSize(axis.getTextSize() * density());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTypeface(axis.getTypeface());
    }

    private float maxLabelWidth(YAxis axis) {
        applyText(axis);
        float max = 0;
        for (int i = 0; i < axis.mEntryCount; i++) {
            max = Math.max(max, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    protected void calculateOffsets() {
        float d = density();
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float left = 0;
        float right = 0;
        float top = 0;
        float bottom = 0;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += maxLabelWidth(mAxisLeft) + mAxisLeft.getXOffset() * d;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += maxLabelWidth(mAxisRight) + mAxisRight.getXOffset() * d;
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyText(mXAxis);
            float labelHeight = mTextPaint.getFontSpacing() + mXAxis.getYOffset() * d;
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labelHeight;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
            }
        }
        // No room is kept for the legend; the library adds the legend's size to these offsets
        // unless the legend is drawn inside the chart.
        float min = mMinOffset * d;
        mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top),
                Math.max(min, right), Math.max(min, bottom + mExtraBottomOffset * d));
    }

    private void prepareLine(Paint paint, int color, float widthDp, android.graphics.PathEffect effect) {
        paint.setColor(color);
        paint.setStrokeWidth(widthDp * density());
        paint.setPathEffect(effect);
    }

    private void drawGrid(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            prepareLine(mLinePaint, mXAxis.getGridColor(), mXAxis.getGridLineWidth(), mXAxis.getGridDashPathEffect());
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = xPixel(mXAxis.mEntries[i]);
                canvas.drawLine(x, content.top, x, content.bottom, mLinePaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                prepareLine(mLinePaint, axis.getGridColor(), axis.getGridLineWidth(), axis.getGridDashPathEffect());
                for (int i = 0; i < axis.mEntryCount; i++) {
                    float y = axisYPixel(axis, axis.mEntries[i]);
                    canvas.drawLine(content.left, y, content.right, y, mLinePaint);
                }
            }
        }
    }

    private float axisYPixel(YAxis axis, float value) {
        return yPixel(value, axis.getAxisDependency());
    }

    private void drawAxisLines(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            prepareLine(mLinePaint, mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth(), mXAxis.getAxisLineDashPathEffect());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mLinePaint);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE
                    || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(content.left, content.top, content.right, content.top, mLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            prepareLine(mLinePaint, mAxisLeft.getAxisLineColor(), mAxisLeft.getAxisLineWidth(), mAxisLeft.getAxisLineDashPathEffect());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            prepareLine(mLinePaint, mAxisRight.getAxisLineColor(), mAxisRight.getAxisLineWidth(), mAxisRight.getAxisLineDashPathEffect());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mLinePaint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        float d = density();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyText(mXAxis);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // Only TOP puts the labels above the area; every other position, BOTH_SIDED and the
            // inside ones included, draws them below it, while the library draws them on both
            // sides or inside the area.
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float y = top ? content.top - mXAxis.getYOffset() * d
                    : content.bottom + mXAxis.getYOffset() * d - mTextPaint.ascent();
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                String label = mXAxis.getFormattedLabel(i);
                float x = xPixel(mXAxis.mEntries[i]);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mTextPaint.measureText(label) / 2f;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                canvas.drawText(label, x, y, mTextPaint);
            }
        }
        drawYLabels(canvas, mAxisLeft, true);
        drawYLabels(canvas, mAxisRight, false);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        applyText(axis);
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float offset = axis.getXOffset() * density();
        float x = left ? content.left - offset : content.right + offset;
        float centre = (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            canvas.drawText(axis.getFormattedLabel(i), x, axisYPixel(axis, axis.mEntries[i]) - centre, mTextPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE || mData == null) {
            return;
        }
        float d = density();
        mTextPaint.setTextSize(mLegend.getTextSize() * d);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = mLegend.getFormSize() * d;
        float x = mLegend.getXOffset() * d;
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? mLegend.getYOffset() * d + formSize
                : getHeight() - mLegend.getYOffset() * d;
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ILineDataSet set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            formPaint.setColor(set.getColor());
            // Every legend form other than NONE is drawn as a filled square in the set's colour;
            // the library draws circles, lines and the other forms as chosen.
            canvas.drawRect(x, y - formSize, x + formSize, y, formPaint);
            x += formSize + 3 * d;
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + mLegend.getXEntrySpace() * d;
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.isEmpty()) {
            return;
        }
        float d = density();
        mTextPaint.setTextSize(mDescription.getTextSize() * d);
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTypeface(mDescription.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - mDescription.getXOffset() * d,
                getHeight() - mDescription.getYOffset() * d, mTextPaint);
    }

    /** Draws the marker at each selected point. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            Entry e = entryForHighlight(high);
            if (e == null) {
                continue;
            }
            ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            // Markers are also drawn for points an X animation has not yet reached; the library
            // skips entries past the share given by the X phase.
            float x = xPixel(high.getX());
            float y = yPixel(high.getY() * mAnimator.getPhaseY(), set.getAxisDependency());
            if (!mViewPortHandler.getContentRect().contains(x, y)) {
                continue;
            }
            mMarker.refreshContent(e, high);
            mMarker.draw(canvas, x, y);
        }
    }
}
