/*
 * Holds a typed reference to the single top background image of the view_subscribe_top3 layout.
 * The inflate overloads build the tree and hand its root to bind. bind resolves that one view or
 * throws naming its id, so a binding always carries a non-null image.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

@SuppressWarnings("ALL")
public final class ViewSubscribeTop3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTopBg;

    private ViewSubscribeTop3Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTopBg) {
        this.rootView = rootView;
        this.ivTopBg = ivTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSubscribeTop3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without container layout params; the caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSubscribeTop3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params, and attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_subscribe_top3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSubscribeTop3Binding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; a missing view is handled right
        // after this lookup.
        int id = R.id.iv_top_bg;
        ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
        if (ivTopBg == null) {
            // Looks up the name, which ends in id/iv_top_bg, so the message names the view rather
            // than a number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a ConstraintLayout, otherwise
        // ClassCastException.
        return new ViewSubscribeTop3Binding((ConstraintLayout) rootView, ivTopBg);
    }
}
