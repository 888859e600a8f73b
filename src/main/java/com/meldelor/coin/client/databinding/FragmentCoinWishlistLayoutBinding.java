/*
 * Binds the fragment_coin_wishlist_layout resource to typed final fields; its LinearLayout root
 * holds a SmartRefreshLayout, a RecyclerView and a WPTShapeTextView. inflate funnels into bind,
 * which casts the root, looks up the three children in turn and throws naming the first missing
 * id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCoinWishlistLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout llRootView;

    /**
     * Same object as llRootView; both come from the single root view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final RecyclerView rvWishList;

    @NonNull
    public final WPTShapeTextView tvAddTime;

    @NonNull
    public static FragmentCoinWishlistLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentCoinWishlistLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, viewGroup must be non-null for addView. A failed lookup in bind throws
        // after the view is already attached.
        View inflate = layoutInflater.inflate(R.layout.fragment_coin_wishlist_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCoinWishlistLayoutBinding bind(@NonNull View view) {
        String resourceName;
        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // before any id is searched.
        LinearLayout linearLayout = (LinearLayout)view;
        // i tracks the id being searched. If refreshView is found but rvWishList is not, i equals
        // R.id.rvWishList when control reaches the throw.
        int i = R.id.refreshView;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(view, R.id.refreshView);
        if (smartRefreshLayout != null) {
            i = R.id.rvWishList;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvWishList);
            if (recyclerView != null) {
                i = R.id.tvAddTime;
                WPTShapeTextView wPTShapeTextView = (WPTShapeTextView)ViewBindings.findChildViewById(view, R.id.tvAddTime);
                if (wPTShapeTextView != null) {
                    // The root is passed twice, filling both rootView and llRootView.
                    return new FragmentCoinWishlistLayoutBinding(linearLayout, linearLayout, smartRefreshLayout, recyclerView, wPTShapeTextView);
                }
            }
        }
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first two parameters share the LinearLayout type, but bind passes the same view for
     * both, so their order cannot mix up the two fields.
     */
    private FragmentCoinWishlistLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull WPTShapeTextView wPTShapeTextView) {
        this.rootView = linearLayout;
        this.llRootView = linearLayout2;
        this.refreshView = smartRefreshLayout;
        this.rvWishList = recyclerView;
        this.tvAddTime = wPTShapeTextView;
    }
}
