/*
 * Draws a vertical text wheel from a single scroll offset, which equals position times itemHeight
 * at rest; onDraw renders the rows around it, fading and shrinking them with distance from the
 * middle. A drag moves the offset directly. On release the wheel either starts a Scroller fling
 * whose end is rounded to a whole row or smooth-scrolls to the nearest row, and a tap off the
 * middle scrolls the tapped row in. computeScroll advances the Scroller only in SCROLLING state,
 * and onScrollFinished snaps the offset, returns to IDLE and reports to the single listener.
 * currentPosition changes only there and in setDefaultPosition, which makes no listener calls.
 */
package com.meldelor.coin.lib.widgets.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelor.coin.lib.widgets.wheelview.contract.OnWheelChangedListener;
import com.meldelor.coin.lib.widgets.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. Items are drawn as text rows; the row in the middle is the selected one.
 * Dragging and flinging scroll the rows, and the wheel always comes to rest on a whole row.
 * An item shows TextProvider.provideText() when it implements TextProvider, else its toString().
 */
public class WheelView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /**
     * Rows the measured height holds; onDraw also paints one extra row beyond each edge, so rows
     * sliding in are not cut off early.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;

    /**
     * Row height in px from 44 dp, truncated; at density 2 it is 88, the value used in the
     * examples below.
     */
    private final int itemHeight;
    private final float textSize;
    private final int textColor = Color.parseColor("#9AA0B1");
    private final int selectedTextColor = Color.parseColor("#040A23");

    private VelocityTracker velocityTracker;
    private OnWheelChangedListener onWheelChangedListener;
    /** Scroll offset in pixels: position * itemHeight when at rest. */
    private int scrollOffsetY;
    /**
     * Last settled row; onWheelSelected fires only when a settled scroll lands on a different one.
     */
    private int currentPosition;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastTouchY;
    private float downTouchY;
    /**
     * Becomes true once the finger moves past touch slop in this gesture; until then, an up counts
     * as a tap.
     */
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E1E5EC"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.onWheelChangedListener = listener;
    }

    /**
     * Replaces the items and selects the first one. A null list empties the wheel.
     */
    public void setData(@Nullable List<?> list) {
        setData(list, 0);
    }

    /**
     * Replaces the items and selects defaultPosition (clamped into the list).
     */
    public void setData(@Nullable List<?> list, int defaultPosition) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Resets the offset and selection without any listener call, even when the selected item
        // changes.
        setDefaultPosition(defaultPosition);
    }

    /**
     * Items min, min + step, ... up to max inclusive. A step of 0 or less is taken as 1.
     */
    public void setRange(int min, int max, int step) {
        int realStep = step <= 0 ? 1 : step;
        List<Integer> numbers = new ArrayList<>();
        // Example: min 1, max 10, step 3 gives 1, 4, 7, 10; a min above max gives an empty wheel.
        for (int value = min; value <= max; value += realStep) {
            numbers.add(value);
        }
        setData(numbers, 0);
    }

    /**
     * Jumps to position without animation.
     */
    public void setDefaultPosition(int position) {
        // If a scroll was running, scrollState stays SCROLLING, so the next computeScroll finds
        // the scroller finished and runs onScrollFinished. That reports onWheelFinished but no
        // selection, since currentPosition already matches.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        currentPosition = clampPosition(position);
        scrollOffsetY = currentPosition * itemHeight;
        invalidate();
    }

    /**
     * The selected item, or null when the wheel is empty.
     */
    @Nullable
    public Object getCurrentItem() {
        if (data.isEmpty()) {
            return null;
        }
        // currentPosition is in range here because every data change goes through
        // setDefaultPosition and its clamp.
        return data.get(currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private int clampPosition(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        // Example with 5 items: 7 becomes 4, and -2 becomes 0.
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private int maxScrollOffset() {
        // Offset of the last row: 5 items of 88 px give 352, and an empty wheel gives 0.
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    private String textOf(Object item) {
        if (item instanceof TextProvider) {
            String text = ((TextProvider) item).provideText();
            return text == null ? "" : text;
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for five rows plus padding. Width has no content size of its own, so it
        // follows the spec or the minimum width.
        int height = resolveSize(itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float halfItem = itemHeight / 2f;
        // lines above and below the selected row
        canvas.drawLine(getPaddingLeft(), centerY - halfItem, getWidth() - getPaddingRight(), centerY - halfItem, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + halfItem, getWidth() - getPaddingRight(), centerY + halfItem, linePaint);
        if (data.isEmpty()) {
            return;
        }
        // Row nearest the middle for the current offset; for example, offset 130 / 88 = 1.48
        // rounds to row 1.
        int centerIndex = Math.round(scrollOffsetY / (float) itemHeight);
        int half = VISIBLE_ITEM_COUNT / 2 + 1;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so this shift puts the text's visual middle on the row centre.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        for (int index = centerIndex - half; index <= centerIndex + half; index++) {
            if (index < 0 || index >= data.size()) {
                continue;
            }
            // Example: at offset 130, row 2 sits 2 * 88 - 130 = 46 px below the middle.
            float itemCenterY = centerY + index * itemHeight - scrollOffsetY;
            float distance = Math.abs(itemCenterY - centerY);
            // Distance is measured in units of 2.5 rows, capped at 1. One row away gives 0.4, so
            // alpha 193 and 94% size; 2.5 rows or more gives alpha 102 and 85% size.
            float fraction = Math.min(1f, distance / (itemHeight * (VISIBLE_ITEM_COUNT / 2f)));
            // The colour follows whichever row is within half a row of the middle, which during a
            // scroll may differ from currentPosition.
            boolean selected = distance < halfItem;
            textPaint.setColor(selected ? selectedTextColor : textColor);
            textPaint.setAlpha((int) (255 * (1f - 0.6f * fraction)));
            textPaint.setTextSize(textSize * (1f - 0.15f * fraction));
            canvas.drawText(textOf(data.get(index)), centerX, itemCenterY + baselineShift, textPaint);
        }
        // The loop leaves the paint at the last row's size; restoring it keeps textSize as the
        // base for the next frame.
        textPaint.setTextSize(textSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty wheels leave the event to View, so no scroll, tap or listener call
        // happens.
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag for this
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!scroller.isFinished()) {
                    // A touch stops a running fling or snap where it is.
                    scroller.abortAnimation();
                }
                lastTouchY = event.getY();
                downTouchY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downTouchY) > touchSlop) {
                    dragging = true;
                    changeScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    // Moving the finger up makes lastTouchY - y positive and raises the offset,
                    // bringing later rows to the middle; the offset is clamped at both ends.
                    scrollToOffset(scrollOffsetY + (int) (lastTouchY - y));
                }
                lastTouchY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minimumFlingVelocity) {
                        // Velocity is in px per second and capped. It is negated because a finger
                        // moving up has negative velocity but must raise the offset. The fling is
                        // bounded to 0..maxScrollOffset.
                        scroller.fling(0, scrollOffsetY, 0, -velocityY, 0, 0, 0, maxScrollOffset());
                        // land the fling on a whole row
                        int finalY = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                        // Example: a fling ending at 500 becomes round(5.68) * 88 = 528, row 6,
                        // kept within the ends.
                        scroller.setFinalY(Math.max(0, Math.min(finalY, maxScrollOffset())));
                        changeScrollState(SCROLL_STATE_SCROLLING);
                        postInvalidateOnAnimation();
                    } else {
                        // Slow releases settle on the nearest row.
                        snapToNearest();
                    }
                } else {
                    // a tap on a row above or below the middle scrolls that row into place
                    float centerY = getHeight() / 2f;
                    // Example: a tap 100 px below the middle gives round(1.14) = 1 row down. Taps
                    // within half a row of the middle give 0 and only click.
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    if (rows != 0) {
                        // smoothScrollToPosition clamps, so taps beyond the last row land on it.
                        smoothScrollToPosition(currentPosition + rows);
                    }
                    performClick();
                }
                releaseVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, dragged or not, settles on the nearest row and reports as a
                // finished scroll.
                snapToNearest();
                releaseVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            // Recycled after every up or cancel; the next event obtains a new one.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void snapToNearest() {
        smoothScrollToPosition(Math.round(scrollOffsetY / (float) itemHeight));
    }

    private void smoothScrollToPosition(int position) {
        int target = clampPosition(position) * itemHeight;
        // Already on the row: finish at once, so listeners still get the finished and selection
        // calls.
        if (target == scrollOffsetY) {
            onScrollFinished();
            return;
        }
        // A 250 ms animation from the current offset, which computeScroll drives while the state
        // is SCROLLING.
        scroller.startScroll(0, scrollOffsetY, 0, target - scrollOffsetY, 250);
        changeScrollState(SCROLL_STATE_SCROLLING);
        postInvalidateOnAnimation();
    }

    private void scrollToOffset(int offset) {
        int clamped = Math.max(0, Math.min(offset, maxScrollOffset()));
        // An unchanged offset, such as dragging against an end, causes no onWheelScrolled call and
        // no redraw.
        if (clamped == scrollOffsetY) {
            return;
        }
        scrollOffsetY = clamped;
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScrolled(this, scrollOffsetY);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScroll runs on every draw; outside SCROLLING, the scroller is not read.
        if (scrollState != SCROLL_STATE_SCROLLING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else {
            onScrollFinished();
        }
    }

    private void onScrollFinished() {
        // Snaps to a whole row first, then reports in this order: state IDLE, onWheelFinished, and
        // onWheelSelected only for a new row.
        int position = clampPosition(Math.round(scrollOffsetY / (float) itemHeight));
        scrollOffsetY = position * itemHeight;
        changeScrollState(SCROLL_STATE_IDLE);
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelFinished(this);
        }
        if (position != currentPosition) {
            currentPosition = position;
            if (onWheelChangedListener != null) {
                onWheelChangedListener.onWheelSelected(this, position);
            }
        }
        invalidate();
    }

    private void changeScrollState(int state) {
        // Repeated states are not reported again.
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScrollStateChanged(this, state);
        }
    }
}
