/*
 * Lays out adapter pages side by side horizontally like a book, snapping to whole pages.
 * RecyclerView scroll events reach scrollHorizontallyBy, which adds to scrollOffset and calls
 * fillLayout. fillLayout rebuilds the visible pages from scrollOffset alone: the first page starts
 * centred, and pages past it sit flush left. When scrolling stops, onScrollStateChanged picks a
 * page with getCurrentPosition, and scrollToPage animates scrollOffset to that page's multiple of
 * itemWidth, requesting a layout on each frame. The page width is measured once and stays cached
 * until resetPageSpan is called.
 */
package com.meldelor.coin.lib.bookview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

public class BookLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Source-only marker for parameters; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface BookFlipMode {
    }

    // 本次scroll后的偏移量
    private long scrollOffset;
    /**
     * Width of one page including margins, measured in fillLayout; it is zero until the first
     * layout, which getCenterOffset and getMaxScrollOffset check for.
     */
    private int itemWidth = 0;
    /**
     * A new animator is created by each animated scrollToPage; cancelAnimation stops it when a
     * drag starts or another snap begins.
     */
    private ValueAnimator flipAnimator;
    private OnForceLayoutCompleted forceLayoutListener;
    private OnStopScroller stopScrollListener;
    private Context context;

    // 左右翻页标示内部变量
    private boolean flipForward = false;
    /**
     * First and last adapter positions laid out; every fillLayout call rewrites both.
     */
    private int startPosition;
    private int endPosition;
    /**
     * Stored value returned by getFlipMode; setFlipMode also requests a new layout.
     */
    private int flipMode = 3;

    // =-1 表示尚未测量页宽
    private float cachedPageSpan = -1f;

    /**
     * Pixels still to scroll to reach the target page; e.g. itemWidth 800 and scrollOffset 1200
     * give 400 for target 2 and -400 for target 1.
     */
    private float computeOffset(int targetPosition) {
        return (long) targetPosition * itemWidth - Math.abs(scrollOffset);
    }

    /**
     * Offset at which the last page is current; for 5 pages of 800 px it is 3200.
     */
    private float getMaxScrollOffset() {
        if (itemWidth != 0 && getItemCount() != 0) {
            return itemWidth * (getItemCount() - 1);
        }
        // 当还没有itemWidth时，先只能返回0
        return 0;
    }

    /**
     * Scraps all children and rebuilds the visible pages from scrollOffset, reusing views through
     * the recycler. It returns dx unchanged, or 0 once an edge is hit, so that RecyclerView stops
     * the scroll there.
     */
    private int fillLayout(RecyclerView.Recycler recycler, int dx) {
        // 边界限制,超过边界把offset定格在边界上
        if (dx < 0 && scrollOffset < 0) {
            scrollOffset = 0;
            dx = 0;
        }
        if (dx > 0 && scrollOffset >= getMaxScrollOffset()) {
            scrollOffset = (long) getMaxScrollOffset();
            dx = 0;
        }

        detachAndScrapAttachedViews(recycler);

        View cachedView = null;
        // 缓存的跳向位置page
        int cachedPosition = -1;
        // 锚点的初始页
        if (cachedPageSpan == -1f) {
            cachedPosition = startPosition;
            cachedView = recycler.getViewForPosition(cachedPosition);
            measureChildWithMargins(cachedView, 0, 0);
            itemWidth = getChildWidthWithMargins(cachedView);
        }

        // offsetStart 第一个item的offset
        float offsetStart;
        float tempOffset;

        // 超过中线认定为从后页上的翻页行为
        // 由于center偏移量就是第二页在初始位置的偏移量
        // 初始的时候不是因为滑动的缘故也会onLayout，这个时候scroller被设置成0，所以肯定小于center值
        float center = getWidth() / 2f + itemWidth / 2f;
        // Past center, pages step by whole itemWidths: scrollOffset 1200 gives startPosition
        // floor(260/800)+1 = 1 and a 260 px shift, so page 1 starts at -260.
        if (scrollOffset >= center) {
            cachedPageSpan = itemWidth;
            startPosition = (int) Math.floor(Math.abs(scrollOffset - center) / cachedPageSpan) + 1;
            tempOffset = Math.abs(scrollOffset - center) % cachedPageSpan / (cachedPageSpan * 1f);
            offsetStart = 0;
        } else {
            // 前页上的翻页行为
            startPosition = 0;
            // Below center, page 0 starts centred and moves across a span of center px:
            // scrollOffset 500 moves it from 140 to -360.
            offsetStart = getCenterOffset();
            cachedPageSpan = center;
            tempOffset = Math.abs(scrollOffset) % cachedPageSpan / (cachedPageSpan * 1f);
        }

        // Starts at the last adapter item and is cut back to the last page placed before the right
        // edge.
        endPosition = getItemCount() - 1;

        float pageOffsetPx = cachedPageSpan * tempOffset;
        // The scroll shift applies to the first placed page only; the others follow at fixed
        // itemWidth steps.
        boolean flag = true;

        for (int i = startPosition; i <= endPosition; i++) {
            View view;
            if (i == cachedPosition && cachedView != null) {
                view = cachedView;
            } else {
                view = recycler.getViewForPosition(i);
            }

            //新的Item添加进 一直画满 就退出
            if (i <= (int)(Math.abs(scrollOffset) / itemWidth)) {
                // Pages up to the current index are appended and draw above the later pages, which
                // are inserted at index 0 and so sit beneath them.
                addView(view);
            } else {
                addView(view,0);
            }

            measureChildWithMargins(view, 0, 0);
            // 每个ViewHolder锁死同宽 itemWidth
            if (flag) {
                offsetStart -= (pageOffsetPx);
                flag = false;
            }
            int left = (int) offsetStart;
            layoutDecoratedWithMargins(view, left, 0,
                    left + getChildWidthWithMargins(view),
                    getChildHeightWithMargins(view));

            offsetStart += itemWidth;
            //超过右侧边界的 结束展示流程
            if (offsetStart > getWidth() - getPaddingRight()) {
                // Stops once the next page would start beyond the right padding edge, so only
                // pages that can be seen are attached.
                endPosition = i;
                break;
            }
        }

        return dx;
    }

    /**
     * Runs a layout pass, then recycles any scrap views fillLayout did not reuse; returns the
     * consumed dx.
     */
    private int fillAndRecycle(RecyclerView.Recycler recycler, int dx) {
        int consumed = fillLayout(recycler, dx);
        recycleScrapViews(recycler);
        return consumed;
    }

    private void recycleScrapViews(RecyclerView.Recycler recycler) {
        //回收不需要显示的 View
        List<RecyclerView.ViewHolder> scrapList = recycler.getScrapList();
        // Any view still in scrap was not placed in this pass, so it goes back to the pool.
        for (int i = 0; i < scrapList.size(); i++) {
            RecyclerView.ViewHolder holder = scrapList.get(i);
            removeAndRecycleView(holder.itemView, recycler);
        }

    }

    public void setFlipForward(boolean flipForward) {
        this.flipForward = flipForward;
    }

    public void setFlipMode(int flipMode) {
        this.flipMode = flipMode;
        requestLayout();
    }

    public void setOnForceLayoutCompleted(OnForceLayoutCompleted onforceLayoutCompleted) {
        this.forceLayoutListener = onforceLayoutCompleted;
    }

    public void setOnStopScroller(OnStopScroller onStopScroller) {
        this.stopScrollListener = onStopScroller;
    }

    /**
     * Out-of-range positions are ignored, including -1 from getCurrentPosition before measurement.
     */
    public void animateToPosition(int targetPosition) {
        if (targetPosition > -1 && targetPosition < getItemCount()) {
            scrollToPage(targetPosition, true);
        }
    }



    /**
     * Makes the next fillLayout remeasure itemWidth from the page at startPosition.
     */
    protected void resetPageSpan() {
        // 重置为-1，以便于下次布局重新测量页宽
        cachedPageSpan = -1f;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all children are recycled. Otherwise scrollOffset is clamped so that a
        // smaller data set cannot leave it past the last page, then the pages are rebuilt with dx
        // 0.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
        } else {
            detachAndScrapAttachedViews(recycler);
            if (scrollOffset > getMaxScrollOffset()) {
                scrollOffset = (long) getMaxScrollOffset();
            }
            fillAndRecycle(recycler, 0);
        }
    }

    public BookLayoutManager(Context context) {
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            // When a drag or fling ends, snaps to the chosen page and reports the current flip
            // direction and page.
            case RecyclerView.SCROLL_STATE_IDLE:
                int currentPosition = getCurrentPosition();
                animateToPosition(currentPosition);
                if (stopScrollListener != null) {
                    stopScrollListener.onScrollSettled(flipForward, currentPosition);
                }
                break;
            // A new touch drag stops any snap animation so that the two do not fight.
            case RecyclerView.SCROLL_STATE_DRAGGING:
                cancelAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * 软中断正在执行的动画
     */
    public void cancelAnimation() {
        // isStarted also covers an animator that is still waiting out a start delay.
        if (flipAnimator != null  && (flipAnimator.isStarted() || flipAnimator.isRunning())) {
            flipAnimator.cancel();
        }
    }

    /**
     * @param dx 正：内容向左移，负：内容向右移
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing scrolls until something has been laid out; RecyclerView treats the returned
        // value as the distance consumed.
        if (dx != 0 && getChildCount() != 0) {
            scrollOffset += dx;
            return fillAndRecycle(recycler, dx);
        }

        return 0;
    }

    /**
     *
     * @param targetPosition 滚动后的位置
     * @param animated 是否使用动画
     */
    private void scrollToPage(int targetPosition , boolean animated) {
        // Any earlier snap is cancelled first so that two animators never write scrollOffset.
        cancelAnimation();
        float offset = computeOffset(targetPosition);
        // Already aligned: no animation and no callback.
        if (offset == 0) {
            return;
        }
        if (animated) {
            final float productOffset = offset;
            final float startOffset = scrollOffset;
            // 距离越远动画消耗时间越长
            float dragPercent = Math.abs(offset) / itemWidth;
            // With itemWidth 800, an offset of 400 runs 200*0.5+100 = 200 ms and an offset of 1600
            // runs 300*2 = 600 ms; negative offsets always take the first branch.
            long duration = (long) (offset <= itemWidth ?
                    200 * dragPercent + 100 : 300 * dragPercent);
            // Animates from 0 to offset and adds each value to the offset captured at the start,
            // so scrollOffset ends on the target page.
            flipAnimator = ValueAnimator.ofFloat(0f, offset);
            flipAnimator.setDuration(duration);
            flipAnimator.setInterpolator(new LinearInterpolator());
            flipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final float fraction = (float) animation.getAnimatedValue();
                    scrollOffset = (long) (startOffset + fraction);
                    requestLayout();

                    // When the frame value reaches offset, the listener gets the direction
                    // (positive means forward) and the target page.
                    if (fraction == offset) {
                        if(stopScrollListener != null) {
                            stopScrollListener.onScrollSettled(productOffset > 0, targetPosition);
                        }
                    }
                }
            });
            flipAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            flipAnimator.start();
        } else {
            // Without animation, the offset jumps in one step and the page is reported through
            // forceLayoutListener instead.
            scrollOffset += (long) offset;
            requestLayout();

            if(forceLayoutListener != null) {
                forceLayoutListener.onPageSettled(targetPosition);
            }
        }
    }

    /**
     * Page index from scrollOffset in whole itemWidth steps, or -1 before any measurement; e.g.
     * scrollOffset 1200 with itemWidth 800 gives 1.
     */
    public int getCurrentPosition() {
        if (cachedPageSpan == -1f || startPosition == -1) {
            return -1;
        }
        // When flipping forward, the next page is chosen if it exists, so a partial forward drag
        // snaps ahead: 1200 gives 2.
        if (flipForward) {
            int curOffer = (int) (Math.abs(scrollOffset) / itemWidth);
            if (curOffer + 1 <= (getItemCount() - 1)) {
                return curOffer + 1;
            }

            return curOffer;
        }
        return (int)(Math.abs(scrollOffset) / itemWidth);
    }

    /**
     * 首页居中时的起始偏移量
     */
    private float getCenterOffset() {
        if (itemWidth == 0) {
            return 0;
        }
        // Example: width 1080 and itemWidth 800 give 140.
        return (getWidth()-itemWidth) / 2f;
    }

    public void jumpToPosition(int position) {
        if (position > -1 && position < getItemCount()) {
            scrollToPage(position, false);
        }
    }

    public int getFlipMode() {
        return flipMode;
    }

    /**
     * Decorated measured width plus left and right margins; fillLayout uses it as the page width.
     */
    public int getChildWidthWithMargins(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    public int getChildHeightWithMargins(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    /**
     * Called after jumpToPosition moves straight to a page without animation.
     */
    public interface OnForceLayoutCompleted {
        void onPageSettled(int whichPage);
    }

    /**
     * Called when a snap animation lands or when scrolling goes idle.
     */
    public interface OnStopScroller {
        void onScrollSettled(boolean flippedForward, int whichPage);
    }
}
