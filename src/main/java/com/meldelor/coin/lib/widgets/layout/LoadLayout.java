/*
 * Inflates three status views into itself (loading, load failed and empty) and hides them all at
 * the start. Before each measure, it pushes each view's content down by a share of the available
 * height: 40% for the loading indicator and topPercent for the failed and empty views. The setters
 * find the inflated views by id to change backgrounds, the empty icon and text, and the retry
 * button.
 */
package com.meldelor.coin.lib.widgets.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelor.coin.lib.widgets.R;

public class LoadLayout extends LinearLayout {

    /**
     * Percent of the height used as top padding for the failed and empty views; it defaults to 15
     * and can be changed in XML or through setTopPercent.
     */
    private int topPercent;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadLayout);
        topPercent =  a.getInt(R.styleable.LoadLayout_topPercent, 15);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.widget_view_loading, this, true);
        inflater.inflate(R.layout.widget_view_load_failed, this, true);
        inflater.inflate(R.layout.widget_view_load_empty, this, true);
        // Hides the first three children, which are expected to be the three status layouts
        // inflated just above.
        for (int i = 0; i < 3; i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }

    public LinearLayout getEmptyLayout() {
        return (LinearLayout) findViewById(R.id.llLoadEmpty);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs again after XML children are added, still targeting the first three children.
        for (int i = 0; i < 3; i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Recomputed on every measure from the height spec's size. Example: height 1000 with
        // topPercent 15 gives top padding of 400 px for the loading indicator and 150 px for the
        // failed view.
        findViewById(R.id.pbLoading).setPadding(0, height * 40 / 100, 0, 0);
        findViewById(R.id.llLoadFailed).setPadding(0, height * topPercent / 100, 0, 0);
        View llLoadEmpty = findViewById(R.id.llLoadEmpty);
        if (llLoadEmpty != null) {
            llLoadEmpty.setPadding(0, height * topPercent / 100, 0, 0);
        }

        // Padding is set before super.onMeasure so the new values count in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBackgraoundColor(int color) {
        findViewById(R.id.llLoading).setBackgroundColor(color);
        findViewById(R.id.llLoadFailed).setBackgroundColor(color);
        findViewById(R.id.llLoadEmpty).setBackgroundColor(color);
    }

    public void setEmptyIcon(int resId) {
        ((ImageView) findViewById(R.id.ivLoadEmpty)).setImageResource(resId);
    }

    public void setEmptyText(String text) {
        ((TextView) findViewById(R.id.tvLoadEmpty)).setText(text);
    }

    public void setFailedButtonClickListener(View.OnClickListener listener) {
        if (listener != null) {
            Button button = findViewById(R.id.btnRefresh);
            button.setOnClickListener(listener);
            // The button is shown only when a non-null listener is given; a null argument leaves
            // the button and its listener unchanged.
            button.setVisibility(View.VISIBLE);
        }
    }

    public void setTopPercent(int percent) {
        // Takes effect on the next measure and does not request a layout itself.
        topPercent = percent;
    }

}
