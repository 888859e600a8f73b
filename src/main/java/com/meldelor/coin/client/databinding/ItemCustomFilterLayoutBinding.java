/*
 * Binds the item_custom_filter_layout bar, two WPTShapeLinearLayout views held in llCreateNew and
 * llFilterOrder plus a TextView held in tvFilterOrderName, under a ConstraintLayout root. inflate
 * builds the tree and hands the root to bind. bind resolves the three children by id in a fixed
 * order and throws a NullPointerException for the first one missing. The binding holds only
 * references; any listeners are attached by its users.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class ItemCustomFilterLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WPTShapeLinearLayout llCreateNew;

    @NonNull
    public final WPTShapeLinearLayout llFilterOrder;

    @NonNull
    public final TextView tvFilterOrderName;

    /**
     * llCreateNew and llFilterOrder share a type, so swapping them in this list or in bind would
     * compile but would cross the two views.
     */
    private ItemCustomFilterLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull WPTShapeLinearLayout llCreateNew, @NonNull WPTShapeLinearLayout llFilterOrder,
            @NonNull TextView tvFilterOrderName) {
        this.rootView = rootView;
        this.llCreateNew = llCreateNew;
        this.llFilterOrder = llFilterOrder;
        this.tvFilterOrderName = tvFilterOrderName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, and the caller must add it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, supplies LayoutParams only. Attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_custom_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomFilterLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Checks run in the order llCreateNew, llFilterOrder, tvFilterOrderName. If llCreateNew is
        // absent, the message names it even when the others are missing too.
        missingId: {
            id = R.id.llCreateNew;
            WPTShapeLinearLayout llCreateNew = ViewBindings.findChildViewById(rootView, id);
            if (llCreateNew == null) {
                break missingId;
            }

            id = R.id.llFilterOrder;
            WPTShapeLinearLayout llFilterOrder = ViewBindings.findChildViewById(rootView, id);
            if (llFilterOrder == null) {
                break missingId;
            }

            id = R.id.tvFilterOrderName;
            TextView tvFilterOrderName = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterOrderName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ItemCustomFilterLayoutBinding((ConstraintLayout) rootView, llCreateNew,
                    llFilterOrder, tvFilterOrderName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
