/*
 * Holds typed references to the banner RecyclerView and the top background image of the
 * view_subscribe_top2 layout. The inflate overloads build the tree and hand its root to bind. bind
 * finds both children by id and only then builds the binding, or throws naming the missing id.
 * Fields are final and set once.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

@SuppressWarnings("ALL")
public final class ViewSubscribeTop2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView banner;

    @NonNull
    public final ImageView ivTopBg;

    private ViewSubscribeTop2Binding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView banner, @NonNull ImageView ivTopBg) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivTopBg = ivTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSubscribeTop2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSubscribeTop2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here leaves attaching to the addView below; parent only supplies layout params,
        // and attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.view_subscribe_top2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSubscribeTop2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // banner is checked before iv_top_bg, so if both are missing the error names banner, and
        // if only iv_top_bg is missing id holds R.id.iv_top_bg.
        missingId: {
            id = R.id.banner;
            RecyclerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            // Reached only when both views were found; the cast assumes a ConstraintLayout root.
            return new ViewSubscribeTop2Binding((ConstraintLayout) rootView, banner, ivTopBg);
        }
        // Converts the id to its package:id/entry name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
