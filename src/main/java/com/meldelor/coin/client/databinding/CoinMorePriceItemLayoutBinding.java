/*
 * Binds a two-text price item layout whose root is a LinearLayout, exposing the root as llRoot
 * together with content and title text views. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and hand the root to bind. bind takes llRoot from the root view
 * itself and looks up only the two text views by ID, throwing with the resource name of the first
 * one not found.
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

public final class CoinMorePriceItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private CoinMorePriceItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinMorePriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinMorePriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than parent,
        // which is what bind expects; attaching is left to the check below, where a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.coin_more_price_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinMorePriceItemLayoutBinding bind(@NonNull View rootView) {
        // llRoot is the root view itself, not a child, so llRoot and rootView are the same object;
        // since this cast runs before any lookup, a root that is not a LinearLayout fails with
        // ClassCastException before any missing-ID check.
        LinearLayout llRoot = (LinearLayout) rootView;

        int id;
        // tvContent is searched before tvTitle; id keeps the ID of the lookup that returned null,
        // so the message names that view.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CoinMorePriceItemLayoutBinding((LinearLayout) rootView, llRoot, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
