/*
 * Binds the item_country_select row, whose root is itself a WPTShapeFrameLayout, to typed
 * references for an inner background frame, an icon and a country name. inflate creates the tree
 * and calls bind, which resolves the children by id. bind also reuses the root as the flCountry
 * field, so flCountry and getRoot() return the same object. Any change to the view behind one of
 * them is visible through the other.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;

public final class ItemCountrySelectBinding implements ViewBinding {
    @NonNull
    private final WPTShapeFrameLayout rootView;

    /**
     * Resolved by id as a descendant, so it is a different view from the root.
     */
    @NonNull
    public final WPTShapeFrameLayout flBgCountry;

    /**
     * Same instance as rootView; see bind.
     */
    @NonNull
    public final WPTShapeFrameLayout flCountry;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final TextView tvCountryName;

    /**
     * The two leading WPTShapeFrameLayout parameters share a type, so swapping rootView or
     * flBgCountry with flCountry would still compile. bind relies on this exact order.
     */
    private ItemCountrySelectBinding(@NonNull WPTShapeFrameLayout rootView, @NonNull WPTShapeFrameLayout flBgCountry,
            @NonNull WPTShapeFrameLayout flCountry, @NonNull ImageView ivCountry, @NonNull TextView tvCountryName) {
        this.rootView = rootView;
        this.flBgCountry = flBgCountry;
        this.flCountry = flCountry;
        this.ivCountry = ivCountry;
        this.tvCountryName = tvCountryName;
    }

    @Override
    @NonNull
    public WPTShapeFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, and the caller decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountrySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here, so the parent only supplies LayoutParams. A true attachToParent
        // then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_country_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountrySelectBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Lookups run in the order flBgCountry, ivCountry, tvCountryName. Only the first absent id
        // reaches getResourceName below.
        missingId: {
            id = R.id.flBgCountry;
            WPTShapeFrameLayout flBgCountry = ViewBindings.findChildViewById(rootView, id);
            if (flBgCountry == null) {
                break missingId;
            }

            // findChildViewById searches the root's descendants, not the root itself. flCountry's
            // id is on the root, so it is obtained by casting, and no id check can fail for it.
            WPTShapeFrameLayout flCountry = (WPTShapeFrameLayout) rootView;

            id = R.id.ivCountry;
            ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.tvCountryName;
            TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryName == null) {
                break missingId;
            }

            // Both rootView and flCountry are passed as the same cast root. A root of any other
            // type throws ClassCastException at the cast above.
            return new ItemCountrySelectBinding((WPTShapeFrameLayout) rootView, flBgCountry,
                    flCountry, ivCountry, tvCountryName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
