/*
 * Sets per-item offsets for a grid with a fixed span count, splitting horizontal spacing across
 * columns. Rows after the first get half the vertical spacing above and half below. Column is
 * position % spanCount, so every item is taken to span one column. The first row's top is
 * topOffset, set through the chainable setTopOffset.
 */
package com.meldelor.coin.lib.util.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * description: RecyclerView ItemView 间距 <br>
 *
 * 构造参数: spanCount 网格数量 horizontalSpacing  横向间距 verticalSpacing 竖向间距<br>
 *          includeEdge 是否包括边缘 <br>
 */
public class RvGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;          // 列数
    private final int horizontalSpacing;  // 横向间距
    private final int verticalSpacing;    // 竖向间距
    private final boolean includeEdge;    // 是否包含边缘
    // 顶部offset
    private int topOffset = 0;

    /**
     * spanCount must be positive; 0 makes the modulo and divisions in getItemOffsets throw
     * ArithmeticException.
     */
    public RvGridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    /**
     * With 7 children in 3 columns the remainder is 1, so only position 6 counts as last row. With
     * 6 children, positions 3 to 5 do.
     */
    private boolean isLastRow(int childCount, int spanCount, int position) {
        if (childCount % spanCount == 0) { // 是否满行
            return position >= childCount - spanCount;
        } else {
            return position >= childCount - childCount % spanCount;
        }
    }

    public RvGridSpacingItemDecoration setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);         // 当前子View 的 position
        // Nothing is drawn: only offsets are set.
        int column = position % spanCount;                      // 列
        if (includeEdge) {
            // 需要处理边距，按边距和列数平局分配，水平
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
        } else {
            // 水平方向平分，不含两侧边缘
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        }

        // 第一行使用顶部offset，其余行添加分隔距离
        if (position < spanCount) { // top edge
            outRect.top = topOffset;
        } else {
            // Half above plus half below gives the full gap between rows; an odd spacing loses a
            // pixel, e.g. 5 gives 2 + 2.
            outRect.top = verticalSpacing / 2;
        }
        // 底部间距
        outRect.bottom = verticalSpacing / 2;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (null != layoutManager) {
            isLastRow(layoutManager.getChildCount(), spanCount, position);
        }
    }
}
