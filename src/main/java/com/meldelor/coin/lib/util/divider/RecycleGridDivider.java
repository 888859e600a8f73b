/*
 * Gives GridLayoutManager items offsets that split dividerSize between neighbouring columns and
 * put a full dividerSize gap above every row after the first. Nothing is drawn, and the outer
 * edges get no space.
 */
package com.meldelor.coin.lib.util.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private int dividerSize;

    public RecycleGridDivider(int dividerSize) {
        this.dividerSize = dividerSize;// 分割线的厚度
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //这段代码主要是实现在每个Item添加Decoration装饰的偏移量
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        // The cast above throws ClassCastException for any other manager, so this only catches a
        // missing one.
        if (null == layoutManager) return;
        int column = 0;//需要分割线的column ,有多少列
        int childCount = parent.getChildCount();
        // 校准列数
        column = layoutManager.getSpanCount();

        // Integer half, so an odd size loses a pixel: 5 gives 2 on each side, a 4 px gap between
        // columns.
        int s = dividerSize / 2;
        int childPosition = parent.getChildAdapterPosition(view);
        // Positions below the span count form the first row and get no top gap, for example
        // positions 0 to 2 with 3 columns.
        if (childPosition < column) {//第一行只添加左右间距，厚度为分割线一半
            int colPosition = childPosition % column;
            // First column gets only a right half and last column only a left half, so outer edges
            // stay flush. With one column only the first branch is ever taken.
            if (colPosition == 0) {
                outRect.set(0, 0, s, 0);
            } else if (colPosition == column - 1) {
                outRect.set(s, 0, 0, 0);
            } else {
                outRect.set(s, 0, s, 0);
            }
        } else {//其他位置添加顶部和左右间距
            int colPosition = childPosition % column;
            if (colPosition == 0) {
                // Later rows repeat the same column halves and add the full dividerSize above each
                // item as the row gap.
                outRect.set(0, dividerSize, s, 0);
            } else if (colPosition == column - 1) {
                outRect.set(s, dividerSize, 0, 0);
            } else {
                outRect.set(s, dividerSize, s, 0);
            }
        }
    }
}
