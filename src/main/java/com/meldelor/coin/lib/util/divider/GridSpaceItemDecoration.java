package com.meldelor.coin.lib.util.divider;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * description: 方格模式易接受的recyclerview divider <br>
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Spacing is split across columns so that every cell ends up the same width.
     */
    private final int spacing;
    private final boolean includeEdge;
    // HeaderView and FooterView count
    private int headerCount;
    private int footerCount = 0;
    private int spanCount;

    // 记录第一行的item position
    private int firstRowPosition = -1;

    /**
     * @param spacing     item spacing
     * @param includeEdge is include recyclerView edge
     */
    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Headers and footers inside the state's item count get no offsets.
        int itemCount = state.getItemCount();
        int lastIndex = itemCount - 1;

        int adapterPositionByLayout = parent.getChildAdapterPosition(view);

        // HeaderView and FooterView has no offset
        if (headerCount > adapterPositionByLayout ||
                adapterPositionByLayout > lastIndex - footerCount) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int column, row = -1;
        boolean isFull = false;// 瀑布流中是否占满整行
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // get spanCount and column
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // Items wider than one span use
            // totalSpans/spanSize as the column count. For example, 4 spans with span size 2 gives
            // 2 columns, and span index 2 maps to column 1.
            int totalSpanCount = gridLayoutManager.getSpanCount();
            int spanSize = spanSizeLookup.getSpanSize(adapterPositionByLayout);
            spanCount = totalSpanCount / spanSize;

            column = spanSizeLookup.getSpanIndex(adapterPositionByLayout, totalSpanCount) / spanSize;
            // row stays -1 for non-grid managers. The branches below use that value to pick the
            // position-based first-row logic.
            row = spanSizeLookup.getSpanGroupIndex(adapterPositionByLayout, totalSpanCount) - headerCount;

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            column = params.getSpanIndex();
            isFull = params.isFullSpan();
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            // With any other manager, spanCount keeps its previous value, or 0. That would divide
            // by zero below.
            column = 0;
        }
        // the position after skip headerView and footerView
        int postPosition = adapterPositionByLayout - headerCount;
        if (includeEdge) {
            if (isFull) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                // With edges included, the offsets are spacing*(n-c)/n on the left and
                // spacing*(c+1)/n on the right. For example, spacing 30 over 3 columns gives
                // 30/10, 20/20 and 10/30, so every column loses 40 px.
                outRect.left = (spacing - column * spacing / spanCount);
                outRect.right = (column + 1) * spacing / spanCount;
            }

            if (row > -1) {
                if (row < 1 && postPosition < spanCount) {
                    outRect.top = spacing;
                }
            } else {
                if (firstRowPosition == -1 && postPosition < spanCount && isFull) {
                    firstRowPosition = postPosition;
                }
                if ((firstRowPosition == -1 || postPosition < firstRowPosition) && postPosition < spanCount) {
                    outRect.top = spacing;
                }
            }
            outRect.bottom = spacing;
        } else {
            if (isFull) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                // Without edges, the outer sides get 0. For 30 over 3 columns this gives 0/20,
                // 10/10 and 20/0.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
            if (row > -1) {
                if (row >= 1) {
                    outRect.top = spacing;
                }
            } else {
                if (firstRowPosition == -1 && postPosition < spanCount && isFull) {
                    firstRowPosition = postPosition;
                }

                // Top spacing is added to every item except those in the first row. Items after a
                // full-span item in the first row also get it.
                if (postPosition >= spanCount || (postPosition != 0 && isFull) || firstRowPosition != -1 && postPosition != 0) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
