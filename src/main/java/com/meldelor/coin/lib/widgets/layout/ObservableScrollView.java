/*
 * Scroll view that reports to optional listeners on each scroll change, once more when scrolling
 * stops, and when a sideways swipe is seen while intercepting touches. The stop signal is a
 * delayed message on a main-thread Handler; each scroll change cancels and re-posts it, so only
 * the last one fires 200 ms after movement ends. Detaching clears any pending message. A swipe
 * counts when horizontal travel from the down point is larger than vertical travel and also
 * exceeds 30 dp.
 */
package com.meldelor.coin.lib.widgets.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ConvertUtils;

public class ObservableScrollView extends NestedScrollView {
    private OnScrollStatusListener scrollStatusListener;
    private OnHorizontalScrollListener horizontalScrollListener;

    private float downX = 0f;
    private float downY = 0f;
    /**
     * 30 dp converted to pixels once, when the view is constructed.
     */
    private float minSwipeDistance = ConvertUtils.dp2px(30f);

    public interface OnScrollStatusListener {
        void onScrolled();

        void onScrollStopped();
    }

    /**
     * Bound to the main looper, so onScrollStopped runs on the main thread; message code 1 is the
     * only one handled.
     */
    private final Handler idleHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (scrollStatusListener != null) {
                    scrollStatusListener.onScrollStopped();
                }
            }
        }
    };

    public interface OnHorizontalScrollListener {
        void onSwipeLeft();
        void onSwipeRight();
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending stop message, so no onScrollStopped runs after the view is detached.
        idleHandler.removeCallbacksAndMessages(null); // 清除所有消息
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float curX = ev.getX();
        float curY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept for the whole gesture, so the swipe distance is measured
                // from where it started, not between events.
                downX = curX;
                downY = curY;
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaX = curX - downX;
                float deltaY = curY - downY;
                // Example: at density 3 the threshold is 90 px. A move of dx -50 and dy 10 is
                // mostly horizontal but too short, while dx -100 fires onSwipeLeft.
                if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > minSwipeDistance) {
                    if (horizontalScrollListener != null) {
                        if (deltaX > 0) {
                            horizontalScrollListener.onSwipeRight();
                        } else {
                            horizontalScrollListener.onSwipeLeft();
                        }
                    }
                    // Returning true takes the rest of the gesture from the children, so later
                    // events go to onTouchEvent and this check is not repeated for that gesture.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    public void setOnHorizontalScrollListener(OnHorizontalScrollListener listener) {
        this.horizontalScrollListener = listener;
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        scrollStatusListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollStatusListener != null) {
            scrollStatusListener.onScrolled();
            // Only runs with a listener set; a burst of scroll changes yields one onScrollStopped,
            // 200 ms after the last change.
            idleHandler.removeCallbacksAndMessages(null); // 清除所有消息
            idleHandler.sendEmptyMessageDelayed(1, 200);
        }
    }
}
