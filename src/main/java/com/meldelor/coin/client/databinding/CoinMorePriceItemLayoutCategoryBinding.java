/*
 * Binds a category variant of the price item layout, whose root is a LinearLayout, exposing the
 * root as llCategoryRoot along with category content and title text views. The inflate overloads
 * inflate the layout detached, add it to parent only on request, and pass the inflated root to
 * bind. bind reuses the root for llCategoryRoot and resolves the two text views by ID, building
 * the binding only when both exist and otherwise throwing a NullPointerException with the missing
 * view's resource name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class CoinMorePriceItemLayoutCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCategoryRoot;

    @NonNull
    public final TextView tvCategoryContent;

    @NonNull
    public final TextView tvCategoryTitle;

    private CoinMorePriceItemLayoutCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCategoryRoot, @NonNull TextView tvCategoryContent, @NonNull TextView tvCategoryTitle) {
        this.rootView = rootView;
        this.llCategoryRoot = llCategoryRoot;
        this.tvCategoryContent = tvCategoryContent;
        this.tvCategoryTitle = tvCategoryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinMorePriceItemLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinMorePriceItemLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the inflated layout and not parent; parent still lends
        // its layout params when non-null.
        View root = inflater.inflate(R.layout.coin_more_price_item_layout_category, parent, false);
        // attachToParent true with a null parent would throw at addView, so callers that ask to
        // attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinMorePriceItemLayoutCategoryBinding bind(@NonNull View rootView) {
        // llCategoryRoot is the root itself rather than a looked-up child, so it and rootView
        // refer to the same view; the cast runs first, so a non-LinearLayout root fails before
        // either text view is searched.
        LinearLayout llCategoryRoot = (LinearLayout) rootView;

        int id;
        // The two text views are searched in order, content then title; on the first null the
        // block is left with id still holding that view's ID for the error message.
        missingId: {
            id = R.id.tvCategoryContent;
            TextView tvCategoryContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryContent == null) {
                break missingId;
            }

            id = R.id.tvCategoryTitle;
            TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryTitle == null) {
                break missingId;
            }

            return new CoinMorePriceItemLayoutCategoryBinding((LinearLayout) rootView, llCategoryRoot,
                    tvCategoryContent, tvCategoryTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
