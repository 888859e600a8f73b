/*
 * Binds the item_country_or_years cell, a text view plus a WPTShapeFrameLayout held in itemTextBg,
 * under a ConstraintLayout root. The inflate overloads produce the view tree and delegate to bind.
 * bind finds both children by id and fails with a NullPointerException that names the first one
 * missing. The resulting object only holds the references, so state lives in the views themselves.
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
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;

public final class ItemCountryOrYearsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final WPTShapeFrameLayout itemTextBg;

    /**
     * bind passes the two views positionally, so they must stay in the order itemText, then
     * itemTextBg.
     */
    private ItemCountryOrYearsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemText,
            @NonNull WPTShapeFrameLayout itemTextBg) {
        this.rootView = rootView;
        this.itemText = itemText;
        this.itemTextBg = itemTextBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryOrYearsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryOrYearsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so that addView below controls attaching. The parent, if given, still
        // supplies LayoutParams for the inflated root.
        View root = inflater.inflate(R.layout.item_country_or_years, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryOrYearsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // itemText is checked before itemTextBg. If both are missing, the error reports itemText,
        // for example package:id/itemText.
        missingId: {
            id = R.id.itemText;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.itemTextBg;
            WPTShapeFrameLayout itemTextBg = ViewBindings.findChildViewById(rootView, id);
            if (itemTextBg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new ItemCountryOrYearsBinding((ConstraintLayout) rootView, itemText, itemTextBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
