/*
 * Reserves space around each RecyclerView item and paints solid divider rectangles into it, for
 * grid and linear layouts. getItemOffsets and the three draw loops ask the same four side
 * predicates with a column count: the grid span count, 1 for a vertical list, or 0 for a
 * horizontal list. Because both use the same counts, painted lines land in the reserved space.
 * Each predicate answers from the adapter position, the adapter item count and drawEdges. The
 * shared Paint is built by setDividerColor, which the constructor calls.
 */
package com.meldelor.coin.lib.util.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class RvDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int dividerSize;//分割线的大小
    private Paint paint;//画笔
    /**
     * Read only by the draw loops, where it sends position 0 down a separate branch. Positions are
     * never shifted, and getItemOffsets ignores it.
     */
    private boolean headerEnabled;//第一个item是否为头部，是则其余位置减1，否则基准线会错位
    /**
     * With true, every item gets a right line and the outer top, left and bottom are added. When
     * the column count is 0, it alone decides top and bottom.
     */
    private boolean drawEdges;  //是否画边缘分割线（也就是四边）
    /**
     * These equal the column counts getItemOffsets derives for vertical (1) and horizontal (0)
     * lists.
     */
    private final int startFlag = 1;//竖向线性布局使用的列数
    private final int endFlag = 0;//横向线性布局使用的列数

    /**
     * @param dividerSize 分隔线尺寸
     */
    public RvDividerItemDecoration(int dividerSize, boolean drawEdges, int dividerColor, boolean headerEnabled) {
        this.dividerSize = dividerSize;
        this.drawEdges = drawEdges;
        this.headerEnabled = headerEnabled;
        // Creating the Paint here means onDraw never finds it null.
        setDividerColor(dividerColor);
    }

    /**
     * @param dividerSize  分隔线尺寸
     * @param dividerColor 分隔线颜色
     */
    public RvDividerItemDecoration(int dividerSize, int dividerColor) {
        this(dividerSize, false, dividerColor, false);
    }

    /**
     * 获取分隔线尺寸
     *
     * @param outRect 边界
     * @param view    recyclerView ItemView
     * @param parent  recyclerView
     * @param state   recycler 内部数据管理
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // An attached adapter is required, because the item count feeds the last-row test.
        Objects.requireNonNull(adapter);
        final int totalItemCount = adapter.getItemCount();
        final int childAdapterPosition = parent.getChildAdapterPosition(view);
        int columns = 0;//用户记录列数
        //根据不同的LayoutManager 获取不同的当前分割线绘制列数
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
        // be treated as one-column lists. Horizontal lists and other managers leave columns at 0.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            columns = gridLayoutManager.getSpanCount();
        } else if (manager instanceof LinearLayoutManager) {
            final int orientation = ((LinearLayoutManager) manager).getOrientation();
            if (orientation == RecyclerView.VERTICAL) columns = 1;
        }
        // Each side gets dividerSize or nothing. Example with 3 columns, 7 items, no edges and
        // size 4: position 4 sits in the middle of row 2. It gets right 4 since 5 % 3 is 2 and
        // bottom 4 since row 2 is not last of 3, giving (0, 0, 4, 4).
        outRect.set(isLeftDivider(childAdapterPosition, columns, totalItemCount) ? dividerSize : 0,
                isTopDivider(childAdapterPosition, columns, totalItemCount) ? dividerSize : 0,
                isRightDivider(childAdapterPosition, columns, totalItemCount) ? dividerSize : 0,
                isBottomDivider(childAdapterPosition, columns, totalItemCount) ? dividerSize : 0);
    }

    /**
     * 是否需要top区域
     *
     * @param position 位置
     * @param columns  列数
     * @return 分隔线
     */
    private boolean isTopDivider(int position, int columns, int totalItemNum) {
        // In a horizontal list every item gets a top line exactly when edges are drawn.
        if (columns == 0) {
            //列数为0时只看是否绘制边缘
            return drawEdges;
        }
        //当前绘制分割线的行数
        int row = (position + 1) / columns + ((position + 1) % columns > 0 ? 1 : 0);
        if (drawEdges) {
            // Only the first row gets a top line, and only as an outer edge. Inner row gaps come
            // from the bottom lines of the row above.
            return row == 1;
        }
        return false;
    }

    /**
     * 是否需要底部分割线区域
     *
     * @param position 位置
     * @param columns  列数
     * @return 底部分割线
     */
    private boolean isBottomDivider(int position, int columns, int totalItemNum) {
        if (columns == 0) {
            //列数为0时只看是否绘制边缘
            return drawEdges;
        }
        //当前绘制分割线的行数
        int row = (position + 1) / columns + ((position + 1) % columns > 0 ? 1 : 0);
        //总行数
        int totalRow = totalItemNum / columns + (totalItemNum % columns == 0 ? 0 : 1);
        // The last row's bottom is an outer edge, so it depends only on drawEdges. For 7 items in
        // 3 columns the total is 3 rows.
        if (row == totalRow && drawEdges) {
            //处于最后一行并且需要绘制边缘分隔线
            return true;
        }
        // Every other row gets a bottom line as the inner gap. A list that fits in one row (items
        // not more than columns) gets none.
        return totalItemNum > columns && row != totalRow;
    }

    /**
     * 是否需要左边分割线区域
     *
     * @param position 位置
     * @param columns  列数
     * @return 左边分割线
     */
    private boolean isLeftDivider(int position, int columns, int totalItemNum) {
        // A horizontal list only has an outer left edge on its first item; inner gaps come from
        // right lines.
        if (columns == 0) {
            //列数为0时，绘制边缘的情况下只给第一个添加
            return drawEdges && position == 0;
        }

        // Needed because (position + 1) % 1 is always 0, so the first-column test below never
        // holds for one column. For 3 columns that test picks positions 0, 3, 6.
        if (drawEdges && columns == 1) return true;
        //需要绘制边缘并且是处于第一列
        return drawEdges && (position + 1) % columns == 1;
    }

    /**
     * 是否需要右边分割线区域
     *
     * @param position 位置
     * @param columns  列数
     * @return 右边分割线
     */
    private boolean isRightDivider(int position, int columns, int totalItemNum) {
        // With edges the last column also gets a right line, which forms the outer right edge.
        if (drawEdges) return true;
        // In a horizontal list, right lines are the only separators, so every item gets one.
        // Otherwise only the last column goes without: position 2 of 3 columns, or every item of a
        // one-column list.
        if (columns == 0) {
            //列数为0时都添加
            return true;
        }
        //需要绘制边缘或者处于非最后一列
        return (position + 1) % columns != 0;
    }

    /**
     * 设置绘制分隔线的颜色
     *
     * @param color 分割线颜色
     */
    public RvDividerItemDecoration setDividerColor(int color) {
        // Each call replaces the Paint instead of recolouring it, and returns this for chaining.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return this;
    }

    /**
     * 在recyclerView内部绘制分隔线
     *
     * @param c      画布Canvas
     * @param parent recyclerView
     * @param state  recycler 内部数据管理
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Lines are painted before the item views, into the gaps getItemOffsets reserved. The grid
        // test comes first for the same subclass reason, and other managers get no lines.
        if (layoutManager instanceof GridLayoutManager) {
            drawGridDividers(c, parent);
        } else if (layoutManager instanceof LinearLayoutManager) {
            drawLinearDividers(c, parent);
        }
    }

    /**
     * 绘制线性分隔线
     *
     * @param c      画布
     * @param parent recyclerView
     */
    private void drawLinearDividers(Canvas c, RecyclerView parent) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int orientation = layoutManager.getOrientation();
        // Only the attached children are looped over; each uses its adapter position and the
        // adapter's item count, as getItemOffsets does.
        int childCount = layoutManager.getChildCount();
        // Vertical lists use one column and horizontal ones zero, the same counts getItemOffsets
        // derived.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVerticalDividers(childCount, c, parent);
        } else {
            drawHorizontalDividers(childCount, c, parent);
        }
    }

    private void drawGridDividers(Canvas c, RecyclerView parent) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        //水平的分割线布局数量
        int columns = layoutManager.getSpanCount();
        int childCount = layoutManager.getChildCount();
        // Requires an attached adapter; the count feeds the last-row test.
        int totalItemCount = parent.getAdapter().getItemCount();
        View childView;
        int childAdapterPosition;
        RecyclerView.LayoutParams params;
        for (int i = 0; i < childCount; i++) {
            childView = parent.getChildAt(i);
            // The loop index is only a child index. Once scrolled, the first child is not adapter
            // position 0, so the adapter position drives the predicates.
            int pos = parent.getChildAdapterPosition(childView);
            params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            if (headerEnabled) {
                // Positions are not shifted here, so they match getItemOffsets.
                childAdapterPosition = pos;
                // Without edges position 0 gets at most a bottom line here, even in a grid of two
                // or more columns where the general checks would add a right line.
                if (0 == pos) {
                    //只有Header的情况下渲染四周的分隔线
                    if (drawEdges) {
                        //渲染每一个item顶部的线
                        drawTopDivider(c, childView, params);
                        //渲染每一个item左边的分隔线
                        drawLeftDivider(c, childView, params);
                        //渲染每一个item右边的分隔线
                        drawRightDivider(c, childView, params);
                    }
                    // The header gets a bottom line when one is reserved for it. It gets the
                    // other three sides only when edges are drawn.
                    if (isBottomDivider(pos, columns, totalItemCount)) {
                        drawBottomDivider(c, childView, params);
                    }
                    // Skipping the general checks keeps the header's lines from being painted a
                    // second time.
                    continue;
                }
            } else {
                childAdapterPosition = pos;
            }
            // Each side is tested on its own, so an item may get any mix of the four lines.
            if (isTopDivider(childAdapterPosition, columns, totalItemCount)) {
                //渲染每一个item顶部的线
                drawTopDivider(c, childView, params);
            }
            if (isBottomDivider(childAdapterPosition, columns, totalItemCount)) {
                //渲染每一个item底部的线
                drawBottomDivider(c, childView, params);
            }
            if (isLeftDivider(childAdapterPosition, columns, totalItemCount)) {
                //渲染每一个item左边的分隔线
                drawLeftDivider(c, childView, params);
            }
            if (isRightDivider(childAdapterPosition, columns, totalItemCount)) {
                //渲染每一个item右边的分隔线
                drawRightDivider(c, childView, params);
            }
        }
    }

    private void drawVerticalDividers(int childCount, Canvas c, RecyclerView parent) {
        View childView;
        int childAdapterPosition;
        RecyclerView.LayoutParams params;
        int totalItemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            childView = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(childView);
            params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            if (headerEnabled) {
                // Positions are not shifted here, so they match getItemOffsets.
                childAdapterPosition = pos;
                if (0 == pos) {
                    //只有Header的情况下渲染四周的分隔线
                    if (drawEdges) {
                        //渲染每一个item顶部的线
                        drawTopDivider(c, childView, params);
                        //渲染每一个item左边的分隔线
                        drawLeftDivider(c, childView, params);
                        //渲染每一个item右边的分隔线
                        drawRightDivider(c, childView, params);
                    }
                    // With one column, position 0 gets a bottom line when the list has more than
                    // one item, or with edges.
                    if (isBottomDivider(pos, startFlag, totalItemCount)) {
                        drawBottomDivider(c, childView, params);
                    }
                    continue;
                }
            } else {
                childAdapterPosition = pos;
            }
            if (isTopDivider(childAdapterPosition, startFlag, totalItemCount)) {
                //渲染每一个item顶部的线
                drawTopDivider(c, childView, params);
            }
            if (isBottomDivider(childAdapterPosition, startFlag, totalItemCount)) {
                //渲染每一个item底部的线
                drawBottomDivider(c, childView, params);
            }

            // For one column this holds only with edges, through the explicit one-column check.
            if (isLeftDivider(childAdapterPosition, startFlag, totalItemCount)) {
                //渲染每一个item左边的分隔线
                drawLeftDivider(c, childView, params);
            }

            // For one column this holds only with edges, since (position + 1) % 1 is always 0.
            if (isRightDivider(childAdapterPosition, startFlag, totalItemCount)) {
                //渲染每一个item右边的分隔线
                drawRightDivider(c, childView, params);
            }
        }
    }

    private void drawHorizontalDividers(int childCount, Canvas c, RecyclerView parent) {
        View childView;
        int childAdapterPosition;
        RecyclerView.LayoutParams params;
        int totalItemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            childView = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(childView);
            params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            if (headerEnabled) {
                // Positions are not shifted here, so they match getItemOffsets.
                childAdapterPosition = pos;
                // With 0 columns the top, bottom and left lines of the header all depend on
                // drawEdges alone.
                if (0 == pos) {
                    //只有Header的情况下渲染四周的分隔线
                    if (drawEdges) {
                        //渲染每一个item顶部的线
                        drawTopDivider(c, childView, params);
                        //渲染每一个item左边的分隔线
                        drawLeftDivider(c, childView, params);
                        //渲染每一个item右边的分隔线
                        drawRightDivider(c, childView, params);
                    }
                    if (isBottomDivider(pos, endFlag, totalItemCount)) {
                        drawBottomDivider(c, childView, params);
                    }
                    continue;
                }
            } else {
                childAdapterPosition = pos;
            }

            if (isTopDivider(childAdapterPosition, endFlag, totalItemCount)) {
                //渲染每一个item顶部的线
                drawTopDivider(c, childView, params);
            }
            if (isBottomDivider(childAdapterPosition, endFlag, totalItemCount)) {
                //渲染每一个item底部的线
                drawBottomDivider(c, childView, params);
            }

            // Only position 0 can get a left line here, and only with edges.
            if (isLeftDivider(childAdapterPosition, endFlag, totalItemCount)) {
                //渲染每一个item左边的分隔线
                drawLeftDivider(c, childView, params);
            }

            // Right lines separate items in a horizontal list and are painted on every item.
            if (isRightDivider(childAdapterPosition, endFlag, totalItemCount)) {
                //渲染每一个item右边的分隔线
                drawRightDivider(c, childView, params);
            }
        }
    }

    /**
     * 绘制左侧分隔线区域
     *
     * @param c        画布
     * @param childView child
     * @param params   layout params
     */
    private void drawLeftDivider(Canvas c, View childView, RecyclerView.LayoutParams params) {
        // A band dividerSize wide just outside the left margin, from top margin to bottom margin.
        // With left 100, leftMargin 0 and size 4, it paints x 96 to 100.
        int top = childView.getTop() - params.topMargin;
        int left = childView.getLeft() - params.leftMargin;
        left = left - dividerSize;
        int bottom = childView.getBottom() + params.bottomMargin;
        int right = left + dividerSize;
        c.drawRect(left, top, right, bottom, paint); //视图左侧
    }

    private void drawTopDivider(Canvas c, View childView, RecyclerView.LayoutParams params) {
        // Widened by dividerSize past both side margins so the corners where lines meet get
        // filled.
        int top = childView.getTop() - params.topMargin;
        top = top - dividerSize;
        int left = childView.getLeft() - params.leftMargin;
        left = left - dividerSize;
        int right = childView.getRight() + params.rightMargin + dividerSize;
        int bottom = top + dividerSize;
        c.drawRect(left, top, right, bottom, paint); //视图顶部
    }

    /**
     * Mirror of the top band below the bottom margin, widened the same way to cover corners.
     */
    private void drawBottomDivider(Canvas c, View childView, RecyclerView.LayoutParams params) {
        int bottom = childView.getBottom() + params.bottomMargin;
        bottom = bottom + dividerSize;
        int left = childView.getLeft() - params.leftMargin;
        left = left - dividerSize;
        int right = childView.getRight() + params.rightMargin + dividerSize;
        int top = bottom - dividerSize;
        c.drawRect(left, top, right, bottom, paint); //视图底部
    }

    private void drawRightDivider(Canvas c, View childView, RecyclerView.LayoutParams params) {
        // Same vertical span as the left band; the widened top and bottom bands cover its corners.
        int top = childView.getTop() - params.topMargin;
        int right = childView.getRight() + params.rightMargin;
        right = right + dividerSize;
        int bottom = childView.getBottom() + params.bottomMargin;
        int left = right - dividerSize;
        c.drawRect(left, top, right, bottom, paint); //视图右侧
    }
}
