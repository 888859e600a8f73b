/*
 * Holds typed references to the image, action button and two text views of the
 * view_trends_chart_expired layout. The inflate overloads build the tree and pass its root to
 * bind. bind checks all four children by id and builds the binding only when every one is present,
 * otherwise it throws naming the first missing id. Fields are final and set once.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

@SuppressWarnings("ALL")
public final class ViewTrendsChartExpiredBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChartExpiredTop;

    /**
     * Typed as WPTShapeTextView rather than TextView, so callers can reach that widget's own
     * methods without a cast.
     */
    @NonNull
    public final WPTShapeTextView tvChartExpiredAdd;

    @NonNull
    public final TextView tvChartExpiredSubTitle;

    @NonNull
    public final TextView tvChartExpiredTitle;

    private ViewTrendsChartExpiredBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivChartExpiredTop, @NonNull WPTShapeTextView tvChartExpiredAdd,
            @NonNull TextView tvChartExpiredSubTitle, @NonNull TextView tvChartExpiredTitle) {
        this.rootView = rootView;
        this.ivChartExpiredTop = ivChartExpiredTop;
        this.tvChartExpiredAdd = tvChartExpiredAdd;
        this.tvChartExpiredSubTitle = tvChartExpiredSubTitle;
        this.tvChartExpiredTitle = tvChartExpiredTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTrendsChartExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without container layout params; the caller must attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTrendsChartExpiredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves any attach to the addView below; parent only supplies layout params, and
        // attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.view_trends_chart_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTrendsChartExpiredBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Checks ivChartExpiredTop, tvChartExpiredAdd, tvChartExpiredSubTitle and
        // tvChartExpiredTitle in that order. For example, if only the subtitle is missing, two
        // lookups succeed, id is R.id.tvChartExpiredSubTitle at the break, and the title is never
        // searched.
        missingId: {
            id = R.id.ivChartExpiredTop;
            ImageView ivChartExpiredTop = ViewBindings.findChildViewById(rootView, id);
            if (ivChartExpiredTop == null) {
                break missingId;
            }

            id = R.id.tvChartExpiredAdd;
            WPTShapeTextView tvChartExpiredAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvChartExpiredAdd == null) {
                break missingId;
            }

            id = R.id.tvChartExpiredSubTitle;
            TextView tvChartExpiredSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChartExpiredSubTitle == null) {
                break missingId;
            }

            id = R.id.tvChartExpiredTitle;
            TextView tvChartExpiredTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChartExpiredTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ViewTrendsChartExpiredBinding((ConstraintLayout) rootView, ivChartExpiredTop,
                    tvChartExpiredAdd, tvChartExpiredSubTitle, tvChartExpiredTitle);
        }
        // The package:id/entry name goes into the message, so the failing view is identifiable
        // without decoding a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
