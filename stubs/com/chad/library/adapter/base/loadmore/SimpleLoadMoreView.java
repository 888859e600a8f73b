// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.github.CymChad), which is not served here.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The load-more row used when the adapter was given none: a progress spinner, a "tap to retry"
 * text and a "no more data" text, built in code (this stand-in ships no layout resources).
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * density)));

        ProgressBar loading = new ProgressBar(parent.getContext());
        loading.setId(loadingId);
        int size = (int) (24 * density);
        root.addView(loading, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        TextView fail = new TextView(parent.getContext());
        fail.setId(failId);
        fail.setText("Load failed, tap to retry");
        root.addView(fail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView end = new TextView(parent.getContext());
        end.setId(endId);
        end.setText("No more data");
        root.addView(end, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public int getLayoutId() {
        // getLayoutId gives 0 in this stub, which builds the row in code in createView instead;
        // the library's SimpleLoadMoreView returns its own layout resource, which the adapter
        // inflates.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
