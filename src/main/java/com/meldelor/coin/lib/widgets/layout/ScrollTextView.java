/*
 * Draws its text as a marquee moving from right to left, replacing TextView's own drawing. A
 * java.util.Timer ticks about every 33 ms on its own thread, shifts the x offset left by 3 px and
 * requests a redraw. onDraw then paints the text at that offset, centred vertically. When the text
 * has fully passed the left edge, it restarts at the right edge and counts one loop, reported to
 * an optional listener on the UI thread. The timer starts at the first layout and is cancelled on
 * detach.
 */
package com.meldelor.coin.lib.widgets.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

public class ScrollTextView extends AppCompatTextView {
    private String text = "";
    private TextPaint textPaint;
    private int scrollOffset = 0;
    private final Rect textBounds = new Rect();
    /**
     * Ticks per second; the timer period is 1000 / 30 = 33 ms after integer division.
     */
    private final int scrollSpeed = 30;
    private TimerTask scrollTask;
    private Timer scrollTimer;
    /**
     * Pixels moved per tick, negative so the text moves left, which comes to roughly 90 px per
     * second.
     */
    private int scrollStep = -3;
    private int loopCount = 0;
    private ScrollCountListener scrollCountListener;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            // Both fields are cleared because onLayout schedules a new timer only when scrollTimer
            // is null, so a later attach and layout starts a fresh one.
            scrollTask.cancel();
            scrollTask = null;
        }
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 计算绘制的基线位置
        float baseLine = -textPaint.ascent() + textPaint.descent();
        // 重新计算baseLine, 使重力居中,baseLine为基线位置
        baseLine = baseLine / 2 - textPaint.descent();
        // 将文字垂直居中
        baseLine += getHeight() / 2f;
        // textPaint is assigned in onLayout, so drawing depends on a layout having run first.
        canvas.drawText(text, scrollOffset, baseLine, textPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Text, paint colour and bounds are read again on each layout.
        text = getText().toString();
        // 初始化TextPaint
        textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        // 计算文字宽高
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // 启动定时器
        if (scrollTimer == null) {
            scrollTimer = new Timer();
            scrollTask = new MyTimerTask();
            scrollTimer.schedule(scrollTask, 0, 1000 / scrollSpeed);
        }
        // Every layout resets the offset, so each relayout restarts the scroll from the right
        // edge.
        scrollOffset = getWidth();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.GONE) {
            // Only GONE resets the loop count, while INVISIBLE keeps it; timer ticks are also
            // skipped while the view is GONE.
            loopCount = 0;
        }
    }

    public void setScrollCountListener(ScrollCountListener listener) {
        scrollCountListener = listener;
    }

    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            if (getVisibility() == View.GONE) return;
            // 移动文字
            if (scrollOffset < -textBounds.right) {
                scrollOffset = getWidth();
                // 定时器执行的任务不是UI线程，需要使用post
                loopCount++;
                if (scrollCountListener != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // loopCount is read when the posted runnable runs on the UI thread,
                            // not at the moment it was posted.
                            scrollCountListener.onLoopCompleted(loopCount);
                        }
                    });

                }
            }
            scrollOffset += scrollStep;
            // postInvalidate can be called from the timer thread and schedules onDraw on the UI
            // thread.
            postInvalidate();
        }
    }

    public interface ScrollCountListener {
        void onLoopCompleted(int loopCount);
    }
}
