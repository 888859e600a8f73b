/*
 * Binds a footer layout whose only exposed view is its FrameLayout root. Both inflate overloads
 * inflate the layout without attaching it through the inflater, optionally add it to parent, and
 * pass the root to bind. With no children to look up, bind only checks for null and casts the
 * root.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;

public final class CoinPromotionItemLayoutFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private CoinPromotionItemLayoutFooterBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinPromotionItemLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinPromotionItemLayoutFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's own root because attachToRoot is false; when
        // attachToParent is true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.coin_promotion_item_layout_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinPromotionItemLayoutFooterBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation before the cast; a null
        // rootView fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with a ClassCastException.
        return new CoinPromotionItemLayoutFooterBinding((FrameLayout) rootView);
    }
}
