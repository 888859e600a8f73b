/*
 * Binds a chart marker layout whose root is a WPTShapeConstraintLayout, exposing a point frame
 * plus date and value text views. Both inflate overloads inflate the layout detached, optionally
 * add it to parent, and pass the inflated root to bind. bind finds each child by ID and builds the
 * binding only when all three are present, otherwise it throws a NullPointerException naming the
 * first missing one. getRoot returns that root typed as the shape layout, so callers need no cast.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;

public final class ChartJdMarkerViewBinding implements ViewBinding {
    @NonNull
    private final WPTShapeConstraintLayout rootView;

    @NonNull
    public final WPTShapeFrameLayout flPoint;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvValue;

    private ChartJdMarkerViewBinding(@NonNull WPTShapeConstraintLayout rootView, @NonNull WPTShapeFrameLayout flPoint, @NonNull TextView tvDate, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.flPoint = flPoint;
        this.tvDate = tvDate;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public WPTShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartJdMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartJdMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind needs;
        // parent, if given, still provides layout params.
        View root = inflater.inflate(R.layout.chart_jd_marker_view, parent, false);
        // With attachToParent true a null parent would fail at addView, so the two arguments must
        // be given together.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartJdMarkerViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is flPoint, tvDate, tvValue; id is set before each lookup, so when one
        // returns null, the break leaves id naming that view and later views are not searched.
        missingId: {
            id = R.id.flPoint;
            WPTShapeFrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
            if (flPoint == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root is cast to the shape layout only after all children are found, so a root of
            // another type surfaces as a ClassCastException rather than a missing-ID error.
            return new ChartJdMarkerViewBinding((WPTShapeConstraintLayout) rootView, flPoint, tvDate,
                    tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
